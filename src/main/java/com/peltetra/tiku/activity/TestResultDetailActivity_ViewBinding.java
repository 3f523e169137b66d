/*
 * Connects a TestResultDetailActivity's view fields to views looked up by id under a given root
 * view, and later clears those fields. The constructor looks up each required view and casts it to
 * the field's type. Calling unbind sets the same fields to null, so the activity keeps no view
 * references, and it may be called only once per binding.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class TestResultDetailActivity_ViewBinding implements Unbinder {
  private TestResultDetailActivity target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set.
   */
  public TestResultDetailActivity_ViewBinding(TestResultDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestResultDetailActivity_ViewBinding(TestResultDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has a different class; the quoted field name
    // appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mWrong = Utils.findRequiredViewAsType(source, R.id.wrong_topic, "field 'mWrong'", RelativeLayout.class);
    target.mSheet = Utils.findRequiredViewAsType(source, R.id.sheet, "field 'mSheet'", RelativeLayout.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", RelativeLayout.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoData'", RelativeLayout.class);
    target.mWrongText = Utils.findRequiredViewAsType(source, R.id.wrong_topic_text, "field 'mWrongText'", TextView.class);
    target.mCollectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'mCollectionText'", TextView.class);
    target.mWrongPager = Utils.findRequiredViewAsType(source, R.id.wrong_pager, "field 'mWrongPager'", ViewPager.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    TestResultDetailActivity target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding itself no longer refers to the activity.
    this.target = null;

    target.mViewPager = null;
    target.mWrong = null;
    target.mSheet = null;
    target.mCollection = null;
    target.mNoData = null;
    target.mWrongText = null;
    target.mCollectionText = null;
    target.mWrongPager = null;
    target.mTitlebar = null;
  }
}
