/*
 * Links KaoShiActivity's annotated fields to views in its layout and routes the back icon's click
 * to onViewClicked; unbind undoes both. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any given root. Every lookup is required,
 * so a missing id or wrong view type fails at bind time with a message naming the field or method.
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

public class KaoShiActivity_ViewBinding implements Unbinder {
  private KaoShiActivity target;

  /**
   * Held so unbind can remove its click listener.
   */
  private View ivBackView;

  public KaoShiActivity_ViewBinding(KaoShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoShiActivity_ViewBinding(final KaoShiActivity target, View source) {
    this.target = target;

    target.mZhuanyeRecycle = Utils.findRequiredViewAsType(source, R.id.zhuanye_recycle, "field 'mZhuanyeRecycle'", RecyclerView.class);
    target.mEditZhuanye = Utils.findRequiredViewAsType(source, R.id.edit_zhuanye, "field 'mEditZhuanye'", EditText.class);
    target.mZidongRecycle = Utils.findRequiredViewAsType(source, R.id.zidong_recycle, "field 'mZidongRecycle'", RecyclerView.class);
    target.mLinearGson = Utils.findRequiredViewAsType(source, R.id.linear_gson, "field 'mLinearGson'", LinearLayout.class);
    target.mVvvvvv = Utils.findRequiredViewAsType(source, R.id.vvvvvv, "field 'mVvvvvv'", RelativeLayout.class);
    target.mIvQuxiao = Utils.findRequiredViewAsType(source, R.id.iv_quxiao, "field 'mIvQuxiao'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Repeated clicks arriving before the listener re-enables itself are dropped, so rapid taps
    // call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KaoShiActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhuanyeRecycle = null;
    target.mEditZhuanye = null;
    target.mZidongRecycle = null;
    target.mLinearGson = null;
    target.mVvvvvv = null;
    target.mIvQuxiao = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
