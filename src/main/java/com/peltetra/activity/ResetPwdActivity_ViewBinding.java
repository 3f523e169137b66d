/*
 * Connects ResetPwdActivity's view fields to views found by id under a root view and sends clicks
 * on the code text and the confirm button to onViewClicked. unbind clears these fields and
 * listeners again, and calling it twice throws.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * The two clickable views are kept here so their listeners can be detached in unbind after the
   * activity's fields are cleared.
   */
  private View mStrcodeView;

  private View mBtnOkView;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's layout.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its description text if the id is missing or the view has a
    // different type.
    target.mEtOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'mEtOldpwd'", TextView.class);
    target.mEtNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'mEtNewpwd'", EditText.class);
    target.mEtSurepwd = Utils.findRequiredViewAsType(source, R.id.et_surepwd, "field 'mEtSurepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    mBtnOkView = view;
    // A debouncing listener forwards the click, and onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mYan = Utils.findRequiredViewAsType(source, R.id.yan, "field 'mYan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_strcode, "field 'mTvStrcode' and method 'onViewClicked'");
    target.mTvStrcode = Utils.castView(view, R.id.tv_strcode, "field 'mTvStrcode'", TextView.class);
    mStrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call throws; then the bound fields are nulled and both
   * click listeners removed.
   */
  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldpwd = null;
    target.mEtNewpwd = null;
    target.mEtSurepwd = null;
    target.mBtnOk = null;
    target.mYan = null;
    target.mTvStrcode = null;

    mStrcodeView.setOnClickListener(null);
    mStrcodeView = null;
    mBtnOkView.setOnClickListener(null);
    mBtnOkView = null;
  }
}
