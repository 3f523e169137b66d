/*
 * Binds BaiDuMApActivity's toolbar, map view and text fields to views found by ID, and forwards
 * clicks on tv_lijidaka to target.onViewClicked(View) with the clicked view. unbind() reverses
 * this by nulling the fields and detaching that listener.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class BaiDuMApActivity_ViewBinding implements Unbinder {
  private BaiDuMApActivity target;

  private View tvLijidakaView;

  public BaiDuMApActivity_ViewBinding(BaiDuMApActivity target) {
    // Searches from the window's decor view, so the content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public BaiDuMApActivity_ViewBinding(final BaiDuMApActivity target, View source) {
    this.target = target;

    target.mCustomToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'mCustomToolBar'", CustomToolBar.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", TextView.class);
    // A missing view, or one of the wrong type, makes these required lookups throw with the field
    // name in the message.
    View view = Utils.findRequiredView(source, R.id.tv_lijidaka, "field 'mTvLijidaka' and method 'onViewClicked'");
    target.mTvLijidaka = Utils.castView(view, R.id.tv_lijidaka, "field 'mTvLijidaka'", TextView.class);
    tvLijidakaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDingweixinxi = Utils.findRequiredViewAsType(source, R.id.tv_dingweixinxi, "field 'mTvDingweixinxi'", TextView.class);
  }

  @Override
  public void unbind() {
    BaiDuMApActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomToolBar = null;
    target.mMapview = null;
    target.mDistanceTv = null;
    target.mTvLijidaka = null;
    target.mTvDingweixinxi = null;

    // Uses the saved view because target.mTvLijidaka has just been nulled above.
    tvLijidakaView.setOnClickListener(null);
    tvLijidakaView = null;
  }
}
