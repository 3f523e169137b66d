/*
 * Binds MyOrderActivity's two view fields by id from a root view and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as that root. unbind works once;
 * a second call throws.
 */
package com.peltetra.kecheng.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or the view has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mLayout'", PullToRefreshLayoutRewrite.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayout = null;
  }
}
