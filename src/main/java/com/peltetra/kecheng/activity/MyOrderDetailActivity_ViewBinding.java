/*
 * Connects an order-detail screen's layout to the fields of a MyOrderDetailActivity, then later
 * disconnects it. The constructor runs once per screen and fills each field by looking up one view
 * id under a root view. unbind later sets every one of those fields back to null. The stored
 * target reference is the only state shared between the two steps. It allows exactly one unbind
 * per binding.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

/**
 * Implements the Unbinder contract, so callers hold only the returned Unbinder and call unbind
 * when the screen is torn down.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards; unbind reads it to
   * detect a repeated call.
   */
  private MyOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set
   * when this runs, or the required lookups below fail.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches only the subtree under source, so every id below must exist somewhere in
   * that hierarchy.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when a view is missing or of
    // the wrong type, which names the field that could not be bound.
    target.mLogisticsStataus = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'mLogisticsStataus'", TextView.class);
    target.mLogisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'mLogisticsTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    // Fields are matched by id, not by name: mAddress takes the view with id detail, and the same
    // holds for mNum (number) and mMode (pay_mode).
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.detail, "field 'mAddress'", TextView.class);
    target.mBookImg = Utils.findRequiredViewAsType(source, R.id.book_img, "field 'mBookImg'", ImageView.class);
    target.mBookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'mBookName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mShopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'mShopPrice'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNum'", TextView.class);
    target.mMode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'mMode'", TextView.class);
    target.mShipping = Utils.findRequiredViewAsType(source, R.id.shipping_mode, "field 'mShipping'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card_price, "field 'mCard'", TextView.class);
    target.mTeacherCoin = Utils.findRequiredViewAsType(source, R.id.teacher_coin_mode, "field 'mTeacherCoin'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mShippingPrice = Utils.findRequiredViewAsType(source, R.id.shipping_price, "field 'mShippingPrice'", TextView.class);
    target.mExpressMoney = Utils.findRequiredViewAsType(source, R.id.express_money, "field 'mExpressMoney'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
    target.mShopAllPrice1 = Utils.findRequiredViewAsType(source, R.id.shop_all_price1, "field 'mShopAllPrice1'", TextView.class);
    target.mShopAllPrice = Utils.findRequiredViewAsType(source, R.id.shop_all_price, "field 'mShopAllPrice'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_paymoney, "field 'mButton'", Button.class);
    target.mCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'mCopy'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mLogistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'mLogistics'", LinearLayout.class);
    // The class argument fixes the expected type, so the layout must declare a RelativeLayout at
    // id text even though the field is called textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mSelectAddress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'mSelectAddress'", LinearLayout.class);
    // Looked up without a type argument, so any kind of view at this id is accepted and no cast is
    // checked.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mDeliveryStyle = Utils.findRequiredViewAsType(source, R.id.delivery_style, "field 'mDeliveryStyle'", RelativeLayout.class);
    target.mPhone1 = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mPhone1'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.my_phone_num, "field 'mPhoneNum'", LinearLayout.class);
    target.mAllGoodPrice = Utils.findRequiredViewAsType(source, R.id.all_goodprice, "field 'mAllGoodPrice'", RelativeLayout.class);
    target.mAllGoods = Utils.findRequiredViewAsType(source, R.id.all_goods, "field 'mAllGoods'", LinearLayout.class);
    // The layout must declare the project's CustomToolBar class at id titlebar for this typed
    // lookup to succeed.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
    // These four EditText lookups are required like the rest, so the order-detail layout must
    // contain the editable name, college, graduation-time and teacher inputs.
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'mMyName'", EditText.class);
    target.mMyColleges = Utils.findRequiredViewAsType(source, R.id.my_colleges, "field 'mMyColleges'", EditText.class);
    target.mMyGraduationtime = Utils.findRequiredViewAsType(source, R.id.my_graduationtime, "field 'mMyGraduationtime'", EditText.class);
    target.mMyTeachers = Utils.findRequiredViewAsType(source, R.id.my_teachers, "field 'mMyTeachers'", EditText.class);
  }

  /**
   * Call at most once, after which the activity's bound fields are all null and must not be used.
   */
  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // A second call finds the reference already cleared and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if a later step threw, a
    // repeat call would still hit the guard above.
    this.target = null;

    // Nulling each field releases the activity's references to the views, so the activity no
    // longer keeps its old view hierarchy reachable through these fields.
    target.mLogisticsStataus = null;
    target.mLogisticsTime = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mBookImg = null;
    target.mBookName = null;
    target.mPrice = null;
    target.mShopPrice = null;
    target.mNum = null;
    target.mMode = null;
    target.mShipping = null;
    target.mCard = null;
    target.mTeacherCoin = null;
    target.mContent = null;
    target.mShippingPrice = null;
    target.mExpressMoney = null;
    target.mAllPrice = null;
    target.mTotalMoney = null;
    target.mShopAllPrice1 = null;
    target.mShopAllPrice = null;
    target.mButton = null;
    target.mCopy = null;
    target.mOrderNum = null;
    target.mLogistics = null;
    target.textView = null;
    target.mRecyclerView = null;
    target.mLayout = null;
    target.mSelectAddress = null;
    target.mView = null;
    target.mDeliveryStyle = null;
    target.mPhone1 = null;
    target.mPhoneNum = null;
    target.mAllGoodPrice = null;
    target.mAllGoods = null;
    target.mTitlebar = null;
    target.mMyName = null;
    target.mMyColleges = null;
    target.mMyGraduationtime = null;
    target.mMyTeachers = null;
  }
}
