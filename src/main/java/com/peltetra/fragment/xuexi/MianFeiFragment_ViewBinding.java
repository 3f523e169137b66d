/*
 * Binds MianFeiFragment's RecyclerView and SmartRefreshLayout by id from the inflated layout;
 * unbind nulls both fields so the fragment stops holding the views.
 */
package com.peltetra.fragment.xuexi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class MianFeiFragment_ViewBinding implements Unbinder {
  private MianFeiFragment target;

  public MianFeiFragment_ViewBinding(MianFeiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.mReMianfei = Utils.findRequiredViewAsType(source, R.id.re_mianfei, "field 'mReMianfei'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MianFeiFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReMianfei = null;
    target.mSmartlayout = null;
  }
}
