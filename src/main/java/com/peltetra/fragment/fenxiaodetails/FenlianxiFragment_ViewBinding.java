/*
 * Binds FenlianxiFragment's placeholder ImageView and TextView and its contact RecyclerView to
 * views found by id in source, and unbind sets all three back to null. Each view must exist with
 * the stated type.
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

public class FenlianxiFragment_ViewBinding implements Unbinder {
  private FenlianxiFragment target;

  @UiThread
  public FenlianxiFragment_ViewBinding(FenlianxiFragment target, View source) {
    this.target = target;

    target.mQuesheng = Utils.findRequiredViewAsType(source, R.id.quesheng, "field 'mQuesheng'", ImageView.class);
    target.mZenshi = Utils.findRequiredViewAsType(source, R.id.zenshi, "field 'mZenshi'", TextView.class);
    target.contactRecy = Utils.findRequiredViewAsType(source, R.id.contact_recy, "field 'contactRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenlianxiFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuesheng = null;
    target.mZenshi = null;
    target.contactRecy = null;
  }
}
