/*
 * Finds ChangguiFragment's list and refresh layout by id under the given root view, stores them in
 * its fields, and nulls them again on unbind.
 */
package com.peltetra.fragment.xuexi;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class ChangguiFragment_ViewBinding implements Unbinder {
  private ChangguiFragment target;

  @UiThread
  public ChangguiFragment_ViewBinding(ChangguiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error.
    target.mReMianfei = Utils.findRequiredViewAsType(source, R.id.re_mianfei, "field 'mReMianfei'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangguiFragment target = this.target;
    // Only one unbind is allowed: target is cleared before the fields, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReMianfei = null;
    target.mSmartlayout = null;
  }
}
