/*
 * Assigns the RecyclerView with id selectcourse_recy in the given root to CourseAtClassFragment's
 * field. unbind nulls that field and the target, so unbinding twice throws IllegalStateException.
 */
package com.peltetra.fragment.course;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class CourseAtClassFragment_ViewBinding implements Unbinder {
  private CourseAtClassFragment target;

  public CourseAtClassFragment_ViewBinding(CourseAtClassFragment target, View source) {
    this.target = target;

    target.mSelectcourseRecy = Utils.findRequiredViewAsType(source, R.id.selectcourse_recy, "field 'mSelectcourseRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseAtClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectcourseRecy = null;
  }
}
