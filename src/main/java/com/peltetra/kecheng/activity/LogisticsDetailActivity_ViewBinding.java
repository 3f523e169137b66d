/*
 * Binds the logistics detail screen's views to LogisticsDetailActivity fields by looking up each
 * one by resource ID inside a source view, and clears those fields again on unbind. Construction
 * must come after the activity's layout is set. Each lookup is required and fails if the ID is
 * absent or the view has a different type.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
  private LogisticsDetailActivity target;

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's whole view tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target, View source) {
    this.target = target;

    target.mStatus = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'mStatus'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.logistics_num, "field 'mNum'", TextView.class);
    target.mLogistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'mLogistics'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.mNoDataStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mNoDataStatus'", LinearLayout.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.data, "field 'mData'", LinearLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    LogisticsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. The target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mNum = null;
    target.mLogistics = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.mNoDataStatus = null;
    target.mData = null;
    target.mTitlebar = null;
  }
}
