/*
 * Assigns the views with ids smartlayout and re_moni inside the given root view to MoniFragment's
 * two fields. Utils.findRequiredViewAsType throws when either view is absent or of another type.
 * unbind nulls both fields and the target, so a second call throws IllegalStateException.
 */
package com.peltetra.fragment.beikao;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class MoniFragment_ViewBinding implements Unbinder {
  private MoniFragment target;

  public MoniFragment_ViewBinding(MoniFragment target, View source) {
    this.target = target;

    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
    target.mReMoni = Utils.findRequiredViewAsType(source, R.id.re_moni, "field 'mReMoni'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoniFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartlayout = null;
    target.mReMoni = null;
  }
}
