/*
 * Connects MyCoursesFragment's RecyclerView, mQuesheng and mTextvTv fields to their views in the
 * inflated layout for ButterKnife, and nulls them on unbind.
 */
package com.peltetra.fragment.myclassdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class MyCoursesFragment_ViewBinding implements Unbinder {
  private MyCoursesFragment target;

  public MyCoursesFragment_ViewBinding(MyCoursesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another view type,
    // so the layout must contain all three views.
    target.mScheduleRecycler = Utils.findRequiredViewAsType(source, R.id.schedule_recycler, "field 'mScheduleRecycler'", RecyclerView.class);
    target.mQuesheng = Utils.findRequiredViewAsType(source, R.id.quesheng, "field 'mQuesheng'", LinearLayout.class);
    target.mTextvTv = Utils.findRequiredViewAsType(source, R.id.textv_tv, "field 'mTextvTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCoursesFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleRecycler = null;
    target.mQuesheng = null;
    target.mTextvTv = null;
  }
}
