/*
 * Connects three views of an inflated layout to the fields of an EvaluateFragment and later clears
 * them. The constructor looks up each view by id under source and casts it to the field's type,
 * and unbind sets the same three fields back to null; a binding can be unbound only once.
 */
package com.peltetra.kecheng.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.mEvaluateList = Utils.findRequiredViewAsType(source, R.id.evaluate_list, "field 'mEvaluateList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'NestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    EvaluateFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaluateList = null;
    target.mPullToRefresh = null;
    target.NestedScrollView = null;
  }
}
