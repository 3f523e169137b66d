/*
 * Finds the RecyclerView and SmartRefreshLayout under the source view and writes them into
 * LinianzhentiFragment's fields; unbind sets both back to null.
 */
package com.peltetra.fragment.beikao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class LinianzhentiFragment_ViewBinding implements Unbinder {
  private LinianzhentiFragment target;

  /**
   * Each lookup throws when its id is absent or the view has an unexpected class.
   */
  @UiThread
  public LinianzhentiFragment_ViewBinding(LinianzhentiFragment target, View source) {
    this.target = target;

    target.mReLinian = Utils.findRequiredViewAsType(source, R.id.re_linian, "field 'mReLinian'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinianzhentiFragment target = this.target;
    // target becomes null on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReLinian = null;
    target.mSmartlayout = null;
  }
}
