/*
 * Binds YuanXiaoChaActivity's six annotated view fields and the back icon's click handler to views
 * under a root view, and undoes both on unbind. The one-argument constructor uses the window's
 * decor view as root. Each lookup fails at once if its id is missing or the view has the wrong
 * type. The click goes through a DebouncingOnClickListener that calls onViewClicked. unbind can
 * run only once; a second call throws because target is already null.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class YuanXiaoChaActivity_ViewBinding implements Unbinder {
  private YuanXiaoChaActivity target;

  /**
   * Keeps the back icon so unbind can remove the click listener it was given.
   */
  private View view;

  public YuanXiaoChaActivity_ViewBinding(YuanXiaoChaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuanXiaoChaActivity_ViewBinding(final YuanXiaoChaActivity target, View source) {
    this.target = target;

    target.mEditZhuanye = Utils.findRequiredViewAsType(source, R.id.edit_zhuanye, "field 'mEditZhuanye'", EditText.class);
    target.mYuanxiaoxinxi = Utils.findRequiredViewAsType(source, R.id.yuanxiaoxinxi, "field 'mYuanxiaoxinxi'", RecyclerView.class);
    target.mIvQuxiao = Utils.findRequiredViewAsType(source, R.id.iv_quxiao, "field 'mIvQuxiao'", ImageView.class);
    target.mRelassss = Utils.findRequiredViewAsType(source, R.id.relassss, "field 'mRelassss'", RelativeLayout.class);
    target.mZidongRecycle = Utils.findRequiredViewAsType(source, R.id.zidong_recycle, "field 'mZidongRecycle'", RecyclerView.class);
    target.mPaixxxxu = Utils.findRequiredViewAsType(source, R.id.paixxxxu, "field 'mPaixxxxu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls onViewClicked and finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YuanXiaoChaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditZhuanye = null;
    target.mYuanxiaoxinxi = null;
    target.mIvQuxiao = null;
    target.mRelassss = null;
    target.mZidongRecycle = null;
    target.mPaixxxxu = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable after unbinding.
    view.setOnClickListener(null);
    view = null;
  }
}
