/*
 * Looks up the RecyclerView and SmartRefreshLayout under the source view and stores them into
 * EnglishFragment's fields; unbind clears them again.
 */
package com.peltetra.fragment.beikao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.peltetra.R;

public class EnglishFragment_ViewBinding implements Unbinder {
  private EnglishFragment target;

  @UiThread
  public EnglishFragment_ViewBinding(EnglishFragment target, View source) {
    this.target = target;

    target.mReEnglish = Utils.findRequiredViewAsType(source, R.id.re_english, "field 'mReEnglish'", RecyclerView.class);
    target.mSmartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'mSmartlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReEnglish = null;
    target.mSmartlayout = null;
  }
}
