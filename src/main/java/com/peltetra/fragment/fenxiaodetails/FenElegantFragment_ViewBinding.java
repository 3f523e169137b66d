/*
 * Binds FenElegantFragment's RecyclerView, placeholder ImageView and TextView fields to views
 * found by id in source, and unbind sets all three back to null. The views must exist with those
 * types, and unbind works only once, since it clears target before the fields.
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

public class FenElegantFragment_ViewBinding implements Unbinder {
  private FenElegantFragment target;

  @UiThread
  public FenElegantFragment_ViewBinding(FenElegantFragment target, View source) {
    this.target = target;

    target.mImageRecy = Utils.findRequiredViewAsType(source, R.id.image_recy, "field 'mImageRecy'", RecyclerView.class);
    target.mQuesheng = Utils.findRequiredViewAsType(source, R.id.quesheng, "field 'mQuesheng'", ImageView.class);
    target.mZenshi = Utils.findRequiredViewAsType(source, R.id.zenshi, "field 'mZenshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenElegantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRecy = null;
    target.mQuesheng = null;
    target.mZenshi = null;
  }
}
