/*
 * Binds the recommendation RecyclerView into TuiJianKechengFragment from the inflated view and
 * sets it to null on unbind. A second unbind throws IllegalStateException, because the target is
 * cleared first.
 */
package com.peltetra.fragment.videodetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class TuiJianKechengFragment_ViewBinding implements Unbinder {
  private TuiJianKechengFragment target;

  public TuiJianKechengFragment_ViewBinding(TuiJianKechengFragment target, View source) {
    this.target = target;

    // Fails at bind time when tuijian_recycler is missing or is not a RecyclerView.
    target.mTuijianRecycler = Utils.findRequiredViewAsType(source, R.id.tuijian_recycler, "field 'mTuijianRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TuiJianKechengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTuijianRecycler = null;
  }
}
