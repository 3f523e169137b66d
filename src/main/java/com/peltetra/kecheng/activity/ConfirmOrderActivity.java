/*
 * Shows an order-confirmation screen for one course or textbook, places the order and hands
 * payment to Alipay or WeChat. initData reads course_id and type from the intent, shapes the form
 * by type and calls orderConfirm. orderConfirm fills the labels and stores mPrice, mShippingPrice
 * and mCoinMoney, which showTotal combines with the coin switch. The pay button runs createOrder,
 * which checks the form, posts the order and, unless the price is zero, goes on to orderPay;
 * orderPay fetches signed parameters and starts the chosen SDK. Address and coupon pickers report
 * back through onActivityResult, and a new coupon re-runs orderConfirm so the server recomputes
 * the prices.
 */
package com.peltetra.kecheng.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.peltetra.ApiUrl;
import com.peltetra.Constant;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.bean.PayResponse;
import com.peltetra.kecheng.utils.BusRefreshClass;
import com.peltetra.kecheng.utils.PayResult;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

// 确认订单：按 course_id/type 取订单确认信息，下单后用支付宝或微信支付
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Value of msg.what for the Alipay result that the worker thread posts to mHandler;
     * handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request codes that let onActivityResult tell the address picker's reply from the coupon
     * picker's, so the two must stay distinct.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_COUPON = 2;

    @BindView(R.id.express_price)
    TextView mFreight;
    @BindView(R.id.leave_word)
    EditText mLeave;
    @BindView(R.id.teacher_coin_switch)
    ToggleButton mSwitch;
    @BindView(R.id.coin_money)
    TextView mCoin;
    @BindView(R.id.full_cut)
    TextView mFullCut;
    @BindView(R.id.coupon)
    LinearLayout mCoupon;
    @BindView(R.id.select_red_packet)
    TextView mCouponText;
    @BindView(R.id.express_money)
    TextView mShipping;
    @BindView(R.id.total_money)
    TextView mAllPrice;
    @BindView(R.id.select_address)
    LinearLayout mAdress;
    @BindView(R.id.select_address_null)
    LinearLayout mSelectAddress;
    @BindView(R.id.name)
    TextView mPeopleName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.detail)
    TextView mDetail;
    @BindView(R.id.discount)
    LinearLayout mDiscount;
    @BindView(R.id.alipay)
    CheckBox mAlipay;
    @BindView(R.id.weixin_pay)
    CheckBox mWeiXin;
    @BindView(R.id.btn_paymoney)
    Button mButton;
    @BindView(R.id.text_title)
    TextView mDescribe;
    @BindView(R.id.recycle_view)
    RecyclerView mrecyclerView;
    @BindView(R.id.my_phone_num)
    LinearLayout mLL;
    @BindView(R.id.my_phone)
    EditText mMyPhone;
    @BindView(R.id.yunfei)
    LinearLayout mYunFei;
    @BindView(R.id.mLine)
    View mLine;
    @BindView(R.id.all_goodsprice)
    TextView mAllGoods;
    @BindView(R.id.all_price)
    LinearLayout mAll;
    @BindView(R.id.rl_default)
    RelativeLayout mRldfault;
    @BindView(R.id.cover_photo)
    ImageView mCoverPhoto;
    @BindView(R.id.course_name)
    TextView mCourseName;
    @BindView(R.id.course_price)
    TextView mCoursePrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.student_num)
    TextView mStudentNum;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.my_name)
    EditText mMyName;
    @BindView(R.id.my_name_num)
    LinearLayout mMyNameNum;
    @BindView(R.id.my_colleges)
    TextView mMyColleges;
    @BindView(R.id.my_colleges_num)
    LinearLayout mMyCollegesNum;
    @BindView(R.id.my_graduationtime_num)
    RelativeLayout mMyGraduationtimeNum;
    @BindView(R.id.my_teachers)
    EditText mMyTeachers;
    @BindView(R.id.my_teachers_num)
    LinearLayout mMyTeachersNum;
    @BindView(R.id.biye)
    TextView mBiye;

    /**
     * Both come from the intent and go with every request; mType "2" selects the textbook path
     * (address and shipping) and any other value the course path (phone and sign-up fields).
     */
    private String mCourseId;
    private String mType;
    /**
     * Both start empty, so createOrder's TextUtils.isEmpty check sees "no address", and requests
     * send an empty value until the user picks one.
     */
    private String mAddressId = "";
    private String mCouponId = "";
    /**
     * Set from the confirm response and used by showTotal; at order time an mPrice of 0 sends
     * createOrder down the free path instead of payment.
     */
    private double mPrice;
    private double mShippingPrice;
    private double mCoinMoney;
    /**
     * Written when createOrder succeeds and read by orderPay, which runs only after that.
     */
    private String mOrderId;
    /**
     * "1" means Alipay and "2" means WeChat; the default matches the Alipay box that initData
     * checks.
     */
    private String mPayType = "1";
    /**
     * Created and registered in initData; orderPay calls sendReq on it for WeChat payment.
     */
    private IWXAPI iwxapi;

    @Override
    public int getLayoutID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle("确认订单");
        iwxapi = WXAPIFactory.createWXAPI(this, Constant.WXAPP_ID);
        // The app must be registered with its app id before orderPay's sendReq can reach WeChat.
        iwxapi.registerApp(Constant.WXAPP_ID);
        mCourseId = getIntent().getStringExtra("course_id");
        mType = getIntent().getStringExtra("type");
        mAlipay.setChecked(true);
        // Prefills the sign-up fields from saved preferences; createOrder reads whatever the user
        // has left in them.
        mMyName.setText(SPhelper.getString("name"));
        mMyPhone.setText(SPhelper.getString("phone"));
        mMyColleges.setText(SPhelper.getString("school"));
        mBiye.setText(SPhelper.getString("graduateTime"));
        // 教材（type 2）需要收货地址，课程填写手机号和报名信息
        boolean isBook = "2".equals(mType);
        mYunFei.setVisibility(isBook ? View.VISIBLE : View.GONE);
        // The filled address card stays hidden until an address exists, either picked in
        // AddressListActivity or taken from the server default in orderConfirm.
        mAdress.setVisibility(View.GONE);
        mSelectAddress.setVisibility(isBook ? View.VISIBLE : View.GONE);
        mLL.setVisibility(isBook ? View.GONE : View.VISIBLE);
        mMyNameNum.setVisibility(isBook ? View.GONE : View.VISIBLE);
        mMyCollegesNum.setVisibility(isBook ? View.GONE : View.VISIBLE);
        mMyGraduationtimeNum.setVisibility(isBook ? View.GONE : View.VISIBLE);
        mMyTeachersNum.setVisibility(isBook ? View.GONE : View.VISIBLE);
        mrecyclerView.setVisibility(View.GONE);
        // First load of prices; the coupon id is still empty here.
        orderConfirm();
    }

    @Override
    public void initListener() {
        mAdress.setOnClickListener(this);
        mSelectAddress.setOnClickListener(this);
        mCoupon.setOnClickListener(this);
        mMyGraduationtimeNum.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mAlipay.setOnClickListener(this);
        mWeiXin.setOnClickListener(this);
        // Toggling the coin switch only recomputes the total locally and sends no request.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showTotal();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_address:
            case R.id.select_address_null:
                startActivityForResult(new Intent(this, AddressListActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.coupon:
                startActivityForResult(new Intent(this, MyCouponActivity.class), REQUEST_COUPON);
                break;
            case R.id.my_graduationtime_num:
                // Offers six graduation years starting two before the current one: if the current
                // year is Y, the list is Y-2 through Y+3.
                final String[] years = new String[6];
                int year = Calendar.getInstance().get(Calendar.YEAR);
                for (int i = 0; i < years.length; i++) {
                    years[i] = String.valueOf(year - 2 + i);
                }
                new AlertDialog.Builder(this).setTitle("毕业时间").setItems(years, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the label changes; createOrder sends its text as graduationtime.
                        mBiye.setText(years[i]);
                    }
                }).show();
                break;
            case R.id.alipay:
                // The two checkboxes act as a radio pair. A click has already toggled the clicked
                // box, so setChecked(true) keeps it checked even when it was checked before, and
                // the other box is cleared.
                mPayType = "1";
                mAlipay.setChecked(true);
                mWeiXin.setChecked(false);
                break;
            case R.id.weixin_pay:
                mPayType = "2";
                mWeiXin.setChecked(true);
                mAlipay.setChecked(false);
                break;
            case R.id.btn_paymoney:
                createOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen address only updates the card; orderConfirm is not called, so shipping and
        // the total stay as last fetched.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            mAddressId = data.getStringExtra("address_id");
            mPeopleName.setText(data.getStringExtra("name"));
            mPhone.setText(data.getStringExtra("phone"));
            mDetail.setText(data.getStringExtra("detail"));
            mAdress.setVisibility(View.VISIBLE);
            mSelectAddress.setVisibility(View.GONE);
        }
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
            // The coupon is not applied locally; orderConfirm sends coupon_id so the server
            // returns the discounted figures.
            mCouponId = data.getStringExtra("coupon_id");
            orderConfirm();
        }
    }

    /**
     * Turns a server amount into a number and never throws: "12.50" gives 12.5, while null, "" or
     * "abc" give 0.
     */
    private static double toDouble(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Payable = price + shipping - coins (when the switch is on), floored at 0. For example, price
     * 10, shipping 5 and coins 20 give -5, shown as ￥0.00; with the switch off it shows ￥15.00.
     * coupons_money is not subtracted here.
     */
    private void showTotal() {
        double total = mPrice + mShippingPrice - (mSwitch.isChecked() ? mCoinMoney : 0);
        if (total < 0) {
            total = 0;
        }
        mAllPrice.setText("￥" + String.format("%.2f", total));
    }

    //订单确认信息
    private void orderConfirm() {
        // The loading dialog opened here is closed first thing in paseData.
        GloableConstant.getInstance().showmeidialog(this);
        OkHttpUtils.post().url(ApiUrl.DETAILSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("id", mCourseId + "")
                .addParams("type", mType + "")
                .addParams("coupon_id", mCouponId)
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                GloableConstant.getInstance().stopProgressDialog1();
                JSONObject result = JSON.parseObject(s);
                // A non-200 status or missing data only shows a toast; the previous figures and
                // total stay on screen.
                if (!"200".equals(result.getString("status_code")) || result.getJSONObject("data") == null) {
                    Toast.makeText(mContext, "获取订单信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject data = result.getJSONObject("data");
                Glide.with(mContext).load(data.getString("images")).into(mCoverPhoto);
                mCourseName.setText(data.getString("name"));
                mDescribe.setText(data.getString("name"));
                mCoursePrice.setText("￥" + data.getString("price"));
                mOriginalPrice.setText("￥" + data.getString("market_price"));
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the market price shows crossed out.
                mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mStudentNum.setText(data.getIntValue("buy_num") + "人已购买");
                // The total is built from pay_price, while the price label shows price; shipping
                // and coin amounts are stored for showTotal and createOrder.
                mPrice = toDouble(data.getString("pay_price"));
                mShippingPrice = toDouble(data.getString("shipping_price"));
                mCoinMoney = toDouble(data.getString("teacher_coin"));
                mAllGoods.setText("￥" + data.getString("price"));
                mFreight.setText("￥" + String.format("%.2f", mShippingPrice));
                mShipping.setText("运费：￥" + String.format("%.2f", mShippingPrice));
                mCoin.setText("-￥" + String.format("%.2f", mCoinMoney));
                // The coupon discount is only displayed and never stored.
                mFullCut.setText("-￥" + String.format("%.2f", toDouble(data.getString("coupons_money"))));
                mCouponText.setText(TextUtils.isEmpty(data.getString("coupon_name")) ? "请选择" : data.getString("coupon_name"));
                JSONObject address = data.getJSONObject("address");
                // The server's default address is used only for textbooks and only while no
                // address is set. A re-fetch after choosing a coupon therefore never overwrites an
                // address the user picked.
                if ("2".equals(mType) && TextUtils.isEmpty(mAddressId) && address != null && address.getString("id") != null) {
                    mAddressId = address.getString("id");
                    mPeopleName.setText(address.getString("consignee"));
                    mPhone.setText(address.getString("mobile"));
                    mDetail.setText(address.getString("address"));
                    mAdress.setVisibility(View.VISIBLE);
                    mSelectAddress.setVisibility(View.GONE);
                }
                // Recompute after every response, because all three stored amounts may have
                // changed.
                showTotal();
            }
        });
    }

    //下单
    private void createOrder() {
        // Validation depends on type: a textbook needs an address and a course needs a phone
        // number. Name, school and referrer are sent unchecked.
        if ("2".equals(mType) && TextUtils.isEmpty(mAddressId)) {
            Toast.makeText(mContext, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!"2".equals(mType) && TextUtils.isEmpty(mMyPhone.getText())) {
            Toast.makeText(mContext, "请填写手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        GloableConstant.getInstance().showmeidialog(this);
        // integral carries the coin amount as text only when the switch is on (5.0 becomes "5.0");
        // otherwise it is "0".
        OkHttpUtils.get().url(ApiUrl.CONFIRMORDERSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("id", mCourseId + "")
                .addParams("integral", mSwitch.isChecked() ? String.valueOf(mCoinMoney) : "0")
                .addParams("pay_type", mPayType)
                .addParams("type", mType + "")
                .addParams("address_id", mAddressId)
                .addParams("coupon_id", mCouponId)
                .addParams("remark", mLeave.getText().toString())
                .addParams("mobile", mMyPhone.getText().toString())
                .addParams("name", mMyName.getText().toString())
                .addParams("school", mMyColleges.getText().toString())
                .addParams("graduationtime", mBiye.getText().toString())
                .addParams("RefPeople", mMyTeachers.getText().toString())
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                GloableConstant.getInstance().stopProgressDialog1();
                JSONObject result = JSON.parseObject(s);
                if ("200".equals(result.getString("status_code")) && result.getJSONObject("data") != null) {
                    // Keeps the order id for orderPay, then posts BusRefreshClass so subscribers
                    // refresh even if payment is never finished.
                    mOrderId = result.getJSONObject("data").getString("order_id");
                    EventBus.getDefault().post(new BusRefreshClass());
                    // 免费课程下单即领取成功，无需支付
                    if (mPrice == 0) {
                        Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("flag", "success");
                        startActivity(intent);
                        finish();
                    } else {
                        orderPay();
                    }
                } else {
                    // The user stays on the page; pressing pay again runs createOrder from the
                    // start.
                    Toast.makeText(mContext, "下单失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //订单支付
    private void orderPay() {
        GloableConstant.getInstance().showmeidialog(this);
        // Requests the signed payment parameters for mOrderId with the pay type currently
        // selected; az_pay is always "1".
        OkHttpUtils.post().url(ApiUrl.PAYSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", mOrderId + "")
                .addParams("pay_type", mPayType)
                .addParams("type", mType + "")
                .addParams("az_pay", "1")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                GloableConstant.getInstance().stopProgressDialog1();
                PayResponse payResponse = JSON.parseObject(s, PayResponse.class);
                if (!"200".equals(payResponse.getStatus_code())) {
                    Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For Alipay, PayTask.pay blocks until the user leaves the payment UI, so it runs
                // on a new thread and returns its result string to the main thread through
                // mHandler.
                if (mPayType.equals("1")) {
                    final String str = payResponse.getData().getSign();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = new PayTask(ConfirmOrderActivity.this).pay(str, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                } else {
                    // For WeChat the seven server-supplied fields are copied into PayReq as-is.
                    // Nothing in this class closes the page or shows a result after a WeChat
                    // payment.
                    PayReq req = new PayReq();
                    req.appId = payResponse.getData().getAppid();
                    req.prepayId = payResponse.getData().getPrepayid();
                    req.partnerId = payResponse.getData().getPartnerid();
                    req.packageValue = payResponse.getData().getPack();
                    req.timeStamp = payResponse.getData().getTimestamp();
                    req.nonceStr = payResponse.getData().getNoncestr();
                    req.sign = payResponse.getData().getSign();
                    // A false return from sendReq is reported as WeChat not being installed.
                    if (!iwxapi.sendReq(req)) {
                        Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Intent intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                // Status 9000 counts as success: it refreshes subscribers and opens the success
                // page. 6001 only shows a cancel toast and keeps the page open for another
                // attempt. Any other status opens the failure page, and both non-cancel paths
                // finish this activity.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new BusRefreshClass());
                    intent.putExtra("flag", "success");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(ConfirmOrderActivity.this, "您取消了支付,请重新支付!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    intent.putExtra("flag", "failure");
                }
                startActivity(intent);
                finish();
            }
        }
    };
}
