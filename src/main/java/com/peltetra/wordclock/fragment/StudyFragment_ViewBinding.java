/*
 * Binds each of StudyFragment's seven view fields to the view with the matching id under a source
 * view, and clears them on unbind. The constructor does all lookups at once, and unbind can run
 * only once per binding.
 */
package com.peltetra.wordclock.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which marks the binding as cleared.
   */
  private StudyFragment target;

  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // The toolbar must be a CustomToolBar, or the type check in findRequiredViewAsType throws.
    target.customToolBar = Utils.findRequiredViewAsType(source, R.id.customToolBar, "field 'customToolBar'", CustomToolBar.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", LinearLayout.class);
    target.newWordsLayout = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", LinearLayout.class);
    target.kaishiceshi = Utils.findRequiredViewAsType(source, R.id.kaishiceshi, "field 'kaishiceshi'", TextView.class);
    target.ceshizongshu = Utils.findRequiredViewAsType(source, R.id.ceshizongshu, "field 'ceshizongshu'", TextView.class);
    target.zhengquelu = Utils.findRequiredViewAsType(source, R.id.zhengquelu, "field 'zhengquelu'", TextView.class);
    target.shengciben = Utils.findRequiredViewAsType(source, R.id.shengciben, "field 'shengciben'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second unbind call throws here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolBar = null;
    target.secondLayout = null;
    target.newWordsLayout = null;
    target.kaishiceshi = null;
    target.ceshizongshu = null;
    target.zhengquelu = null;
    target.shengciben = null;
  }
}
