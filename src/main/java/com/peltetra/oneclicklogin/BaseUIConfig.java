/*
 * Pairs an auth helper with its host activity so that configAuthPage can push a fixed auth-page
 * setup into the helper; instances come only from the static init, because the constructor is
 * private.
 */
package com.peltetra.oneclicklogin;

import android.app.Activity;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页的界面配置
 */
public class BaseUIConfig {

    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;
    protected int mUIType;

    private BaseUIConfig(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        this.mUIType = uiType;
        this.mActivity = activity;
        this.mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(type, activity, authHelper);
    }

    /**
     * 设置授权页：标题与登录按钮文字
     */
    public void configAuthPage() {
        // Builds a new config on each call with only the nav title and the login button text set,
        // and hands it to the helper; mAuthHelper must not be null.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavText("一键登录")
                .setLogBtnText("本机号码一键登录")
                .create());
    }
}
