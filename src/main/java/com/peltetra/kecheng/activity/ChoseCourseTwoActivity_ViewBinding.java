/*
 * Binds the list view, pull-to-refresh layout and toolbar of the course list activity into its
 * fields, and nulls them in unbind.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

public class ChoseCourseTwoActivity_ViewBinding implements Unbinder {
  private ChoseCourseTwoActivity target;

  /**
   * Resolves views from the window's decor view, so the content view must be set before this runs.
   */
  public ChoseCourseTwoActivity_ViewBinding(ChoseCourseTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseCourseTwoActivity_ViewBinding(ChoseCourseTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, so the layout
    // and the field types must match.
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", ListView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayoutRewrite.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    ChoseCourseTwoActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseRecycler = null;
    target.pulltorefresh = null;
    target.mTitlebar = null;
  }
}
