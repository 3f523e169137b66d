/*
 * Connects a GroupOrderActivity to its layout with ButterKnife. The constructor looks up
 * thirty-four views by id, stores each in the matching activity field, and wires the pay button's
 * clicks to onViewClicked. unbind clears every one of those fields and that listener, so the
 * activity no longer refers to its views. It must follow a successful construction and be called
 * only once.
 */
package com.peltetra.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class GroupOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private GroupOrderActivity target;

  /**
   * The pay button held as a plain View, kept so unbind can remove its listener.
   */
  private View btnPaymoneyView;

  public GroupOrderActivity_ViewBinding(GroupOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and each throws if its view is missing or of another type,
   * so a failure partway leaves earlier fields set. For example, if the layout lacked
   * R.id.titlebar, then mTotalMoney, mExpressMoney and mBtnPaymoney would already be assigned and
   * the pay listener installed when the exception left.
   */
  public GroupOrderActivity_ViewBinding(final GroupOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mExpressMoney = Utils.findRequiredViewAsType(source, R.id.express_money, "field 'mExpressMoney'", TextView.class);
    // The pay button is found as a View first so the same reference can be cast for the activity's
    // Button field and also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_paymoney, "field 'mBtnPaymoney' and method 'onViewClicked'");
    target.mBtnPaymoney = Utils.castView(view, R.id.btn_paymoney, "field 'mBtnPaymoney'", Button.class);
    btnPaymoneyView = view;
    // Drops a second click that lands before the debouncing listener re-arms on the main thread,
    // so one quick double tap on pay starts the payment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mSelectAddress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'mSelectAddress'", LinearLayout.class);
    target.mSelectAddressNull = Utils.findRequiredViewAsType(source, R.id.select_address_null, "field 'mSelectAddressNull'", LinearLayout.class);
    // mMLine is declared as a plain View, so no cast or type check is needed.
    target.mMLine = Utils.findRequiredView(source, R.id.mLine, "field 'mMLine'");
    target.mCoverPhoto = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mCoverPhoto'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCoursePriceses = Utils.findRequiredViewAsType(source, R.id.course_priceses, "field 'mCoursePriceses'", TextView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", TextView.class);
    target.mLlNowprice = Utils.findRequiredViewAsType(source, R.id.ll_nowprice, "field 'mLlNowprice'", LinearLayout.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mStudentNum = Utils.findRequiredViewAsType(source, R.id.student_num, "field 'mStudentNum'", TextView.class);
    target.mCourseItem = Utils.findRequiredViewAsType(source, R.id.course_item, "field 'mCourseItem'", LinearLayout.class);
    target.mAllGoodsprice = Utils.findRequiredViewAsType(source, R.id.all_goodsprice, "field 'mAllGoodsprice'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set in this class.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mSelectExpress = Utils.findRequiredViewAsType(source, R.id.select_express, "field 'mSelectExpress'", TextView.class);
    target.mExpressPrice = Utils.findRequiredViewAsType(source, R.id.express_price, "field 'mExpressPrice'", TextView.class);
    target.mYunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'mYunfei'", LinearLayout.class);
    target.mSelectRedPacket = Utils.findRequiredViewAsType(source, R.id.select_red_packet, "field 'mSelectRedPacket'", TextView.class);
    target.mCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mCoupon'", LinearLayout.class);
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", CheckBox.class);
    target.mBtnLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.btn_layout_alipay, "field 'mBtnLayoutAlipay'", LinearLayout.class);
    target.mWeixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'mWeixinPay'", CheckBox.class);
    target.mBtnLayoutWeixinPay = Utils.findRequiredViewAsType(source, R.id.btn_layout_weixin_pay, "field 'mBtnLayoutWeixinPay'", LinearLayout.class);
    target.mLeaveWord = Utils.findRequiredViewAsType(source, R.id.leave_word, "field 'mLeaveWord'", EditText.class);
  }

  @Override
  public void unbind() {
    GroupOrderActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object outlives
    // its window.
    target.mTotalMoney = null;
    target.mExpressMoney = null;
    target.mBtnPaymoney = null;
    target.mTitlebar = null;
    target.mText = null;
    target.mName = null;
    target.mPhone = null;
    target.mRlDefault = null;
    target.mDetail = null;
    target.mSelectAddress = null;
    target.mSelectAddressNull = null;
    target.mMLine = null;
    target.mCoverPhoto = null;
    target.mCourseName = null;
    target.mCoursePriceses = null;
    target.mCoursePrice = null;
    target.mLlNowprice = null;
    target.mOriginalPrice = null;
    target.mStudentNum = null;
    target.mCourseItem = null;
    target.mAllGoodsprice = null;
    target.mAllPrice = null;
    target.mTextTitle = null;
    target.mRecycleView = null;
    target.mSelectExpress = null;
    target.mExpressPrice = null;
    target.mYunfei = null;
    target.mSelectRedPacket = null;
    target.mCoupon = null;
    target.mAlipay = null;
    target.mBtnLayoutAlipay = null;
    target.mWeixinPay = null;
    target.mBtnLayoutWeixinPay = null;
    target.mLeaveWord = null;

    // The listener captured target, so removing it from the button stops the view from keeping the
    // activity reachable.
    btnPaymoneyView.setOnClickListener(null);
    btnPaymoneyView = null;
  }
}
