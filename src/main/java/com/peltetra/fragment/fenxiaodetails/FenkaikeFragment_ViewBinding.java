/*
 * Binds FenkaikeFragment's RecyclerView, placeholder ImageView and TextView fields to views found
 * by id in source, and unbind sets all three back to null. The views must exist with those types,
 * and unbind works only once.
 */
package com.peltetra.fragment.fenxiaodetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class FenkaikeFragment_ViewBinding implements Unbinder {
  private FenkaikeFragment target;

  @UiThread
  public FenkaikeFragment_ViewBinding(FenkaikeFragment target, View source) {
    this.target = target;

    target.mKaikeRecycel = Utils.findRequiredViewAsType(source, R.id.kaike_recycel, "field 'mKaikeRecycel'", RecyclerView.class);
    target.mQuesheng = Utils.findRequiredViewAsType(source, R.id.quesheng, "field 'mQuesheng'", ImageView.class);
    target.mZenshi = Utils.findRequiredViewAsType(source, R.id.zenshi, "field 'mZenshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenkaikeFragment target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKaikeRecycel = null;
    target.mQuesheng = null;
    target.mZenshi = null;
  }
}
