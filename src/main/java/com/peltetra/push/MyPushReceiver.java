/*
 * Handles JPush broadcasts by their intent action. Registration IDs are only logged. A custom
 * message whose extra JSON parses to a PushBean with content_type 3 is posted on the default
 * EventBus as a PushEvent tagged "JPushMessage". Notification-received and notification-opened
 * actions are matched but do nothing.
 */
package com.peltetra.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.peltetra.beans.PushBean;
import com.peltetra.utils.PushEvent;

import org.greenrobot.eventbus.EventBus;

public class MyPushReceiver extends BroadcastReceiver {
    private static final String TAG = "HaoTest";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收 Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            // The TITLE value goes into a variable named extras and is used only in the log line.
            String extras = bundle.getString("cn.jpush.android.TITLE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, "收到自定义推送: message title" + extras+ "=======content:" +message + "=======extra:" +extra);
            // With no extra, or a content_type other than 3, the message is logged and dropped.
            if (extra!=null){
                PushBean pushBean = new Gson().fromJson(extra, PushBean.class);
                if (pushBean != null && pushBean.getContent_type() == 3) {
                    EventBus.getDefault().post(new PushEvent("JPushMessage", pushBean));
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

        }
    }
}
