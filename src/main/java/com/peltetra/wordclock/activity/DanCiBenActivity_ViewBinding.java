/*
 * Connects the nine annotated view fields of DanCiBenActivity to views in a root view, and sets
 * them back to null in unbind. The one-argument constructor uses the activity's decor view, so the
 * content view must be set first. Each lookup throws if the id is missing or the view has the
 * wrong type, and unbind refuses to run twice.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class DanCiBenActivity_ViewBinding implements Unbinder {
  private DanCiBenActivity target;

  @UiThread
  public DanCiBenActivity_ViewBinding(DanCiBenActivity target) {
    // Searches the whole decor view, which exists only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DanCiBenActivity_ViewBinding(DanCiBenActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, with the quoted field description in the message, if
    // the id is absent or the view cannot be cast to the given class.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.yuedu = Utils.findRequiredViewAsType(source, R.id.yuedu, "field 'yuedu'", TextView.class);
    target.xianshishiyi = Utils.findRequiredViewAsType(source, R.id.xianshishiyi, "field 'xianshishiyi'", TextView.class);
    target.yincangshiyi = Utils.findRequiredViewAsType(source, R.id.yincangshiyi, "field 'yincangshiyi'", TextView.class);
    target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", SlidingTabLayout.class);
    target.zantingyuedu = Utils.findRequiredViewAsType(source, R.id.zantingyuedu, "field 'zantingyuedu'", TextView.class);
    // The id jixuyuedu binds to the field mJixuyuedu; the id and field names differ, so renaming
    // either one needs this line changed too.
    target.mJixuyuedu = Utils.findRequiredViewAsType(source, R.id.jixuyuedu, "field 'mJixuyuedu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanCiBenActivity target = this.target;
    // target is null only after a previous unbind, so this blocks a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.yuedu = null;
    target.xianshishiyi = null;
    target.yincangshiyi = null;
    target.ceshi = null;
    target.viewpager = null;
    target.tab1 = null;
    target.zantingyuedu = null;
    target.mJixuyuedu = null;
  }
}
