/*
 * Serializes a token into a one-field JSON object string; a JSONException from put is only logged,
 * and a null token makes org.json drop the key, giving "{}".
 */
package com.peltetra.oneclicklogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录取号：把 SDK 给的 token 包成 {"token": ...}，调用方再把它交给自己的服务器换取手机号
 */
public class MockRequest {

    public static String getPhoneNumber(String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
