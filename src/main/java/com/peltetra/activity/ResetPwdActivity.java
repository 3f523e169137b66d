/*
 * Resets the password through an SMS code for the phone number passed in as the "phone" extra.
 * Tapping the code text sends an SMS request only while the countdown is idle, and a status-200
 * reply starts a 60-second countdown that reposts itself on mHandler. The confirm button checks
 * that both new-password fields are filled and equal, then posts mobile, code and new password
 * with the stored user id and token. Success posts a MsgEvent("register") on EventBus and closes
 * the screen; any other status shows the server message. The time field is shared by the countdown
 * and the click handler, where 60 means idle.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.StatusBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity {


    @BindView(R.id.et_oldpwd)
    TextView mEtOldpwd;
    @BindView(R.id.et_newpwd)
    EditText mEtNewpwd;
    @BindView(R.id.et_surepwd)
    EditText mEtSurepwd;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.yan)
    EditText mYan;
    @BindView(R.id.tv_strcode)
    TextView mTvStrcode;
    /**
     * Seconds left in the countdown; 60 means idle and allows a new SMS request.
     */
    private int time = 60;

    /**
     * Created during activity construction, so the countdown runs on the main thread and may touch
     * the view.
     */
    Handler mHandler = new Handler();
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: from 60 the first run shows 59s and reposts; after 60 runs time is 0, and the
            // next run shows the plain resend text and resets time to 60, reopening SMS requests.
            if (time > 0) {

                time--;
                String s = "重新发送（<font color='#245CFF'>" + time + "s</font>）";
                mTvStrcode.setText(Html.fromHtml(s));
                // Reposting itself each second keeps the countdown going until time reaches 0.
                mHandler.postDelayed(mRunnable, 1000);

            } else {
                mTvStrcode.setText("重新发送");
                time = 60;
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_resetpwd;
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
        Intent intent = getIntent();
        String mobile = intent.getStringExtra("phone");
        mEtOldpwd.setText(mobile);
    }

    @OnClick({R.id.tv_strcode, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_strcode:
                String phone = mEtOldpwd.getText().toString().trim();
                // 倒计时结束后才允许再次发送验证码
                if (time == 60) {
                    // A timestamp from DensityUtil.getCurrTime and a double MD5 built from the
                    // fixed string and that timestamp are handed to getData with the phone.
                    String timestamp = DensityUtil.getCurrTime() + "";
                    String s = "SIGN_SALT_PLACEHOLDER";
                    String md5Str = MD5Util.getMD5Str(MD5Util.getMD5Str(s)+ timestamp);
                    getData(phone, timestamp,md5Str);
                }


                break;
            case R.id.btn_ok:

                String newpassword = mEtNewpwd.getText().toString().trim();
                String surepassword = mEtSurepwd.getText().toString().trim();
                String stringcode = mYan.getText().toString().trim();
                // Both fields are checked after trimming, so a password of only spaces counts as
                // empty; the first failed check shows a toast and returns.
                if (TextUtils.isEmpty(newpassword)) {
                    ToastUtil.showShortToast(mContext, "请新输入密码");
                    return;
                }
                if (TextUtils.isEmpty(surepassword)) {
                    ToastUtil.showShortToast(mContext, "请再次输入密码");
                    return;
                }
                if (!newpassword.equals(surepassword)) {

                    ToastUtil.showShortToast(mContext, "两次输入的密码不一致,请重新输入");
                    return;
                }
                postData(newpassword, stringcode);
                break;
        }
    }

    /**
     * The mobile is read again from the view filled in initData; user id and token come from
     * SPhelper.
     */
    private void postData(String newpassword, String stringcode) {
        String mobile = mEtOldpwd.getText().toString().trim();
        OkHttpUtils.post()
                .url(ApiUrl.MYPASSWORDUPDATE)
                .addParams("user_id", SPhelper.getString("userid"))
                .addParams("mobile", mobile)
                .addParams("code", stringcode)
                .addParams("new_password", newpassword)
                .addHeader("token", SPhelper.getString("token"))
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("SetPwdActivityES", response);
                        StatusBean detailBean = JSON.parseObject(response, StatusBean.class);

                        // On success the event goes out before finish, so listeners get it while
                        // this screen closes.
                        if (detailBean.getStatus_code() == 200) {

                            EventBus.getDefault().post(new MsgEvent("register"));
                            finish();


                        } else {
                            ToastUtil.showShortToast(mContext, detailBean.getMessage());
                        }
                    }
                });


    }

    /**
     * Sends the mobile with type "4"; the server message is toasted whatever the status, and the
     * countdown starts only on status 200.
     */
    private void getData(String phone, String timestamp,String sign) {
        String thisapp = DensityUtil.getApplicationName(mContext);

        OkHttpUtils.post()
                .url(ApiUrl.MYSMSSEND)
                .addParams("mobile", phone)
                .addParams("type", "4")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String response) {
                        Log.d("ResetPwdActivity", response);
                        StatusBean bean = JSON.parseObject(response, StatusBean.class);
                        ToastUtil.showShortToast(mContext, bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            // A zero delay makes the first tick run on the next pass of the main
                            // loop, moving time from 60 to 59 and blocking repeat requests.
                            mHandler.postDelayed(mRunnable, 0);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from updating the view after the screen is
        // destroyed.
        mHandler.removeCallbacks(mRunnable);
    }
}
