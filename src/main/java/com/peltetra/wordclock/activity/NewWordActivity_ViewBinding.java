/*
 * ButterKnife view binding for NewWordActivity: the constructor looks up each @BindView field's
 * view under a root view and assigns it, and unbind sets those fields back to null.
 */
package com.peltetra.wordclock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class NewWordActivity_ViewBinding implements Unbinder {
  private NewWordActivity target;

  public NewWordActivity_ViewBinding(NewWordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewWordActivity_ViewBinding(NewWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type; the quoted
    // text names the field in that error.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.gongy = Utils.findRequiredViewAsType(source, R.id.gongy, "field 'gongy'", TextView.class);
    target.learnRecy = Utils.findRequiredViewAsType(source, R.id.learn_recy, "field 'learnRecy'", RecyclerView.class);
    target.yuedu = Utils.findRequiredViewAsType(source, R.id.yuedu, "field 'yuedu'", TextView.class);
    target.xianshishiyi = Utils.findRequiredViewAsType(source, R.id.xianshishiyi, "field 'xianshishiyi'", TextView.class);
    target.yincangshiyi = Utils.findRequiredViewAsType(source, R.id.yincangshiyi, "field 'yincangshiyi'", TextView.class);
    target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWordActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.gongy = null;
    target.learnRecy = null;
    target.yuedu = null;
    target.xianshishiyi = null;
    target.yincangshiyi = null;
    target.ceshi = null;
  }
}
