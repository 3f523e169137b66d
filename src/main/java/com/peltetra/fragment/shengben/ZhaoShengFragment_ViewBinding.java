/*
 * Connects ZhaoShengFragment's RecyclerView and SmartRefreshLayout fields to views found by id in
 * the given root. Each view must exist and have the stated type. unbind nulls both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.peltetra.fragment.shengben;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class ZhaoShengFragment_ViewBinding implements Unbinder {
  private ZhaoShengFragment target;

  public ZhaoShengFragment_ViewBinding(ZhaoShengFragment target, View source) {
    this.target = target;

    target.mSbzcRecy = Utils.findRequiredViewAsType(source, R.id.sbzc_recy, "field 'mSbzcRecy'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoShengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbzcRecy = null;
    target.mSmartlayout = null;
  }
}
