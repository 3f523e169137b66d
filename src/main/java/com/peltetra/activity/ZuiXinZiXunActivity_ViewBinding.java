/*
 * Binds the article screen's title bar, list and refresh layout into the activity's fields, and
 * unbind clears them again; no click listeners are attached here.
 */
package com.peltetra.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

/**
 * 最新资讯界面ViewBinding
 */
public class ZuiXinZiXunActivity_ViewBinding implements Unbinder {
  private ZuiXinZiXunActivity target;

  public ZuiXinZiXunActivity_ViewBinding(ZuiXinZiXunActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZuiXinZiXunActivity_ViewBinding(ZuiXinZiXunActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mNewRecycle = Utils.findRequiredViewAsType(source, R.id.new_recycle, "field 'mNewRecycle'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZuiXinZiXunActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mNewRecycle = null;
    target.mSmartlayout = null;
  }
}
