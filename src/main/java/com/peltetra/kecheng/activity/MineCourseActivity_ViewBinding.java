/*
 * Binds MineCourseActivity's list, pull-to-refresh layout, offline guide and title bar fields to
 * views found by resource ID, and nulls them on unbind. A missing or mistyped view makes
 * construction fail.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

public class MineCourseActivity_ViewBinding implements Unbinder {
  private MineCourseActivity target;

  public MineCourseActivity_ViewBinding(MineCourseActivity target) {
    // Searches from the decor view, which holds the full content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MineCourseActivity_ViewBinding(MineCourseActivity target, View source) {
    this.target = target;

    // The quoted field names appear in the error message when a lookup fails.
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.course_list, "field 'mCourseList'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", PullToRefreshLayoutRewrite.class);
    target.mGuideOffline = Utils.findRequiredViewAsType(source, R.id.guide_offline, "field 'mGuideOffline'", LinearLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    MineCourseActivity target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseList = null;
    target.mLayout = null;
    target.mGuideOffline = null;
    target.mTitlebar = null;
  }
}
