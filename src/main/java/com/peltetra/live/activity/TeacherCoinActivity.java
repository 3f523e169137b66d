/*
 * Lets the user buy teacher coins: a grid shows packages loaded from the server plus one
 * free-entry cell, two check boxes choose between the Alipay and WeChat Pay SDKs, and the pay
 * button sends the choice to the server and passes the returned order data to the matching SDK.
 * initData sets up the views and calls postCoin, which fills the adapter and preselects the first
 * package. After that, grid clicks and the adapter's text watcher (through showEditCoin) keep
 * mCoin and mMoney current. pay_type is set by the check boxes and by their row layouts, and it
 * decides whether paycoin or weiXinPayCoin runs. The Alipay result arrives on a worker thread and
 * is posted to mHandler, which opens the result screen and finishes the activity.
 */
package com.peltetra.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.kecheng.activity.PayResultActivity;
import com.peltetra.kecheng.bean.PayResponse;
import com.peltetra.kecheng.utils.BusRefreshClass;
import com.peltetra.kecheng.utils.PayResult;
import com.peltetra.kecheng.utils.ToolUtils;
import com.peltetra.live.activity.bean.TeacherCoinPayResponse;
import com.peltetra.live.activity.bean.TeacherCoinResponse;
import com.peltetra.tiku.base.GloableConstant;
import com.peltetra.tiku.utils.NetworkUtils;
import com.peltetra.tiku.utils.SPKeyValuesUtils;
import com.peltetra.tiku.utils.SPUtils;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买教师币
 */
public class TeacherCoinActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_main)
    LinearLayout mLlMain;
    @BindView(R.id.list_view)
    GridView mListView;
    @BindView(R.id.alipay)
    CheckBox mAlipay;
    @BindView(R.id.btn_layout_alipay)
    RelativeLayout mBtnLayoutAlipay;
    @BindView(R.id.weixin)
    CheckBox mWeixin;
    @BindView(R.id.btn_layout_weixin_pay)
    RelativeLayout mBtnLayoutWeixinPay;
    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.btnOk)
    Button mBtnOk;
    /**
     * 1 selects Alipay and 2 selects WeChat; while it is still 0 the pay button starts neither
     * payment.
     */
    private int pay_type;
    private Context mContext;
    TeacherCoinAdapter mTeacherCoinAdapter;
    /**
     * Message code that routes the Alipay result into mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String mMoney;//金额
    /**
     * Sent to the server as teacher_coin; the value "0" makes the pay button show a toast instead
     * of paying.
     */
    private String mCoin;//币数
    /**
     * Created only when the network check in initData passes; weiXinPayCoin sends its request
     * through it.
     */
    private IWXAPI iwxapi; //微信支付实例

    @Override
    public int getLayoutID() {
        return R.layout.activity_teacher_coin;
    }

    @Override
    public void initView() {
        setImmBar(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mTitlebar.setRightText("查看详情");
        mTitlebar.setRightResource(getResources().getColor(R.color.text_color6));
        mTitlebar.setTitle("购买教师币");
        mTitlebar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onRight() {
                Intent mintent = new Intent(TeacherCoinActivity.this, CoinRecordActivity.class);
                startActivity(mintent);
            }
        });

        // With no network the page body and pay button are hidden and the method returns early, so
        // the payment API, the listeners and the coin list are never set up.
        if (!NetworkUtils.isNetworkConnected(this)) {
            mLlMain.setVisibility(View.GONE);
            mBtnOk.setVisibility(View.GONE);
            return;
        }
        //微信支付
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");//将应用id注册到微信支付
        // Brings pay_type in line with whichever box the layout starts checked; if both start
        // checked, the second block runs last and WeChat (2) is kept.
        if (mAlipay.isChecked()) {
            mWeixin.setChecked(false);
            mAlipay.setChecked(true);
            pay_type = 1;
        }
        if (mWeixin.isChecked()) {
            mAlipay.setChecked(false);
            mWeixin.setChecked(true);
            pay_type = 2;
        }
        // mContext must be set before the adapter is built and before postCoin creates its
        // MyCallback with it.
        mContext = this;
        mTeacherCoinAdapter = new TeacherCoinAdapter(mContext, this);
        mListView.setAdapter(mTeacherCoinAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTeacherCoinAdapter.setSelection(position);
                mTeacherCoinAdapter.notifyDataSetChanged();
                // For the appended empty free-entry item the price is empty, so both values fall
                // back to "0" and payment stays blocked until showEditCoin supplies a typed
                // amount.
                TeacherCoinResponse.mData mData = (TeacherCoinResponse.mData) parent.getAdapter().getItem(position);
                mMoney = mData.getPay_price();
                mCoin = mData.getTeacher_coin();
                if (TextUtils.isEmpty(mMoney)) {
                    mMoney = "0";
                    mCoin = "0";
                }
                mBtnOk.setText("立即支付" + mMoney + "元");
            }
        });
        mAlipay.setOnClickListener(this);
        mWeixin.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnLayoutAlipay.setOnClickListener(this);
        mBtnLayoutWeixinPay.setOnClickListener(this);
        postCoin();
    }

    /**
     * Created in paycoin's response callback before the payment thread starts; mHandler reuses it
     * both to open PayResultActivity and as the data returned to the caller.
     */
    private Intent intent;
    /**
     * Created while the activity is being built on the main thread, so results posted here from
     * the Alipay worker thread can safely update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw string returned by PayTask.pay; only its resultStatus decides
                    // which branch runs.
                    PayResult result = new PayResult((String) msg.obj);
                    result.getResult();
                    String status = result.getResultStatus();

                    // Status 9000 posts BusRefreshClass to EventBus subscribers and opens
                    // PayResultActivity with flag "success". The coin count is added after that
                    // screen has started, and it goes back to the caller through setResult before
                    // the activity finishes.
                    if (TextUtils.equals(status, "9000")) {
                        EventBus.getDefault().post(new BusRefreshClass());
                        Toast.makeText(TeacherCoinActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        intent.setClass(TeacherCoinActivity.this, PayResultActivity.class);
                        intent.putExtra("flag", "success");
                        startActivity(intent);
                        intent.putExtra("icon", mCoin);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (TextUtils.equals(status, "8000")) {
                        //支付结果确认中
                        Toast.makeText(TeacherCoinActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(status, "4000")) {
                        // Status 4000 opens the result screen with flag "failure" and finishes.
                        // Statuses 8000 and 6001, and any other status, leave the page open.
                        intent.setClass(TeacherCoinActivity.this, PayResultActivity.class);
                        intent.putExtra("flag", "failure");
                        startActivity(intent);
                        finish();
                        Toast.makeText(TeacherCoinActivity.this, "您还未安装支付宝客户端", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(status, "6001")) {
                        Toast.makeText(TeacherCoinActivity.this, "您取消了支付,请重新支付!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Called by the adapter's text watcher with the typed coin count; the price is the coin count
     * divided by 10, so "50" gives mMoney "5.0" and a label of "立即支付5.0元", while "0" gives "0.0".
     */
    public void showEditCoin(String editCoin) {
        mCoin = editCoin;
        float v = Float.parseFloat(editCoin);
        mMoney = String.valueOf(v / 10f);
        mBtnOk.setText("立即支付" + mMoney + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay:
                mWeixin.setChecked(false);
                mAlipay.setChecked(true);
                pay_type = 1;
                break;
            case R.id.weixin:
                mAlipay.setChecked(false);
                mWeixin.setChecked(true);
                pay_type = 2;
                break;
            case R.id.btnOk:
                // mCoin is "0" when the free-entry cell is empty or the chosen item has no price.
                if (mCoin.equals("0")) {
                    Toast.makeText(mContext, "请选择要充值的教师币", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The Alipay path does no client check here; when the client is missing,
                // mHandler's 4000 branch reports it.
                if (pay_type == 1) {
                    paycoin();
                }
                if (pay_type == 2) {
                    if (ToolUtils.isWeChatAppInstalled(mContext)) {
                        weiXinPayCoin();
                    } else {
                        Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Tapping a whole payment row does the same as tapping its check box.
            case R.id.btn_layout_alipay:
                mWeixin.setChecked(false);
                mAlipay.setChecked(true);
                pay_type = 1;
                break;
            case R.id.btn_layout_weixin_pay:
                mAlipay.setChecked(false);
                mWeixin.setChecked(true);
                pay_type = 2;
                break;
        }
    }

    //阿里购买教师币
    private void paycoin() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(mCoin)) {
            Toast.makeText(mContext, "请选择充值金额", Toast.LENGTH_SHORT).show();
        }
        map.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        map.put("pay_type", pay_type);
        map.put("teacher_coin", mCoin);
        Log.e("********map", map.toString());
        GloableConstant.getInstance().startProgressDialog(this);
        // Posts the user id read from SPhelper "tiku_id", along with pay_type and the coin count.
        // When the status is 200, the sign in the response data is the order string handed to
        // PayTask.
        OkHttpUtils.post().url(ApiUrl.PAYCOIN)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("pay_type", "" + pay_type)
                .addParams("teacher_coin", "" + mCoin)
                .addHeader("Authorization", "Bearer no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("TeacherCoinES", data);
                        // Created here so that mHandler has an intent to fill once the payment
                        // result arrives.
                        intent = new Intent();
                        PayResponse payResponse = JSON.parseObject(data, PayResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        GloableConstant.getInstance().setOrder("1");
                        Log.e("********result", payResponse.getStatus_code());
                        if (payResponse.getStatus_code().equals("200")) {
                            final String str = payResponse.getData().getSign();
                            Log.e("*********str", str);
                            // PayTask.pay blocks until the Alipay flow ends, so it runs on its own
                            // thread; passing true lets the SDK show its loading view.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(TeacherCoinActivity.this);
                                    String result = alipay.pay(str, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // Hands the result string to the main-thread handler under
                                    // SDK_PAY_FLAG.
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } else {
                            Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    //微信购买教师币
    private void weiXinPayCoin() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(mCoin)) {
            Toast.makeText(mContext, "请选择充值金额", Toast.LENGTH_SHORT).show();
        }
        map.put("user_id", SPUtils.getSpValues(SPKeyValuesUtils.SP_USER_ID, 1));
        map.put("pay_type", pay_type);
        map.put("teacher_coin", mCoin);
        Log.e("********map", map.toString());
        //添加加载框
        GloableConstant.getInstance().startProgressDialog(this);
        // Sends the same request as paycoin, with pay_type 2, but parses the response as
        // TeacherCoinPayResponse to get the WeChat order fields.
        OkHttpUtils.post().url(ApiUrl.PAYCOIN)
                .addParams("user_id", "" + SPhelper.getString("tiku_id"))
                .addParams("pay_type", "" + pay_type)
                .addParams("teacher_coin", "" + mCoin)
                .addHeader("Authorization", "Bearer no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("TeacherCoinES", data);
                        TeacherCoinPayResponse payResponse = JSON.parseObject(data, TeacherCoinPayResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        GloableConstant.getInstance().setOrder("1");
                        Log.e("********result", payResponse.getStatus_code());
                        if (payResponse.getStatus_code().equals("200")) {
                            // Copies each server-signed field into a PayReq and sends it through
                            // iwxapi; this class does no handling of the WeChat payment result.
                            PayReq request = new PayReq();
                            request.appId = payResponse.getData().getAppid();
                            request.prepayId = payResponse.getData().getPrepayid();
                            request.partnerId = payResponse.getData().getPartnerid();
                            request.packageValue = payResponse.getData().getPack();
                            request.nonceStr = payResponse.getData().getNoncestr();
                            request.timeStamp = payResponse.getData().getTimestamp();
                            request.sign = payResponse.getData().getSign();
                            iwxapi.sendReq(request);
                        }
                    }
                });
    }

    //获取金额列表
    private void postCoin() {
        Map<String, Object> map = new HashMap<String, Object>();
        //添加加载框
        GloableConstant.getInstance().startProgressDialog(this);
        // Fetches the package list; the request has no body parameters.
        OkHttpUtils.post().url(ApiUrl.TEACHER_COIN)
                .addHeader("Authorization", "Bearer no")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String data) {
                        Log.d("TeacherCoinES", data);
                        TeacherCoinResponse mMarkPaperResponse = JSON.parseObject(data, TeacherCoinResponse.class);
                        GloableConstant.getInstance().stopProgressDialog1();
                        // The grid is filled only when the status is 200 and at least one package
                        // comes back.
                        if (mMarkPaperResponse.getStatus_code().equals("200") && mMarkPaperResponse.getData().size() > 0) {
                            // Appends an empty element, which the adapter draws as the free-entry
                            // cell; for example, three packages become four cells, and index 3 is
                            // the one you can type into.
                            mMarkPaperResponse.getData().add(new TeacherCoinResponse.mData());
                            mTeacherCoinAdapter.setmList(mMarkPaperResponse.getData());
                            // Preselects the first package and takes its coin count; the button
                            // label reads that item's price directly, and mMoney is left unset.
                            mTeacherCoinAdapter.setSelection(0);
                            mTeacherCoinAdapter.notifyDataSetChanged();
                            mCoin = mMarkPaperResponse.getData().get(0).getTeacher_coin();
                            mBtnOk.setText("立即支付" + mMarkPaperResponse.getData().get(0).getPay_price() + "元");
                        }
                    }
                });
    }
}
