/*
 * Connects BanchStudyFragment's tab layout, course RecyclerView, placeholder TextView and refresh
 * layout to views found by id in the given root. Each view must exist and have the stated type.
 * unbind nulls all four fields and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package com.peltetra.fragment.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class BanchStudyFragment_ViewBinding implements Unbinder {
  private BanchStudyFragment target;

  public BanchStudyFragment_ViewBinding(BanchStudyFragment target, View source) {
    this.target = target;

    target.banchStudyTab = Utils.findRequiredViewAsType(source, R.id.banch_study_tab, "field 'banchStudyTab'", TabLayout.class);
    target.mRecyClasses = Utils.findRequiredViewAsType(source, R.id.recy_classes, "field 'mRecyClasses'", RecyclerView.class);
    target.mTvZhangweitues = Utils.findRequiredViewAsType(source, R.id.tv_zhangweitues, "field 'mTvZhangweitues'", TextView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BanchStudyFragment target = this.target;
    // Because target is cleared before the fields are nulled, a repeated unbind stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banchStudyTab = null;
    target.mRecyClasses = null;
    target.mTvZhangweitues = null;
    target.mSmartlayout = null;
  }
}
