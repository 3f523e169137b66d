/*
 * Looks up GaoDuanFragment's list and refresh layout by id under the given root view, assigns
 * them, and clears them on unbind.
 */
package com.peltetra.fragment.xuexi;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class GaoDuanFragment_ViewBinding implements Unbinder {
  private GaoDuanFragment target;

  @UiThread
  public GaoDuanFragment_ViewBinding(GaoDuanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view type differs, naming the
    // quoted field.
    target.mReMianfei = Utils.findRequiredViewAsType(source, R.id.re_mianfei, "field 'mReMianfei'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GaoDuanFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReMianfei = null;
    target.mSmartlayout = null;
  }
}
