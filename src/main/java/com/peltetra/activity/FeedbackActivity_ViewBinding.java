/*
 * Binds the et_suggest EditText to mEtSuggest and routes btn_ok taps to
 * FeedbackActivity.onViewClicked; unbind clears both and can run only once.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * btn_ok has a listener but no field, so this is the only reference unbind can use to remove
   * that listener.
   */
  private View mBtnOkView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.mEtSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'mEtSuggest'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    mBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSuggest = null;

    mBtnOkView.setOnClickListener(null);
    mBtnOkView = null;
  }
}
