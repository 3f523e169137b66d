/*
 * Binds ZhiBoFragment's RecyclerView and SmartRefreshLayout by id from the inflated layout; unbind
 * nulls both fields so the fragment stops holding the views.
 */
package com.peltetra.fragment.xuexi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class ZhiBoFragment_ViewBinding implements Unbinder {
  private ZhiBoFragment target;

  public ZhiBoFragment_ViewBinding(ZhiBoFragment target, View source) {
    this.target = target;

    // Both views must exist with these types, or binding throws.
    target.mReMianfei = Utils.findRequiredViewAsType(source, R.id.re_mianfei, "field 'mReMianfei'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhiBoFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReMianfei = null;
    target.mSmartlayout = null;
  }
}
