/*
 * Drives a sign-in screen with two panels the user switches between: a phone-and-password form and
 * a phone-and-SMS-code form. onViewClicked validates each click, then calls login, getSmsCode or
 * SmsCheck to post to the server. A successful login saves the user fields through SPhelper, may
 * register a push alias, opens MainActivity and closes this screen. One agreement flag, selectin,
 * is shared by both panels' checkbox pairs and must be 1 before either login request is sent. A
 * Handler-driven countdown on the send-code label throttles code requests, and the EventBus
 * registration made in initListener is undone in onDestroy.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.peltetra.ApiUrl;
import com.peltetra.MainActivity;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.LoginBeans;
import com.peltetra.beans.StatusBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.MD5Util;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.SetTooBarHeightUtil;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.consulation)
    TextView mConsulation;
    @BindView(R.id.login_tel)
    EditText mLoginTel;
    @BindView(R.id.login_pwd)
    EditText mLoginPwd;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    /**
     * Panel that holds mRegistTel and mRegistCode; the forgetpwd click shows it and hides mDenglu.
     */
    @BindView(R.id.zhuce)
    ScrollView mZhuce;
    @BindView(R.id.regist_tel)
    EditText mRegistTel;
    @BindView(R.id.tv_strcode)
    TextView mTvStrcode;
    @BindView(R.id.regist_code)
    EditText mRegistCode;
    @BindView(R.id.regist_btn)
    Button mRegistBtn;
    @BindView(R.id.registconsulation)
    TextView mRegistconsulation;
    @BindView(R.id.registforgetpwd)
    TextView mRegistforgetpwd;
    @BindView(R.id.forgetpwd)
    TextView mForgetpwd;
    /**
     * Password panel; the registforgetpwd click shows it again and hides mZhuce.
     */
    @BindView(R.id.denglu)
    ScrollView mDenglu;
    /**
     * Each agreement pair has a checked icon (selectint) and an unchecked icon (selectout), and
     * only one icon of a pair is visible at a time.
     */
    @BindView(R.id.iv_checkbox_selectint)
    ImageView mIvCheckboxSelectint;
    @BindView(R.id.iv_checkbox_selectout)
    ImageView mIvCheckboxSelectout;
    @BindView(R.id.yonghuxiexi)
    TextView mYonghuxiexi;
    @BindView(R.id.iv_checkbox_selectint2)
    ImageView mIvCheckboxSelectint2;
    @BindView(R.id.iv_checkbox_selectout2)
    ImageView mIvCheckboxSelectout2;

    /**
     * Seconds left in the send-code countdown; 60 means idle, and it is the only value at which a
     * tv_strcode click sends a request.
     */
    private int time = 60;
    private int selectin = 0;//0 不选中  1选中

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setImmBar(false);
        // On API 21 and later the cancel icon's top margin is set to the toolbar height converted
        // from dip to px, keeping the icon below the bar.
        if (Build.VERSION.SDK_INT >= 21) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvCancel.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(mContext, SetTooBarHeightUtil.toobarHeight);
            mIvCancel.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initData() {
        //隐藏点击一键登录失败标识
        if (SPhelper.getInt("oneclickloginfailed") == 1) {
            SPhelper.save("oneclickloginfailed", 0);
        }

        //是否同意
        mIvCheckboxSelectint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the checked icon unchecks it: the unchecked icon is shown in its place
                // and selectin drops to 0.
                mIvCheckboxSelectint.setVisibility(View.GONE);
                mIvCheckboxSelectout.setVisibility(View.VISIBLE);
                selectin = 0;
            }
        });
        mIvCheckboxSelectout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCheckboxSelectout.setVisibility(View.GONE);
                mIvCheckboxSelectint.setVisibility(View.VISIBLE);
                selectin = 1;
            }
        });
        // The second pair writes the same selectin as the first. Whichever icon was tapped last
        // decides agreement for both panels, and the two pairs are only brought back into line
        // when the panels switch.
        mIvCheckboxSelectint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCheckboxSelectint2.setVisibility(View.GONE);
                mIvCheckboxSelectout2.setVisibility(View.VISIBLE);
                selectin = 0;
            }
        });
        mIvCheckboxSelectout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvCheckboxSelectout2.setVisibility(View.GONE);
                mIvCheckboxSelectint2.setVisibility(View.VISIBLE);
                selectin = 1;
            }
        });
    }

    /**
     * Subscribes this activity to the default EventBus; onDestroy unregisters it, so the two calls
     * must stay paired.
     */
    @Override
    public void initListener() {
        //注册
        EventBus.getDefault().register(this);
    }

    //注册回调事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        // Delivered on the main thread; the screen closes only when the event's object equals
        // "register", and any other event is ignored.
        if (msgEvent.getObject().equals("register")) {
            finish();
        }
    }

    /**
     * One handler for every clickable ID listed in the annotation; an ID is handled only if it is
     * both listed there and has a case below.
     */
    @OnClick({R.id.tv_strcode, R.id.registforgetpwd, R.id.registconsulation, R.id.regist_btn, R.id.forgetpwd, R.id.consulation, R.id.login_btn, R.id.iv_cancel, R.id.login_agree2, R.id.login_agree, R.id.yonghuxiexi, R.id.yinsizhengce, R.id.reginyinsizhengce, R.id.reginyonghuxiexi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_strcode:
                String phone1 = mRegistTel.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.showShortToast(mContext, "请输入您的手机号");
                    return;
                }
                if (!DensityUtil.isMobile(phone1)) {
                    ToastUtil.showShortToast(mContext, "手机号码输入不正确，请重新输入");
                    return;
                }
                // While a countdown runs, time is below 60 and the click is ignored. This stops
                // repeat requests until the Runnable puts time back to 60.
                if (time == 60) {
                    // The timestamp string and a sign are built here: the secret is hashed once,
                    // the timestamp is appended to that hash, and the result is hashed again. For
                    // timestamp "T" this gives MD5(MD5(secret) + "T").
                    String str = DensityUtil.getCurrTime() + "";
                    String md5Secret = "YOUR_SMS_SIGN_SECRET";
                    String str_md5 = MD5Util.getMD5Str(md5Secret);
                    getSmsCode(phone1, str, MD5Util.getMD5Str(str_md5 + str));
                }
                break;

            case R.id.consulation://登录页面在线咨询
                startActivity(new Intent(mContext, ZaiXianZiXunActivity.class));
                break;

            case R.id.registconsulation://注册页面在线咨询
                startActivity(new Intent(mContext, ZaiXianZiXunActivity.class));

                break;

            case R.id.forgetpwd://登录页面忘记密码
                mDenglu.setVisibility(View.GONE);
                mZhuce.setVisibility(View.VISIBLE);
                //默认不同意
                selectin = 0;
                // selectin was set to 0 on the line above, so this branch always runs and shows
                // the unchecked icon of both pairs.
                if (selectin == 0) {
                    mIvCheckboxSelectint.setVisibility(View.GONE);
                    mIvCheckboxSelectout.setVisibility(View.VISIBLE);
                    mIvCheckboxSelectint2.setVisibility(View.GONE);
                    mIvCheckboxSelectout2.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.registforgetpwd://返回密码登录页面
                mDenglu.setVisibility(View.VISIBLE);
                mZhuce.setVisibility(View.GONE);
                //默认不同意
                selectin = 0;
                if (selectin == 0) {
                    mIvCheckboxSelectint.setVisibility(View.GONE);
                    mIvCheckboxSelectout.setVisibility(View.VISIBLE);
                    mIvCheckboxSelectint2.setVisibility(View.GONE);
                    mIvCheckboxSelectout2.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.iv_cancel://登录页面取消
                finish();
                break;

            case R.id.login_btn://登录页面登录
                // The phone is trimmed but the password is not, so leading or trailing spaces
                // become part of the submitted password.
                String phone = mLoginTel.getText().toString().trim();
                String pwd = mLoginPwd.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShortToast(mContext, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showShortToast(mContext, "请输入密码");
                    return;
                }

                //是否同意隐私政策
                if (DensityUtil.isMobile(phone)) {
                    if (selectin == 0) {
                        Toast.makeText(mContext, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                    } else {
                        login(phone, pwd);
                    }
                } else {
                    ToastUtil.showShortToast(mContext, "请输入正确的手机号");
                }


                break;

            case R.id.regist_btn://登录页面注册

                // Checks run in this order: empty phone, phone format, empty code, agreement. Each
                // failure returns before SmsCheck is reached.
                String registTelStr = mRegistTel.getText().toString().trim();
                String registCodeStr = mRegistCode.getText().toString().trim();
                if (TextUtils.isEmpty(registTelStr)) {
                    ToastUtil.showShortToast(mContext, "请输入您的手机号");
                    return;
                }
                if (!DensityUtil.isMobile(registTelStr)) {
                    ToastUtil.showShortToast(mContext, "手机号码输入不正确，请重新输入");
                    return;
                }
                if (TextUtils.isEmpty(registCodeStr)) {
                    ToastUtil.showShortToast(mContext, "请输入验证码");
                    return;
                }
                //是否同意隐私政策
                if (selectin == 0) {
                    Toast.makeText(mContext, "请先阅读并同意协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                SmsCheck(registTelStr, registCodeStr);
                break;

            case R.id.yinsizhengce://登录页面隐私政策
                // WebViewActivity receives the page address, a name and a title, and isShowShare
                // is false; the two privacy cases and the two agreement cases each build the same
                // intent.
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://www.learning-app.example/yisi.html");
                intent.putExtra("urlname", "隐私政策");
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
                break;

            case R.id.yonghuxiexi://登录页面用户协议
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.learning-app.example/xieyi.html");
                intent.putExtra("urlname", "用户协议");
                intent.putExtra("title", "用户协议");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
                break;

            case R.id.reginyinsizhengce://注册隐私政策
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://www.learning-app.example/yisi.html");
                intent.putExtra("urlname", "隐私政策");
                intent.putExtra("title", "隐私政策");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
                break;

            case R.id.reginyonghuxiexi://注册用户协议
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://www.learning-app.example/xieyi.html");
                intent.putExtra("urlname", "用户协议");
                intent.putExtra("title", "用户协议");
                intent.putExtra("isShowShare", false);
                startActivity(intent);
                break;

        }
    }


    /**
     * Posts the phone, the password and device details to ApiUrl.MYLOGIN. MyCallback passes the
     * response body to paseData, which parses it with fastjson into LoginBeans.
     */
    private void login(final String tel, final String password) {
        OkHttpUtils.post()
                .url(ApiUrl.MYLOGIN)
                .addParams("mobile", tel)
                .addParams("password", password)
                .addParams("systemtype", DensityUtil.getSystemModel())
                .addParams("systemversion", DensityUtil.getSystemVersion())
                .addParams("appversion", DensityUtil.packageName(mContext))
                .addParams("ops", "a")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("LoginActivityES", tel);
                        Log.d("LoginActivityES", DensityUtil.getSystemModel());
                        Log.d("LoginActivityES", DensityUtil.getSystemVersion());
                        Log.d("LoginActivityES", DensityUtil.packageName(mContext));
                        LoginBeans LoginBeans = JSON.parseObject(result, LoginBeans.class);
                        // A status_code of 200 means success; any other code shows the server's
                        // message, and the screen stays open.
                        if (LoginBeans.getStatus_code() == 200) {
                            // The session is saved and the screen left only when
                            // DensityUtil.isFastClick() returns true; otherwise a 200 response has
                            // no visible effect.
                            if (DensityUtil.isFastClick()) {
                                // userid must be saved before setAlias runs, because setAlias
                                // reads it back from SPhelper rather than taking it as an
                                // argument.
                                SPhelper.save("phone", tel);
                                SPhelper.save("userid", LoginBeans.getData().getUser_id());
                                SPhelper.save("avatar", LoginBeans.getData().getAvatar());
                                SPhelper.save("token", LoginBeans.getData().getToken());
                                SPhelper.save("name", LoginBeans.getData().getNick_name());
                                //设置推送
                                setAlias();
                                //MainActivity
                                startActivity(new Intent(mContext, MainActivity.class));
                                //LoginActivity结束
                                finish();
                                //更换版本
                                SPhelper.save("edition", 2);
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, LoginBeans.getMessage());
                        }
                    }
                });

    }


    /**
     * The request carries only the mobile number and type "1" to ApiUrl.MYSMSSEND. The server's
     * message is shown as a toast whatever the status.
     */
    private void getSmsCode(String mobile, String timestap, String sign) {
        DensityUtil.getApplicationName(mContext);

        OkHttpUtils
                .post()
                .url(ApiUrl.MYSMSSEND)
                .addParams("mobile", mobile)
                .addParams("type", "1")
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("LoginActivityES", result);
                        StatusBean StatusBean = JSON.parseObject(result, StatusBean.class);
                        ToastUtil.showShortToast(mContext, StatusBean.getMessage());
                        if (StatusBean.getStatus_code() == 200) {
                            // A zero delay starts the countdown on the next pass of the main loop;
                            // the first tick shows 59s at once.
                            mHandler.postDelayed(mRunnable, 0);
                        }
                    }
                });
    }


    //验证码登录接口
    private void SmsCheck(final String mobile, final String code) {
        // Logs in by SMS code. The server's is_reg field picks the branch: 1 follows the same path
        // as a password login, and 0 also opens the set-password screen.
        OkHttpUtils.post()
                .url(ApiUrl.MYCODE_LOGIN)
                .addParams("mobile", mobile)
                .addParams("systemtype", DensityUtil.getSystemModel())
                .addParams("systemversion", DensityUtil.getSystemVersion())
                .addParams("appversion", "" + DensityUtil.packageVersion(mContext))
                .addParams("ops", "a")
                .addParams("code", code)
                .build()
                .execute(new MyCallback(mContext) {
                    @Override
                    public void paseData(String result) {
                        Log.d("LoginActivityES", mobile);
                        Log.d("LoginActivityES", DensityUtil.getSystemModel());
                        Log.d("LoginActivityES", DensityUtil.getSystemVersion());
                        Log.d("LoginActivityES", DensityUtil.packageName(mContext));
                        LoginBeans LoginBeans = JSON.parseObject(result, LoginBeans.class);
                        if (LoginBeans.getStatus_code() == 200) {
                            // is_reg 1 saves the session, sets the push alias and opens
                            // MainActivity, but only when isFastClick() returns true, the same
                            // gate login uses.
                            if (LoginBeans.getData().getIs_reg() == 1) {
                                if (DensityUtil.isFastClick()) {
                                    SPhelper.save("phone", mobile);
                                    SPhelper.save("userid", LoginBeans.getData().getUser_id());
                                    SPhelper.save("avatar", LoginBeans.getData().getAvatar());
                                    SPhelper.save("token", LoginBeans.getData().getToken());
                                    SPhelper.save("name", LoginBeans.getData().getNick_name());
                                    //设置推送
                                    setAlias();
                                    //MainActivity
                                    startActivity(new Intent(mContext, MainActivity.class));
                                    //LoginActivity结束
                                    finish();
                                    //更换版本
                                    SPhelper.save("edition", 2);
                                }
                            } else if (LoginBeans.getData().getIs_reg() == 0) {
                                // is_reg 0 saves the same fields with no isFastClick gate and no
                                // setAlias call. Any other is_reg value does nothing at all.
                                SPhelper.save("phone", mobile);
                                SPhelper.save("userid", LoginBeans.getData().getUser_id());
                                SPhelper.save("avatar", LoginBeans.getData().getAvatar());
                                SPhelper.save("token", LoginBeans.getData().getToken());
                                SPhelper.save("name", LoginBeans.getData().getNick_name());

                                //MainActivity
                                startActivity(new Intent(mContext, MainActivity.class));
                                //LoginActivity结束
                                finish();

                                // finish() only marks the activity to close, so this later
                                // startActivity still runs. SetPwdActivity opens above
                                // MainActivity with the mobile, the code and flag "2".
                                Intent intent = new Intent(mContext, SetPwdActivity.class);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("code", code);
                                intent.putExtra("flag", "2");
                                startActivity(intent);
                                //更换版本
                                SPhelper.save("edition", 2);
                            }
                        } else {
                            ToastUtil.showShortToast(mContext, LoginBeans.getMessage());
                        }
                    }
                });

    }


    //开始倒计时
    Handler mHandler = new Handler();
    /**
     * Each tick lowers time by one, shows it in the label and posts itself again after 1000 ms.
     * Starting from 60, the label reads 59s at once and 0s after 59 more ticks; the next tick
     * takes the else branch.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                String text = "重新发送（<font color='#245CFF'>" + time + "s</font>）";
                mTvStrcode.setText(Html.fromHtml(text));
                mHandler.postDelayed(mRunnable, 1000);
            } else {
                // Restoring the plain label and setting time back to 60 stops the repeats and lets
                // tv_strcode send a new request.
                mTvStrcode.setText("重新发送");
                time = 60;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pending countdown ticks are removed so none of them touches mTvStrcode after
        // destruction, and the EventBus subscription from initListener is released.
        super.onDestroy();
        //移除定时
        mHandler.removeCallbacks(mRunnable);
        //注销注册者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the JPush alias to the stored user id. The same id, parsed with Integer.valueOf, is
     * used as the call's sequence number, so the stored id must parse as an int.
     */
    private void setAlias() {
        String userid = SPhelper.getString("userid");
        // With no saved user id, no alias is set.
        if (userid != null) {
            JPushInterface.setAlias(LoginActivity.this, Integer.valueOf(userid), userid);
        }
    }


}
