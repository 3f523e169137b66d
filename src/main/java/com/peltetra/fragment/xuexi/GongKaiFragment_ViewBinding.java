/*
 * Finds GongKaiFragment's list and refresh layout by id under the given root view, assigns them,
 * and nulls them on unbind.
 */
package com.peltetra.fragment.xuexi;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class GongKaiFragment_ViewBinding implements Unbinder {
  private GongKaiFragment target;

  @UiThread
  public GongKaiFragment_ViewBinding(GongKaiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.mReMianfei = Utils.findRequiredViewAsType(source, R.id.re_mianfei, "field 'mReMianfei'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongKaiFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReMianfei = null;
    target.mSmartlayout = null;
  }
}
