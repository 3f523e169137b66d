/*
 * Binds FenPresentationFragment's four view fields to views found by id in source: two TextViews
 * for the text, plus an ImageView and a TextView for the placeholder. unbind sets all four back to
 * null.
 */
package com.peltetra.fragment.fenxiaodetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;

public class FenPresentationFragment_ViewBinding implements Unbinder {
  private FenPresentationFragment target;

  @UiThread
  public FenPresentationFragment_ViewBinding(FenPresentationFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'mSummary'", TextView.class);
    target.mQuesheng = Utils.findRequiredViewAsType(source, R.id.quesheng, "field 'mQuesheng'", ImageView.class);
    target.mZenshi = Utils.findRequiredViewAsType(source, R.id.zenshi, "field 'mZenshi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenPresentationFragment target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and any later one
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSummary = null;
    target.mQuesheng = null;
    target.mZenshi = null;
  }
}
