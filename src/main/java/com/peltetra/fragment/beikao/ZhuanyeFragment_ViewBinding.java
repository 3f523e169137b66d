/*
 * Looks up the views with ids re_zhuanye and smartlayout in the given root and stores them in
 * ZhuanyeFragment's fields. Utils.findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind clears both fields and the target, and calling it again throws
 * IllegalStateException.
 */
package com.peltetra.fragment.beikao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class ZhuanyeFragment_ViewBinding implements Unbinder {
  private ZhuanyeFragment target;

  public ZhuanyeFragment_ViewBinding(ZhuanyeFragment target, View source) {
    this.target = target;

    target.mReZhuanye = Utils.findRequiredViewAsType(source, R.id.re_zhuanye, "field 'mReZhuanye'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhuanyeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReZhuanye = null;
    target.mSmartlayout = null;
  }
}
