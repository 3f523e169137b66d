/*
 * Connects the three view fields of CollegeChineseFragment to views found by id under the given
 * root, and clears them again in unbind. findRequiredViewAsType throws if a view is missing or of
 * another type, so a layout without these ids fails at binding time.
 */
package com.peltetra.fragment.superintendent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class CollegeChineseFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. The first unbind sets it to null.
   */
  private CollegeChineseFragment target;

  public CollegeChineseFragment_ViewBinding(CollegeChineseFragment target, View source) {
    this.target = target;

    target.mRecyClasses = Utils.findRequiredViewAsType(source, R.id.recy_classes, "field 'mRecyClasses'", RecyclerView.class);
    target.mTvZhangweitues = Utils.findRequiredViewAsType(source, R.id.tv_zhangweitues, "field 'mTvZhangweitues'", TextView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollegeChineseFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references to the views of its old layout.
    target.mRecyClasses = null;
    target.mTvZhangweitues = null;
    target.mSmartlayout = null;
  }
}
