// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth): token result callbacks (JSON of a TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
