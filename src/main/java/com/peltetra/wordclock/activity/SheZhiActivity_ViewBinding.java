/*
 * ButterKnife view binding for SheZhiActivity: the constructor finds each bound view under a root
 * view and stores it in the activity's field, and unbind sets every one of those fields back to
 * null.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class SheZhiActivity_ViewBinding implements Unbinder {
  private SheZhiActivity target;

  public SheZhiActivity_ViewBinding(SheZhiActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SheZhiActivity_ViewBinding(SheZhiActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the requested class; the
    // quoted text names the field in the error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.yingtrue = Utils.findRequiredViewAsType(source, R.id.yingtrue, "field 'yingtrue'", ImageView.class);
    target.yingfalse = Utils.findRequiredViewAsType(source, R.id.yingfalse, "field 'yingfalse'", ImageView.class);
    target.meitrue = Utils.findRequiredViewAsType(source, R.id.meitrue, "field 'meitrue'", ImageView.class);
    target.meifalse = Utils.findRequiredViewAsType(source, R.id.meifalse, "field 'meifalse'", ImageView.class);
    target.ying = Utils.findRequiredViewAsType(source, R.id.ying, "field 'ying'", RelativeLayout.class);
    target.mei = Utils.findRequiredViewAsType(source, R.id.mei, "field 'mei'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SheZhiActivity target = this.target;
    // Calling unbind twice fails here instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.yingtrue = null;
    target.yingfalse = null;
    target.meitrue = null;
    target.meifalse = null;
    target.ying = null;
    target.mei = null;
  }
}
