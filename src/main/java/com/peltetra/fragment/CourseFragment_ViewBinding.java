/*
 * Binds the views of a CourseFragment's layout to its fields and routes clicks on the rl_mycourse
 * view to the fragment's onViewClicked method. The constructor does the lookups and attaches the
 * listener. unbind() later nulls the fields and removes that listener. It works only once, and a
 * second call throws.
 */
package com.peltetra.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept apart from the target's field so unbind() can still reach the view and remove its click
   * listener after the target reference is dropped.
   */
  private View rlMycourseView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
    // The view is looked up once and used for both the field and the click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.rl_mycourse, "field 'rlMycourse' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and reports the field name if it is
    // not.
    target.rlMycourse = Utils.castView(view, R.id.rl_mycourse, "field 'rlMycourse'", RelativeLayout.class);
    rlMycourseView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so onViewClicked can tell which view fired by its id.
        target.onViewClicked(clicked);
      }
    });
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", RecyclerView.class);
    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'pulltorefresh'", PullToRefreshLayoutRewrite.class);
    target.mGuideMycourse = Utils.findRequiredViewAsType(source, R.id.guide_mycourse, "field 'mGuideMycourse'", LinearLayout.class);
    target.mShousuo = Utils.findRequiredViewAsType(source, R.id.shousuo, "field 'mShousuo'", RelativeLayout.class);
    target.mShurukuang = Utils.findRequiredViewAsType(source, R.id.shurukuang, "field 'mShurukuang'", RelativeLayout.class);
    target.mShaixuan = Utils.findRequiredViewAsType(source, R.id.shaixuan, "field 'mShaixuan'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.course_pager, "field 'mPager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.course_tab, "field 'mTab'", TabLayout.class);
    target.MCourseAll = Utils.findRequiredViewAsType(source, R.id.course_all, "field 'MCourseAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A null target means unbind() already ran, and clearing again is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseNum = null;
    target.rlMycourse = null;
    target.courseRecycler = null;
    target.pulltorefresh = null;
    target.mGuideMycourse = null;
    target.mShousuo = null;
    target.mShurukuang = null;
    target.mShaixuan = null;
    target.mPager = null;
    target.mTab = null;
    target.MCourseAll = null;

    // The anonymous listener captures the fragment, so it is detached here to drop that reference
    // along with the fields.
    rlMycourseView.setOnClickListener(null);
    rlMycourseView = null;
  }
}
