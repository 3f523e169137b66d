/*
 * Looks up three required views in a view tree by resource id, casts each to its declared type and
 * stores it in a field of the given activity; unbind later clears those fields so the activity no
 * longer holds the views.
 */
package com.peltetra.kecheng.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.tiku.utils.PullToRefreshLayoutRewrite;
import com.peltetra.utils.CustomToolBar;

public class MyHomeWorkActivity_ViewBinding implements Unbinder {
  private MyHomeWorkActivity target;

  public MyHomeWorkActivity_ViewBinding(MyHomeWorkActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyHomeWorkActivity_ViewBinding(MyHomeWorkActivity target, View source) {
    this.target = target;

    target.mMyHomeWorkList = Utils.findRequiredViewAsType(source, R.id.my_homework_list, "field 'mMyHomeWorkList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pulltorefresh, "field 'mPullToRefresh'", PullToRefreshLayoutRewrite.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    MyHomeWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyHomeWorkList = null;
    target.mPullToRefresh = null;
    target.mTitlebar = null;
  }
}
