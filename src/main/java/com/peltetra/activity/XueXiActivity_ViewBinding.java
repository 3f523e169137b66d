/*
 * Wires XueXiActivity's three annotated view fields to views found under a root view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails at once if an id is missing or has the wrong type. unbind works
 * once; a second call throws because target is already null.
 */
package com.peltetra.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class XueXiActivity_ViewBinding implements Unbinder {
  private XueXiActivity target;

  public XueXiActivity_ViewBinding(XueXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XueXiActivity_ViewBinding(XueXiActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    XueXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTab2 = null;
    target.mViewpager = null;
  }
}
