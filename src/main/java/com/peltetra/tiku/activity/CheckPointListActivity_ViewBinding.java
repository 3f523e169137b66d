/*
 * Connects the three view fields of CheckPointListActivity to views found by id under a root view,
 * the window's decor view by default, and unbind clears them again.
 */
package com.peltetra.tiku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.weight.CardViewPager;
import com.peltetra.utils.CustomToolBar;

public class CheckPointListActivity_ViewBinding implements Unbinder {
  private CheckPointListActivity target;

  public CheckPointListActivity_ViewBinding(CheckPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPointListActivity_ViewBinding(CheckPointListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the given type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", CardViewPager.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPointListActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mViewpager = null;
    target.mButton = null;
  }
}
