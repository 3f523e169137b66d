/*
 * Looks up ShenBenActivity's tab strip and ViewPager by id, casts them into its fields, and nulls
 * them again on unbind.
 */
package com.peltetra.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;

public class ShenBenActivity_ViewBinding implements Unbinder {
  private ShenBenActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set.
   */
  public ShenBenActivity_ViewBinding(ShenBenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenBenActivity_ViewBinding(ShenBenActivity target, View source) {
    this.target = target;

    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShenBenActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab2 = null;
    target.mViewpager = null;
  }
}
