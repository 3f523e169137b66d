/*
 * Shows the detail of one order, fetched from the server by the order id passed in the launching
 * intent, and lets the user pay for it, open its courier tracking or move on to commenting on it.
 * initData reads the intent extras, sets a first button state from the "status" extra, registers
 * click listeners and then calls orderDetail, whose callback fills the views and stores type,
 * pay_type, courier and name for later use. onClick reads those fields, so paying or opening
 * tracking depends on the detail response having arrived. orderPay posts a payment request; with
 * pay_type "1" it runs Alipay on a worker thread and passes the result to mHandler on the main
 * thread, and with pay_type "2" it sends a WeChat PayReq through the API registered in initData.
 */
package com.peltetra.kecheng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltetra.ApiUrl;
import com.peltetra.Constant;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.bean.OrderDatailResponse;
import com.peltetra.kecheng.bean.PayResponse;
import com.peltetra.kecheng.utils.BusRefreshClass;
import com.peltetra.kecheng.utils.PayResult;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Order detail screen; it is a click listener for its own views, and a single onClick decides what
 * the button and logistics row do from the button text, the intent extras and the server fields.
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views filled by ButterKnife.bind in onCreate; each id has to exist in the activity layout,
     * since ButterKnife fails on a missing required view.
     */
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.book_img)
    ImageView mBookImg;
    @BindView(R.id.book_name)
    TextView mBookName;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.number)
    TextView mNum;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.my_phone)
    TextView mPhone1;
    @BindView(R.id.my_phone_num)
    LinearLayout mPhoneNum;
    @BindView(R.id.detail)
    TextView mAddress;
    @BindView(R.id.copy)
    TextView mCopy;
    @BindView(R.id.logistics)
    LinearLayout mLogistics;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.pay_mode)
    TextView mMode;
    @BindView(R.id.shipping_mode)
    TextView mShipping;
    @BindView(R.id.card_price)
    TextView mCard;
    @BindView(R.id.teacher_coin_mode)
    TextView mTeacherCoin;
    @BindView(R.id.shipping_price)
    TextView mShippingPrice;
    @BindView(R.id.all_price)
    TextView mAllPrice;
    @BindView(R.id.shop_price)
    TextView mShopPrice;
    @BindView(R.id.express_money)
    TextView mExpressMoney;
    @BindView(R.id.total_money)
    TextView mTotalMoney;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.btn_paymoney)
    Button mButton;
    @BindView(R.id.logistics_status)
    TextView mLogisticsStataus;
    @BindView(R.id.logistics_time)
    TextView mLogisticsTime;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.select_address)
    LinearLayout mSelectAddress;
    @BindView(R.id.my_name)
    EditText mMyName;
    @BindView(R.id.my_colleges)
    EditText mMyColleges;
    @BindView(R.id.my_graduationtime)
    EditText mMyGraduationtime;
    @BindView(R.id.my_teachers)
    EditText mMyTeachers;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text)
    RelativeLayout textView;
    @BindView(R.id.shop_all_price)
    TextView mShopAllPrice;
    @BindView(R.id.shop_all_price1)
    TextView mShopAllPrice1;
    @BindView(R.id.delivery_style)
    RelativeLayout mDeliveryStyle;
    @BindView(R.id.all_goods)
    LinearLayout mAllGoods;
    @BindView(R.id.all_goodprice)
    RelativeLayout mAllGoodPrice;
    private Context mContext;
    /**
     * Order id from the intent extra, sent to the detail request, the pay request and the comment
     * screen; if the extra is absent it stays null and is sent as the text "null".
     */
    private String order_id;
    /**
     * Order type from the detail response ("2" shows the address block when there are no gift
     * books), sent again by orderPay.
     */
    private String type;
    /**
     * Payment channel from the detail response: "1" selects Alipay and "2" WeChat in orderPay and
     * in the pay mode label.
     */
    private String pay_type;
    private String image_url;
    private String company;
    /**
     * Invoice number from the detail response, handed to LogisticsDetailActivity; it is null until
     * that response is parsed.
     */
    private String courier;
    /**
     * Intent extra; for statuses "4", "5" and "6" only the value "1" shows the logistics row.
     */
    private String tag;
    private String status;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Intent extra; when it is "1", pressing the button always starts payment, whatever the status
     * extra says.
     */
    private String mConfirm;
    /**
     * Intent extra passed on unchanged to MyOrderCommentActivity.
     */
    private String flag;
    /**
     * One Intent reused for every screen this activity starts; setClass changes the target, but
     * extras put by earlier navigations stay on it.
     */
    private Intent intent;
    /**
     * Phone number from the intent, shown only in the phone-only layout used when there are no
     * gift books and the type is not "2".
     */
    private String mobile;
    /**
     * WeChat API handle, created and registered in initData and used by orderPay for pay_type "2".
     */
    private IWXAPI iwxapi;
    /**
     * Read from the "tiku_id" preference; the requests themselves send the "userid" preference as
     * user_id.
     */
    private String user_id;
    private String mName1;
    private String mSchool;
    private String mGraduationtime;
    private String mRefPeople;
    /**
     * Name of the first goods item, set by the detail response and passed to the comment screen.
     */
    private String name;

    /**
     * Left empty; listeners are registered at the end of initData instead.
     */
    @Override
    public void initListener() {

    }
    /**
     * Runs the setup sequence: WeChat registration, reading extras, initial button state,
     * listeners, and finally the detail request, whose asynchronous callback later overwrites much
     * of what is set here.
     */
    @Override
    public void initData() {
        mTitlebar.setTitle("订单详情");
        mContext = this;
        // Registering here, before any payment, means the WeChat branch of orderPay can send its
        // request through this handle.
        iwxapi = WXAPIFactory.createWXAPI(this, Constant.WXAPP_ID);
        iwxapi.registerApp(Constant.WXAPP_ID);
        intent = new Intent();
        user_id = SPhelper.getString("tiku_id");

        // The name, school, graduation time and referrer extras are only read when "mobile" is
        // present; otherwise those fields stay null when passed to the EditTexts below.
        if (MyOrderDetailActivity.this.getIntent().getStringExtra("mobile") != null) {
            mobile = MyOrderDetailActivity.this.getIntent().getStringExtra("mobile");
            mName1 = MyOrderDetailActivity.this.getIntent().getStringExtra("name");
            mSchool = MyOrderDetailActivity.this.getIntent().getStringExtra("school");
            mGraduationtime = MyOrderDetailActivity.this.getIntent().getStringExtra("graduationtime");
            mRefPeople = MyOrderDetailActivity.this.getIntent().getStringExtra("RefPeople");
        }
        mMyName.setText(mName1);
        mMyColleges.setText(mSchool);
        mMyGraduationtime.setText(mGraduationtime);
        mMyTeachers.setText(mRefPeople);

        // order_id has to be set before orderDetail runs at the end of this method, because the
        // request reads it.
        if (MyOrderDetailActivity.this.getIntent().getStringExtra("order_id") != null) {
            order_id = MyOrderDetailActivity.this.getIntent().getStringExtra("order_id");
        }
        if (MyOrderDetailActivity.this.getIntent().getStringExtra("tag") != null) {
            tag = MyOrderDetailActivity.this.getIntent().getStringExtra("tag");
            Log.e("*********tag", tag);
        }
        if (MyOrderDetailActivity.this.getIntent().getStringExtra("confirm") != null) {
            mConfirm = MyOrderDetailActivity.this.getIntent().getStringExtra("confirm");
            Log.e("*********confirm", mConfirm);
        }
        if (MyOrderDetailActivity.this.getIntent().getStringExtra("flag") != null) {
            flag = MyOrderDetailActivity.this.getIntent().getStringExtra("flag");
        }
        if (MyOrderDetailActivity.this.getIntent().getStringExtra("status") != null) {
            status = MyOrderDetailActivity.this.getIntent().getStringExtra("status");
            Log.e("********status", status);
            // Sets a first button state from the status extra before the server answers. Example:
            // status "4" with tag "1" shows "待收货" and the logistics row. A status outside these
            // five cases leaves the button and row as laid out.
            switch (status) {
                case "1":           //待付款
                    // This listener is set again after the switch; registering again replaces it,
                    // so the button ends up with the same single listener.
                    mButton.setOnClickListener(MyOrderDetailActivity.this);
                    mButton.setText("去支付");
                    mLogistics.setVisibility(View.GONE);
                    break;
                case "2":           //待收货
                    // The listener registered after this switch makes the view clickable again, as
                    // View.setOnClickListener does; onClick then does nothing for status "2"
                    // unless confirm is "1".
                    mButton.setClickable(false);
                    mButton.setText("待收货");
                    mLogistics.setVisibility(View.GONE);
                    break;
                case "4":
                    mButton.setClickable(false);
                    mButton.setText("待收货");
                    Log.e("*********tag", tag);
                    if (tag.equals("1")) {
                        mLogistics.setVisibility(View.VISIBLE);
                    } else {
                        mLogistics.setVisibility(View.GONE);
                    }
                    break;
                case "5":           //去评价
                    mButton.setClickable(true);
                    mButton.setOnClickListener(this);
                    mButton.setText("去评价");
                    Log.e("*********tag", tag);
                    if (tag.equals("1")) {
                        mLogistics.setVisibility(View.VISIBLE);
                    } else {
                        mLogistics.setVisibility(View.GONE);
                    }
                    break;
                case "6":
                    mButton.setClickable(false);
                    mButton.setText("已完成");
                    Log.e("*********tag", tag);
                    if (tag.equals("1")) {
                        mLogistics.setVisibility(View.VISIBLE);
                    } else {
                        mLogistics.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // Listeners go on after the switch so every status case gets them; mCopy and
        // mSelectAddress have no case in onClick, so their clicks change nothing.
        mCopy.setOnClickListener(this);
        mLogistics.setOnClickListener(this);
        mButton.setOnClickListener(this);
        mSelectAddress.setOnClickListener(this);
        // Started last, after the extras and listeners; the reply arrives later on the callback.
        orderDetail();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_paymoney:
                // "已完成" is the text written by orderDetail for server statuses other than "1", "2",
                // "4" and "5".
                // It wins over the "confirm" and "status" extras.
                if (mButton.getText().equals("已完成")) {
                    finish();
                } else {
                    if (mConfirm != null && mConfirm.equals("1")) {
                        orderPay();
                    } else if (this.getIntent().getStringExtra("status") != null) {
                        if (this.getIntent().getStringExtra("status").equals("1")) {
                            orderPay();
                        } else if (MyOrderDetailActivity.this.getIntent().getStringExtra("status").equals("5")) {
                            // The reused intent carries order_id, flag and name; name is null if
                            // the detail response has not been parsed yet.
                            this.intent.setClass(this, MyOrderCommentActivity.class);
                            this.intent.putExtra("order_id", order_id);
                            this.intent.putExtra("flag", flag);
                            this.intent.putExtra("name", name);
                            startActivity(this.intent);
                        }
                    }
                }

                break;
            case R.id.logistics:
                // Opens tracking with the invoice number stored from the detail response.
                this.intent.setClass(this, LogisticsDetailActivity.class);
                this.intent.putExtra("courier", courier);
                startActivity(this.intent);
                break;
        }

    }


    //订单详情列表
    private void orderDetail() {
        // Posts user_id, order_id and the token header to the order detail endpoint; the callback
        // parses the body into OrderDatailResponse and fills the screen. The local map is built
        // from the "tiku_id" preference and only logged; the request sends "userid".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SPhelper.getString("tiku_id"));
        map.put("order_id", order_id);
        Log.e("*******map", map.toString());
        // The progress dialog shown here is closed inside the callback, right after the body is
        // parsed.
        GloableConstant.getInstance().showmeidialog(this);
        OkHttpUtils.post().url(ApiUrl.ORDERDETAILSSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", order_id + "")
                .addHeader("token", SPhelper.getString("token"))
                .build().execute(new MyCallback(mContext) {
            @Override
            public void paseData(String s) {
                Log.d("MyOrderDetailES", s);
                OrderDatailResponse orderDatailResponse = JSON.parseObject(s, OrderDatailResponse.class);
                GloableConstant.getInstance().stopProgressDialog1();
                Log.e("**********resultzzzz", orderDatailResponse.getData().toString());
                // Views are filled only when status_code is "200"; any other code leaves the
                // screen as initData left it, and the dialog is already closed.
                if (orderDatailResponse.getStatus_code().equals("200")) {
                    mLogisticsStataus.setText(orderDatailResponse.getData().getExpress_check_info().getContext());
                    mLogisticsTime.setText(orderDatailResponse.getData().getExpress_check_info().getTime());
                    if (orderDatailResponse.getData().getType().equals("2")) {
                        Glide.with(mContext).load(orderDatailResponse.getData().getGoods().get(0).getImages()).into(mBookImg);
                    } else {
                        Glide.with(mContext).load(orderDatailResponse.getData().getGoods().get(0).getImages()).into(mBookImg);
                    }
                    // Only the first goods entry drives the top card; the goods list has to hold
                    // at least one item for these lines.
                    mBookName.setText(orderDatailResponse.getData().getGoods().get(0).getGoods_name());
                    name = orderDatailResponse.getData().getGoods().get(0).getGoods_name();
                    mPrice.setText("￥" + orderDatailResponse.getData().getGoods().get(0).getPrice());
                    mShopPrice.setText("￥" + orderDatailResponse.getData().getGoods().get(0).getMarket_price());
                    // setFlags replaces the paint flags with exactly these two, striking through
                    // the market price while keeping anti-aliasing.
                    mShopPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    mNum.setText("x" + orderDatailResponse.getData().getGoods().get(0).getGoods_num());
                    mOrderNum.setText(orderDatailResponse.getData().getOrder_sn());
                    // Stored because orderPay sends it back as the "type" parameter.
                    type = orderDatailResponse.getData().getType();
                    Log.e("*********type", type);

                    // The server status replaces the button text set from the "status" extra.
                    // Statuses other than "1", "2", "4" and "5" show "已完成", and pressing the
                    // button then only closes the screen.
                    if (orderDatailResponse.getData().getStatus().equals("1")) {
                        // mLayout is visible only while the order is unpaid; for every other
                        // status it keeps its space but is hidden.
                        mLayout.setVisibility(View.VISIBLE);
                        mButton.setText("去支付");
                    } else {
                        mLayout.setVisibility(View.INVISIBLE);
                        String serverStatus = orderDatailResponse.getData().getStatus();
                        if (serverStatus.equals("5")) {
                            mButton.setText("去评价");
                        } else if (serverStatus.equals("2") || serverStatus.equals("4")) {
                            mButton.setText("待收货");
                        } else {
                            mButton.setText("已完成");
                        }
                    }
                    // Chooses one of three layouts: any gift books give the gift list plus address
                    // and delivery rows; no gift books and type "2" give the address block only;
                    // otherwise the phone-only layout using the mobile extra.
                    if (orderDatailResponse.getData().getGive_books().size() > 0) {
                        Log.e("TAG", "sdsdsdsdsd111");
                        textView.setVisibility(View.VISIBLE);
                        mAllGoods.setVisibility(View.VISIBLE);
                        mAllGoodPrice.setVisibility(View.GONE);
                        mName.setText(orderDatailResponse.getData().getConsignee());
                        mPhone.setText(orderDatailResponse.getData().getMobile());
                        mOrderNum.setText(orderDatailResponse.getData().getOrder_sn());
                        // Province, city, county and street are joined with no separator, e.g. a
                        // province, city, county and street run together as one string.
                        mAddress.setText(orderDatailResponse.getData().getProvince() + orderDatailResponse.getData().getCity() + orderDatailResponse.getData().getCounty() + orderDatailResponse.getData().getAddress());
                        mView.setVisibility(View.VISIBLE);
                        mDeliveryStyle.setVisibility(View.VISIBLE);
                        mPhoneNum.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mView.setVisibility(View.VISIBLE);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        // Each gift book row shows its image, book name and "￥" price; the list is
                        // the same object the response holds.
                        mRecyclerView.setAdapter(new CommonAdapter<OrderDatailResponse.mGive_Books>(mContext, R.layout.item_give_book_layout, orderDatailResponse.getData().getGive_books()) {
                            @Override
                            protected void convert(ViewHolder holder, OrderDatailResponse.mGive_Books item, int position) {
                                ImageView imageView = holder.getConvertView().findViewById(R.id.give_image);
                                // Loaded with the small default options from GloableConstant,
                                // applied before the image arrives or if it fails.
                                Glide.with(mContext).load(item.getImages()).apply(GloableConstant.getInstance().getDefaultOptionssmall()).into(imageView);
                                holder.setText(R.id.give_name, item.getBook_name());
                                holder.setText(R.id.give_price, "￥" + item.getPrice());
                            }
                        });
                        Log.e("TAG", "sdsdsdsdsd2222");
                    } else {
                        if (orderDatailResponse.getData().getType().equals("2")) {
                            mView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            mName.setText(orderDatailResponse.getData().getConsignee());
                            mPhone.setText(orderDatailResponse.getData().getMobile());
                            mAddress.setText(orderDatailResponse.getData().getProvince() + orderDatailResponse.getData().getCity() + orderDatailResponse.getData().getCounty() + orderDatailResponse.getData().getAddress());
                        } else {
                            mAllGoods.setVisibility(View.GONE);
                            mAllGoodPrice.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                            mDeliveryStyle.setVisibility(View.GONE);
                            mView.setVisibility(View.GONE);
                            mPhoneNum.setVisibility(View.VISIBLE);
                            mPhone1.setText(mobile);
                        }
                    }

                    // Only "1" and "2" change the pay mode label; any other value leaves the text
                    // from the layout.
                    if (orderDatailResponse.getData().getPay_type().equals("1")) {
                        mMode.setText("支付宝");
                    } else if (orderDatailResponse.getData().getPay_type().equals("2")) {
                        mMode.setText("微信");
                    }

                    company = orderDatailResponse.getData().getExpress_company();
                    courier = orderDatailResponse.getData().getInvoice_no();
                    Log.d("MyOrderDetailES", "Invoice_no" + orderDatailResponse.getData().getInvoice_no());
                    image_url = orderDatailResponse.getData().getGoods().get(0).getImages();
                    // Decides the Alipay or WeChat branch in orderPay, so payment needs this
                    // response first.
                    pay_type = orderDatailResponse.getData().getPay_type();
                    Log.e("*********pay_type", pay_type);
                    mShipping.setText(orderDatailResponse.getData().getExpress_company());
                    // Coupon and integral values are shown as deductions with a leading minus,
                    // e.g. a coupon of 5 shows "-￥5".
                    mCard.setText("-￥" + orderDatailResponse.getData().getCoupons_money());
                    mTeacherCoin.setText("-￥" + orderDatailResponse.getData().getIntegral());
                    // An empty remark shows "暂无"; any other remark is shown as sent.
                    if (orderDatailResponse.getData().getRemark().equals("")){
                        mContent.setText("暂无");
                    }else {
                        mContent.setText(orderDatailResponse.getData().getRemark());
                    }
                    // Shipping and the paid total each appear in two places; keep both pairs in
                    // step when changing the format.
                    mShippingPrice.setText("￥" + orderDatailResponse.getData().getShipping_price());
                    mExpressMoney.setText("运费：￥" + orderDatailResponse.getData().getShipping_price());
                    mAllPrice.setText("￥" + orderDatailResponse.getData().getPay_price());
                    mTotalMoney.setText("￥" + orderDatailResponse.getData().getPay_price());
                    // Both goods total labels show the first item's unit price, e.g. a first item
                    // of price 39 shows "￥39".
                    mShopAllPrice.setText("￥" + orderDatailResponse.getData().getGoods().get(0).getPrice());
                    mShopAllPrice1.setText("￥" + orderDatailResponse.getData().getGoods().get(0).getPrice());
                }
            }
        });


    }
//订单支付
    private void orderPay() {
        // Posts the payment request with user_id from the "userid" preference, order_id, pay_type,
        // type, az_pay "1" and the token header. pay_type and type come from the detail response;
        // before it arrives they are null and are sent as the text "null". The local parmap is
        // only logged.
        Map<String, String> parmap = new HashMap<>();
        parmap.put("user_id", user_id);
        parmap.put("order_id", order_id);
        parmap.put("pay_type", pay_type);
        parmap.put("type", type);
        parmap.put("az_pay", "1");
        Log.e("*********parmap", parmap.toString());
        GloableConstant.getInstance().showmeidialog(this);
        OkHttpUtils.post().url(ApiUrl.PAYSZSB)
                .addParams("user_id", SPhelper.getString("userid") + "")
                .addParams("order_id", order_id + "")
                .addParams("pay_type", pay_type + "")
                .addParams("type", type + "")
                .addParams("az_pay", "1")
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String s) {
                        Log.d("MyOrderDetailES", "支付" + s);
                        PayResponse payResponse = JSON.parseObject(s, PayResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // The order flag in GloableConstant is set to "2" before status_code is
                        // checked, so it is set on failed requests as well.
                        GloableConstant.getInstance().setOrder("2");
                        if (payResponse.getStatus_code().equals("200")) {
                            // For Alipay the server's signed order string goes to PayTask.pay,
                            // which blocks until the Alipay flow ends, so it runs on a new thread
                            // rather than the main thread.
                            if (pay_type.equals("1")) {
                                final String str = payResponse.getData().getSign();
                                Log.e("*********str", str);
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(MyOrderDetailActivity.this);
                                        String result = alipay.pay(str, true);
                                        // The result string is wrapped with SDK_PAY_FLAG and
                                        // posted to mHandler so the screen is only touched back on
                                        // the main thread.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread thread = new Thread(payRunnable);
                                thread.start();
                            }
                            // For WeChat every PayReq field is copied from the server response;
                            // sendReq passes the request to the WeChat app and this screen gets no
                            // result here.
                            if (pay_type.equals("2")) {
                                final PayReq req = new PayReq();
                                req.appId = payResponse.getData().getAppid();
                                req.prepayId = payResponse.getData().getPrepayid();
                                req.partnerId = payResponse.getData().getPartnerid();
                                req.packageValue = payResponse.getData().getPack();
                                req.timeStamp = payResponse.getData().getTimestamp();
                                req.nonceStr = payResponse.getData().getNoncestr();
                                req.sign = payResponse.getData().getSign();
                                iwxapi.sendReq(req);
                            }
                        } else {
                            // Any status_code other than "200" shows only this toast; the screen
                            // stays open and the button can be pressed again.
                            Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public int getLayoutID() {
        // Layout id used for this activity's screen.
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    /**
     * Created with no Looper argument during construction, so it runs on the main thread and can
     * start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages tagged SDK_PAY_FLAG are handled; PayResult parses the Alipay result
            // string into its resultStatus.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Posts a BusRefreshClass event on the default EventBus for any subscribers
                    // before leaving for the success page.
                    EventBus.getDefault().post(new BusRefreshClass());
                    Toast.makeText(MyOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // Reuses the shared intent, so extras added by earlier navigations from this
                    // screen travel with it.
                    intent.setClass(MyOrderDetailActivity.this, PayResultActivity.class);
                    intent.putExtra("flag", "success");
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // 判断resultStatus 为 "8000"则代表支付结果确认中
                    Toast.makeText(MyOrderDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    // Code "4000" opens the result page with flag "failure" and closes this
                    // screen; the toast is still shown after finish.
                    intent.setClass(MyOrderDetailActivity.this, PayResultActivity.class);
                    intent.putExtra("flag", "failure");
                    startActivity(intent);
                    finish();
                    Toast.makeText(MyOrderDetailActivity.this, "您还未安装支付宝客户端", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Cancel keeps the screen open so the user can press the button again; any
                    // code not listed here is ignored.
                    Toast.makeText(MyOrderDetailActivity.this, "您取消了支付,请重新支付!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field of this class; none of them is set before
        // this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
