/*
 * Binds a ForgetPwdActivity to its layout with ButterKnife. The constructor finds six views by id
 * and stores them in the activity's fields. It also sends clicks on the image-code image, the code
 * text and the next button to the activity's one onViewClicked method. unbind undoes this by
 * clearing those fields and the three listeners, and may run only once per binding.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it is set to null there, which is how a repeated
   * unbind is caught.
   */
  private ForgetPwdActivity target;

  /**
   * The clickable views are held here so unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View ivImgcodeView;

  private View tvStrcodeView;

  private View btnNextView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has another type;
    // the quoted text names the field in that error.
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    target.mTvImgcode = Utils.findRequiredViewAsType(source, R.id.tv_imgcode, "field 'mTvImgcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_imgcode, "field 'mIvImgcode' and method 'onViewClicked'");
    target.mIvImgcode = Utils.castView(view, R.id.iv_imgcode, "field 'mIvImgcode'", ImageView.class);
    ivImgcodeView = view;
    // The debouncing listener drops a repeat click that arrives before it re-arms, so a quick
    // double tap calls onViewClicked once; all three views share that method, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strcode, "field 'mTvStrcode' and method 'onViewClicked'");
    target.mTvStrcode = Utils.castView(view, R.id.tv_strcode, "field 'mTvStrcode'", TextView.class);
    tvStrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtStrcode = Utils.findRequiredViewAsType(source, R.id.et_strcode, "field 'mEtStrcode'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTel = null;
    target.mTvImgcode = null;
    target.mIvImgcode = null;
    target.mTvStrcode = null;
    target.mBtnNext = null;
    target.mEtStrcode = null;

    ivImgcodeView.setOnClickListener(null);
    ivImgcodeView = null;
    tvStrcodeView.setOnClickListener(null);
    tvStrcodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
