// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth): there is no carrier sign-in here, so
// getLoginToken never gets a token: it reports onTokenFailed (on the main thread) with code CODE_NO_TOKEN,
// and the app falls back to its own login screen.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_NO_TOKEN = "600011";
    private static PhoneNumberAuthHelper sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter mReporter = new PnsReporter();
    private TokenResultListener mListener;
    private String mAuthSDKInfo;
    private AuthUIConfig mAuthUIConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new PhoneNumberAuthHelper();
        }
        sInstance.mListener = listener;
        return sInstance;
    }

    public void setAuthListener(TokenResultListener listener) {
        mListener = listener;
    }

    public PnsReporter getReporter() {
        return mReporter;
    }

    public void setAuthSDKInfo(String info) {
        mAuthSDKInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        mAuthUIConfig = config;
    }

    /**
     * The context and timeout are ignored in this stub.
     */
    public void getLoginToken(Context context, int timeout) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onTokenFailed(new TokenRet(CODE_NO_TOKEN, "一键登录不可用", "").toJsonString());
                }
            }
        });
    }

    /**
     * Empty in this stub, since no sign-in page ever opens; the SDK closes its sign-in page here.
     */
    public void quitLoginPage() {
    }
}
