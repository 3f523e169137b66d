/*
 * Runs the forgot-password screen, where the user enters a phone number, a picture captcha loaded
 * from the server and an SMS code, and on success is signed in and sent to SetPwdActivity. Every
 * action goes through onViewClicked, which reads the phone field once and branches on the clicked
 * view's id. Tapping the image reloads the captcha, the code link requests an SMS, and the next
 * button logs in with that SMS code. The session values are written to SPhelper before the next
 * screen opens.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltetra.ApiUrl;
import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.LoginBeans;
import com.peltetra.beans.StatusBean;
import com.peltetra.utils.DensityUtil;
import com.peltetra.utils.SPhelper;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 忘记密码：手机号、图形验证码、短信验证码，下一步去设置新密码
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.tv_imgcode)
    EditText mTvImgcode;
    @BindView(R.id.iv_imgcode)
    ImageView mIvImgcode;
    @BindView(R.id.tv_strcode)
    TextView mTvStrcode;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.et_strcode)
    EditText mEtStrcode;

    @Override
    public int getLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        // The captcha is fetched as soon as the screen's data is initialised, so an image is
        // already showing before the user asks for an SMS.
        loadImgCode();
    }

    @Override
    public void initListener() {

    }

    /**
     * Both the memory cache and the disk cache are turned off, so every call downloads a fresh
     * image from GETIMGCODE. With either cache on, tapping the image to refresh could show the
     * same captcha again.
     */
    private void loadImgCode() {
        Glide.with(mContext).load(ApiUrl.GETIMGCODE)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(mIvImgcode);
    }

    public void onViewClicked(View view) {
        // The phone is read once, before the switch, and both the SMS branch and the next branch
        // use it. Trimming removes surrounding spaces before the number is validated and sent.
        final String phone = mEtTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_imgcode:
                loadImgCode();
                break;
            case R.id.tv_strcode:
                // Both checks return early with a toast, so no request is sent until the phone
                // passes DensityUtil.isMobile and the captcha field is non-empty.
                if (!DensityUtil.isMobile(phone)) {
                    ToastUtil.showShortToast(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mTvImgcode.getText().toString().trim())) {
                    ToastUtil.showShortToast(mContext, "请输入图形验证码");
                    return;
                }
                // The request carries the phone and type "4". This branch does not check the
                // status code, so the server's message is shown as a toast whether the send
                // succeeded or failed.
                OkHttpUtils.post()
                        .url(ApiUrl.MYSMSSEND)
                        .addParams("mobile", phone)
                        .addParams("type", "4")
                        .build()
                        .execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String response) {
                                StatusBean bean = JSON.parseObject(response, StatusBean.class);
                                ToastUtil.showShortToast(mContext, bean.getMessage());
                            }
                        });
                break;
            case R.id.btn_next:
                // Before the login call, this path checks only the phone format and that the SMS
                // code is non-empty; it does not read the captcha field.
                final String code = mEtStrcode.getText().toString().trim();
                if (!DensityUtil.isMobile(phone)) {
                    ToastUtil.showShortToast(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast(mContext, "请输入验证码");
                    return;
                }
                //先用短信验证码登录（同 LoginActivity 的验证码登录），设置密码时带上 user_id 和 token
                OkHttpUtils.post()
                        .url(ApiUrl.MYCODE_LOGIN)
                        .addParams("mobile", phone)
                        .addParams("code", code)
                        .build()
                        .execute(new MyCallback(mContext) {
                            @Override
                            public void paseData(String response) {
                                LoginBeans bean = JSON.parseObject(response, LoginBeans.class);
                                // Any status other than 200 stops here with the server's message,
                                // so the stored values and the current screen stay as they were.
                                if (bean.getStatus_code() != 200) {
                                    ToastUtil.showShortToast(mContext, bean.getMessage());
                                    return;
                                }
                                // These values are saved before SetPwdActivity starts, so the
                                // stored session is already current when that screen runs; the
                                // phone saved is the trimmed text from the field.
                                SPhelper.save("phone", phone);
                                SPhelper.save("userid", bean.getData().getUser_id());
                                SPhelper.save("avatar", bean.getData().getAvatar());
                                SPhelper.save("token", bean.getData().getToken());
                                SPhelper.save("name", bean.getData().getNick_name());
                                Intent intent = new Intent(mContext, SetPwdActivity.class);
                                intent.putExtra("mobile", phone);
                                intent.putExtra("code", code);
                                // The code goes along as an extra together with the string flag
                                // "2". finish() then removes this screen, so Back from the next
                                // screen does not return here.
                                intent.putExtra("flag", "2");
                                startActivity(intent);
                                finish();
                            }
                        });
                break;
        }
    }
}
