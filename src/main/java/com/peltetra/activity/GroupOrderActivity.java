/*
 * Holds the views of the activity_group_order layout, which its ButterKnife binding fills, and
 * opens GroupPaymentActivity when the pay button is clicked. It loads no data and sets no
 * listeners of its own beyond that one click.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;

public class GroupOrderActivity extends BaseActivity {
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.rl_default)
    RelativeLayout mRlDefault;
    @BindView(R.id.detail)
    TextView mDetail;
    @BindView(R.id.select_address)
    LinearLayout mSelectAddress;
    @BindView(R.id.select_address_null)
    LinearLayout mSelectAddressNull;
    @BindView(R.id.mLine)
    View mMLine;
    @BindView(R.id.cover_photo)
    ImageView mCoverPhoto;
    @BindView(R.id.course_name)
    TextView mCourseName;
    @BindView(R.id.course_priceses)
    TextView mCoursePriceses;
    @BindView(R.id.course_price)
    TextView mCoursePrice;
    @BindView(R.id.ll_nowprice)
    LinearLayout mLlNowprice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.student_num)
    TextView mStudentNum;
    @BindView(R.id.course_item)
    LinearLayout mCourseItem;
    @BindView(R.id.all_goodsprice)
    TextView mAllGoodsprice;
    @BindView(R.id.all_price)
    LinearLayout mAllPrice;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.select_express)
    TextView mSelectExpress;
    @BindView(R.id.express_money)
    TextView mExpressMoney;
    @BindView(R.id.express_price)
    TextView mExpressPrice;
    @BindView(R.id.yunfei)
    LinearLayout mYunfei;
    @BindView(R.id.select_red_packet)
    TextView mSelectRedPacket;
    @BindView(R.id.coupon)
    LinearLayout mCoupon;
    @BindView(R.id.alipay)
    CheckBox mAlipay;
    @BindView(R.id.btn_layout_alipay)
    LinearLayout mBtnLayoutAlipay;
    @BindView(R.id.weixin_pay)
    CheckBox mWeixinPay;
    @BindView(R.id.btn_layout_weixin_pay)
    LinearLayout mBtnLayoutWeixinPay;
    @BindView(R.id.leave_word)
    EditText mLeaveWord;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.total_money)
    TextView mTotalMoney;
    @BindView(R.id.btn_paymoney)
    Button mBtnPaymoney;

    @Override
    public void initView() {
        // Passes false to the base class's setImmBar, where GuanYuWeActivity passes true.
        setImmBar(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        // The layout must contain every id bound above with a matching view type, or binding
        // throws.
        return R.layout.activity_group_order;
    }

    /**
     * The binding class routes debounced clicks on btn_paymoney here; the switch ignores any other
     * id, so binding a second id to this method needs a new case.
     */
    @OnClick(R.id.btn_paymoney)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_paymoney:
                // Starts the payment screen with no extras, so nothing entered on this screen is
                // passed on.
                startActivity(new Intent(mContext,GroupPaymentActivity.class));
                break;
        }
    }
}
