/*
 * Binds views from ErrorTopicDetailActivity's layout into the activity's fields and clears them
 * again, implementing ButterKnife's Unbinder. The constructor looks up each view by resource id
 * under a root view and assigns it to the target. unbind nulls the same fields once and drops the
 * target.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class ErrorTopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which then marks the binder as
   * already unbound.
   */
  private ErrorTopicDetailActivity target;

  public ErrorTopicDetailActivity_ViewBinding(ErrorTopicDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorTopicDetailActivity_ViewBinding(ErrorTopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another class; the
    // quoted string names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoData'", RelativeLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", LinearLayout.class);
    target.mCollectionText = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'mCollectionText'", TextView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'mCollection'", RelativeLayout.class);
    target.mChooseTopi = Utils.findRequiredViewAsType(source, R.id.choose_topic, "field 'mChooseTopi'", RelativeLayout.class);
    target.mTopicText = Utils.findRequiredViewAsType(source, R.id.choose_topic_text, "field 'mTopicText'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    ErrorTopicDetailActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity no longer holds the view tree.
    target.mViewPager = null;
    target.mNoData = null;
    target.mBottom = null;
    target.mCollectionText = null;
    target.mCollection = null;
    target.mChooseTopi = null;
    target.mTopicText = null;
    target.mView = null;
    target.mView1 = null;
    target.mTitlebar = null;
  }
}
