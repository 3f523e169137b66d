/*
 * Butter Knife view binding for an order detail screen. The constructor fills each activity view
 * field listed here from a root view by resource id, and a missing view or one of the wrong type
 * fails the whole bind. unbind then nulls the same fields so the activity no longer holds its
 * views. It works once per binding object, and a second call throws. The bind must run after the
 * layout is inflated, because the ids are looked up in that view hierarchy.
 */
package com.peltetra.kecheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltetra.R;
import com.peltetra.utils.CustomToolBar;

public class MyCourseOrderDetailActivity_ViewBinding implements Unbinder {
  private MyCourseOrderDetailActivity target;

  /**
   * Convenience constructor that searches the window's decor view, so the content view must
   * already be set or the lookups fail.
   */
  public MyCourseOrderDetailActivity_ViewBinding(MyCourseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any root, such as an inflated layout; the target is stored first so that unbind can
   * reach it later.
   */
  public MyCourseOrderDetailActivity_ViewBinding(MyCourseOrderDetailActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message that names the field when the id is
    // missing or the view cast fails.
    target.mLogisticsStataus = Utils.findRequiredViewAsType(source, R.id.logistics_status, "field 'mLogisticsStataus'", TextView.class);
    target.mLogisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'mLogisticsTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    // Field and id names differ here and elsewhere (mAddress comes from detail, mNum from number);
    // the id, not the field name, decides which view is bound.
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
    // mButton is typed as Button, so a different kind of widget with this id fails the cast when
    // binding.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_paymoney, "field 'mButton'", Button.class);
    target.mCopy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'mCopy'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mLogistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'mLogistics'", LinearLayout.class);
    // textView is bound as a RelativeLayout; the declared class must match the layout's view type
    // or the binding throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mSelectAddress = Utils.findRequiredViewAsType(source, R.id.select_address, "field 'mSelectAddress'", LinearLayout.class);
    // Untyped lookup: mView receives whatever View has this id, with no cast check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mDeliveryStyle = Utils.findRequiredViewAsType(source, R.id.delivery_style, "field 'mDeliveryStyle'", RelativeLayout.class);
    target.mPhone1 = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'mPhone1'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.my_phone_num, "field 'mPhoneNum'", LinearLayout.class);
    target.mAllGoodPrice = Utils.findRequiredViewAsType(source, R.id.all_goodprice, "field 'mAllGoodPrice'", RelativeLayout.class);
    target.mAllGoods = Utils.findRequiredViewAsType(source, R.id.all_goods, "field 'mAllGoods'", LinearLayout.class);
    target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mTime'", TextView.class);
    // This is the last lookup; if an earlier one throws, the activity keeps only the fields
    // assigned before it.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CustomToolBar.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing so the fields can still be nulled after this.target is
    // reset.
    MyCourseOrderDetailActivity target = this.target;
    // A null target means unbind already ran; a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields in the same order as the constructor; a field added there needs a
    // matching line here.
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
    target.mPayStatus = null;
    target.mTime = null;
    target.mTitlebar = null;
  }
}
