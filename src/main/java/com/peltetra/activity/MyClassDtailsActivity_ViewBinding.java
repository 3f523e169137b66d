/*
 * Binds MyClassDtailsActivity's toolbar, lesson-count and time labels, tab strip and pager fields
 * to views looked up by id, and clears them again on unbind. The one-argument constructor searches
 * the activity's window decor view, so the activity's layout must already be set.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class MyClassDtailsActivity_ViewBinding implements Unbinder {
  private MyClassDtailsActivity target;

  public MyClassDtailsActivity_ViewBinding(MyClassDtailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyClassDtailsActivity_ViewBinding(final MyClassDtailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mTvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'mTvKeshi'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyClassDtailsActivity target = this.target;
    // unbind works once: a second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolBar = null;
    target.mTvKeshi = null;
    target.mTvTime = null;
    target.mTablayout = null;
    target.mViewpager = null;
  }
}
