/*
 * Connects SchoolZhuanyeActivity's six annotated fields to views under a root view and sends
 * clicks on iv_back to onViewClicked. unbind clears the fields and that listener. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class SchoolZhuanyeActivity_ViewBinding implements Unbinder {
  private SchoolZhuanyeActivity target;

  /**
   * Held only so unbind can detach its listener; iv_back has no field in the activity.
   */
  private View viewIvBack;

  public SchoolZhuanyeActivity_ViewBinding(SchoolZhuanyeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolZhuanyeActivity_ViewBinding(final SchoolZhuanyeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the view is missing or has
    // the wrong type.
    target.mZhuzhuantu = Utils.findRequiredViewAsType(source, R.id.zhuzhuantu, "field 'mZhuzhuantu'", RecyclerView.class);
    target.mSchoolnames = Utils.findRequiredViewAsType(source, R.id.schoolnames, "field 'mSchoolnames'", TextView.class);
    target.mLeixing = Utils.findRequiredViewAsType(source, R.id.leixing, "field 'mLeixing'", ImageView.class);
    target.mBaokaozhuanye = Utils.findRequiredViewAsType(source, R.id.baokaozhuanye, "field 'mBaokaozhuanye'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mTingzhao = Utils.findRequiredViewAsType(source, R.id.tingzhao, "field 'mTingzhao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolZhuanyeActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhuzhuantu = null;
    target.mSchoolnames = null;
    target.mLeixing = null;
    target.mBaokaozhuanye = null;
    target.mTitlebar = null;
    target.mTingzhao = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
