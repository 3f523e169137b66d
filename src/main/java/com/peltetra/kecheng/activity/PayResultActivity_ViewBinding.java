/*
 * Binds the eight views of the payment-result screen to a PayResultActivity's fields in the
 * constructor, and clears them in unbind. Both steps use a single target reference, which is
 * guarded against being unbound twice.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * The window's decor view is the search root, so this needs the content layout to be set first.
   */
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
    this.target = target;

    // The success and failure containers are both looked up as required, so the layout must
    // contain both.
    target.mSuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'mSuccess'", LinearLayout.class);
    target.mFailure = Utils.findRequiredViewAsType(source, R.id.pay_failure, "field 'mFailure'", LinearLayout.class);
    target.mShopping = Utils.findRequiredViewAsType(source, R.id.shopping, "field 'mShopping'", TextView.class);
    target.mCheckout = Utils.findRequiredViewAsType(source, R.id.checkout, "field 'mCheckout'", TextView.class);
    target.mAgain = Utils.findRequiredViewAsType(source, R.id.pay_again, "field 'mAgain'", TextView.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.failure_check, "field 'mCheck'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    // A missing or mistyped view at any of these ids stops binding with an exception that names
    // the field in quotes.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  /**
   * Nulls the target first, so a repeated call throws rather than clearing the fields again.
   */
  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuccess = null;
    target.mFailure = null;
    target.mShopping = null;
    target.mCheckout = null;
    target.mAgain = null;
    target.mCheck = null;
    target.mTextView4 = null;
    target.mTitlebar = null;
  }
}
