/*
 * Assigns BeiKaoActivity's tab strip and pager fields from views looked up by ID, and clears them
 * again in unbind(). No listeners are attached.
 */
package com.peltetra.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;

public class BeiKaoActivity_ViewBinding implements Unbinder {
  private BeiKaoActivity target;

  public BeiKaoActivity_ViewBinding(BeiKaoActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BeiKaoActivity_ViewBinding(BeiKaoActivity target, View source) {
    this.target = target;

    target.mTab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'mTab2'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BeiKaoActivity target = this.target;
    // Guards against a second unbind(), which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab2 = null;
    target.mViewpager = null;
  }
}
