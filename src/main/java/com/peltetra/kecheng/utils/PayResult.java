/*
 * Splits a raw payment result string on semicolons and keeps the values of the parts whose text
 * starts with resultStatus or result. An empty or null input leaves both fields null.
 */
package com.peltetra.kecheng.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果，解析 "resultStatus={9000}"
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between key={ and the last closing brace, so resultStatus={9000} yields
        // 9000.
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
