/*
 * Wires the order confirmation screen's views into fields of the activity and clears them all
 * again in unbind. These views cover the address, price breakdown, payment choice, buyer details
 * and course summary. The constructor must run after the content view is set, and the fields hold
 * their views only until unbind.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

/**
 * Holds the activity until unbind; a null here afterwards marks the bindings as cleared.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: a missing id or a view of another class throws at once.
   * Renaming an id in the layout or changing a field's type therefore needs a matching change
   * here.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Freight text comes from express_price, while express_money below goes to mShipping, so field
    // names and ids do not line up word for word.
    target.mFreight = Utils.findRequiredViewAsType(source, R.id.express_price, "field 'mFreight'", TextView.class);
    target.mLeave = Utils.findRequiredViewAsType(source, R.id.leave_word, "field 'mLeave'", EditText.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.teacher_coin_switch, "field 'mSwitch'", ToggleButton.class);
    target.mCoin = Utils.findRequiredViewAsType(source, R.id.coin_money, "field 'mCoin'", TextView.class);
    target.mFullCut = Utils.findRequiredViewAsType(source, R.id.full_cut, "field 'mFullCut'", TextView.class);
    // mCoupon holds the coupon container, while its text is bound separately from
    // select_red_packet.
    target.mCoupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mCoupon'", LinearLayout.class);
    target.mCouponText = Utils.findRequiredViewAsType(source, R.id.select_red_packet, "field 'mCouponText'", TextView.class);
    target.mShipping = Utils.findRequiredViewAsType(source, R.id.express_money, "field 'mShipping'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mAllPrice'", TextView.class);
    target.mAdress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'mAdress'", LinearLayout.class);
    target.mSelectAddress = Utils.findRequiredViewAsType(source, R.id.select_address_null, "field 'mSelectAddress'", LinearLayout.class);
    target.mPeopleName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mPeopleName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mDetail'", TextView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscount'", LinearLayout.class);
    // The Alipay and WeChat options are two separate CheckBox views, and nothing here groups them.
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", CheckBox.class);
    target.mWeiXin = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'mWeiXin'", CheckBox.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_paymoney, "field 'mButton'", Button.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mDescribe'", TextView.class);
    target.mrecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mrecyclerView'", RecyclerView.class);
    target.mLL = Utils.findRequiredViewAsType(source, R.id.my_phone_num, "field 'mLL'", LinearLayout.class);
    target.mMyPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mMyPhone'", EditText.class);
    target.mYunFei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'mYunFei'", LinearLayout.class);
    // Looked up without a type check, so mLine is only used as a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
    target.mAllGoods = Utils.findRequiredViewAsType(source, R.id.all_goodsprice, "field 'mAllGoods'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAll'", LinearLayout.class);
    target.mRldfault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRldfault'", RelativeLayout.class);
    target.mCoverPhoto = Utils.findRequiredViewAsType(source, R.id.cover_photo, "field 'mCoverPhoto'", ImageView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCoursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mStudentNum = Utils.findRequiredViewAsType(source, R.id.student_num, "field 'mStudentNum'", TextView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    // The buyer detail inputs come in pairs of an input or text view and its container, as with
    // my_name and my_name_num.
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", EditText.class);
    target.mMyNameNum = Utils.findRequiredViewAsType(source, R.id.my_name_num, "field 'mMyNameNum'", LinearLayout.class);
    target.mMyColleges = Utils.findRequiredViewAsType(source, R.id.my_colleges, "field 'mMyColleges'", TextView.class);
    target.mMyCollegesNum = Utils.findRequiredViewAsType(source, R.id.my_colleges_num, "field 'mMyCollegesNum'", LinearLayout.class);
    target.mMyGraduationtimeNum = Utils.findRequiredViewAsType(source, R.id.my_graduationtime_num, "field 'mMyGraduationtimeNum'", RelativeLayout.class);
    target.mMyTeachers = Utils.findRequiredViewAsType(source, R.id.my_teachers, "field 'mMyTeachers'", EditText.class);
    target.mMyTeachersNum = Utils.findRequiredViewAsType(source, R.id.my_teachers_num, "field 'mMyTeachersNum'", LinearLayout.class);
    target.mBiye = Utils.findRequiredViewAsType(source, R.id.biye, "field 'mBiye'", TextView.class);
  }

  /**
   * Clears every field bound in the constructor, so the activity must not touch these views after
   * unbind.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw IllegalStateException instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor; a field added there must also be nulled here, or
    // it keeps its view after unbind.
    target.mFreight = null;
    target.mLeave = null;
    target.mSwitch = null;
    target.mCoin = null;
    target.mFullCut = null;
    target.mCoupon = null;
    target.mCouponText = null;
    target.mShipping = null;
    target.mAllPrice = null;
    target.mAdress = null;
    target.mSelectAddress = null;
    target.mPeopleName = null;
    target.mPhone = null;
    target.mDetail = null;
    target.mDiscount = null;
    target.mAlipay = null;
    target.mWeiXin = null;
    target.mButton = null;
    target.mDescribe = null;
    target.mrecyclerView = null;
    target.mLL = null;
    target.mMyPhone = null;
    target.mYunFei = null;
    target.mLine = null;
    target.mAllGoods = null;
    target.mAll = null;
    target.mRldfault = null;
    target.mCoverPhoto = null;
    target.mCourseName = null;
    target.mCoursePrice = null;
    target.mOriginalPrice = null;
    target.mStudentNum = null;
    target.mTitlebar = null;
    target.mText = null;
    target.mMyName = null;
    target.mMyNameNum = null;
    target.mMyColleges = null;
    target.mMyCollegesNum = null;
    target.mMyGraduationtimeNum = null;
    target.mMyTeachers = null;
    target.mMyTeachersNum = null;
    target.mBiye = null;
  }
}
