/*
 * Holds the WeChat open platform AppId as an app-wide constant.
 */
package com.peltetra;

public class Constant {
    /**
     * 微信开放平台 AppId（未配置：没有微信客户端时支付不会完成）
     */
    public static final String WXAPP_ID = "YOUR_WXAPP_ID";
}
