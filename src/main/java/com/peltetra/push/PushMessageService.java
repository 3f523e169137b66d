/*
 * Handles JPush service callbacks. Custom messages and in-app message clicks are only logged. A
 * tapped notification's inAppExtras JSON is parsed into a PushBean and routed by content_type:
 * types 1 and 3 open WebViewActivity with the bean's page and share fields, and type 2 treats the
 * url field as an activity class name and opens it with course extras. A finished alias operation
 * with a non-empty alias sends a GET to ApiUrl.PUSH carrying the stored user id.
 */
package com.peltetra.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.google.gson.Gson;
import com.peltetra.ApiUrl;
import com.peltetra.activity.WebViewActivity;
import com.peltetra.base.MyCallback;
import com.peltetra.beans.PushBean;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 自定义推送消息接收服务
 */
public class PushMessageService extends JPushMessageService {
    public static final String TAG = "PushMessageService";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // extras 自定义推送消息
        Log.d(TAG, "收到自定义消息: " + customMessage.extra);
    }

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "应用内消息点击回调: " + new Gson().toJson(notificationMessage));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.d(TAG, "消息点击回调: " + notificationMessage.inAppExtras);
        String extras = notificationMessage.inAppExtras;
        // Gson returns null for a null string, so a notification without inAppExtras reaches the
        // null check below and opens nothing.
        PushBean jPushDataBean = new Gson().fromJson(extras, PushBean.class);
        if (jPushDataBean != null) {
            if (jPushDataBean.getContent_type() == 1 || jPushDataBean.getContent_type() == 3) {
                Intent intent = new Intent();
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("url", jPushDataBean.getUrl());
                intent.putExtra("share_url", jPushDataBean.getShare_url());
                intent.putExtra("urlname", jPushDataBean.getUrlname());
                intent.putExtra("description", jPushDataBean.getDescription());
                intent.putExtra("thumb", jPushDataBean.getThumb());
                intent.putExtra("isShowShare", jPushDataBean.isShowShare());
                intent.putExtra("title", jPushDataBean.getTitle());
                // The context here is not an Activity, and starting an activity from such a
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (jPushDataBean.getContent_type() == 2) {
                String url = jPushDataBean.getUrl();
                if (url != null) {
                    try {
                        // The url field must hold a fully qualified class name that resolves in
                        // this app for the reflective lookup to succeed.
                        Class<?> aClass = Class.forName(url);
                        Intent intent = new Intent();
                        intent.setClass(context, aClass);
                        // Course id and type are sent as strings by appending "", so the target
                        // activity must read them with getStringExtra.
                        intent.putExtra("course_id", jPushDataBean.getCourse_id() + "");
                        intent.putExtra("type", jPushDataBean.getCourse_type() + "");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        // An unknown class name is logged and the tap opens nothing.
                        Log.d(TAG, "onNotifyMessageOpened: "+e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.d(TAG, "onAliasOperatorResult: "+jPushMessage.getAlias());
        // A null or empty alias returns here, which skips both the request and the super call
        // below.
        if (TextUtils.isEmpty(jPushMessage.getAlias()))return;
        // The request runs asynchronously and its response is only logged, so nothing waits on it.
        OkHttpUtils.get()
                .url(ApiUrl.PUSH).addParams("user_id", SPhelper.getString("userid"))
                .build()
                .execute(new MyCallback(context, ApiUrl.PUSH) {
                    @Override
                    public void paseData(String result) {
                        Log.d("TAG", "推送接口: "+result);
                    }
                });
        // The superclass handler runs only after the request has been queued.
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
