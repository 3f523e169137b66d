/*
 * Fills the three view fields of CoursesFragment by id from the inflated view and clears them
 * again on unbind. findRequiredViewAsType fails when a view is missing or of the wrong type, and
 * its message names the field. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class CoursesFragment_ViewBinding implements Unbinder {
  private CoursesFragment target;

  public CoursesFragment_ViewBinding(CoursesFragment target, View source) {
    this.target = target;

    target.mCourseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'mCourseRecycler'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.mScreenLy = Utils.findRequiredViewAsType(source, R.id.screen_ly, "field 'mScreenLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CoursesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseRecycler = null;
    target.mPullToRefresh = null;
    target.mScreenLy = null;
  }
}
