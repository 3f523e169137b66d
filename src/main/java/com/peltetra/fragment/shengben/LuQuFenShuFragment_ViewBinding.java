/*
 * ButterKnife binding for LuQuFenShuFragment. The constructor finds the list and refresh views in
 * the inflated layout and writes them into the fragment's fields, and unbind nulls them again so
 * the fragment no longer holds those views.
 */
package com.peltetra.fragment.shengben;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class LuQuFenShuFragment_ViewBinding implements Unbinder {
  private LuQuFenShuFragment target;

  public LuQuFenShuFragment_ViewBinding(LuQuFenShuFragment target, View source) {
    this.target = target;

    target.mSbzcRecy = Utils.findRequiredViewAsType(source, R.id.sbzc_recy, "field 'mSbzcRecy'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LuQuFenShuFragment target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbzcRecy = null;
    target.mSmartlayout = null;
  }
}
