/*
 * Keeps the application context in a static field for getContext and initialises SPhelper. It
 * starts JPush only once the user has agreed: at launch when the stored agreement value is 1, or
 * otherwise when a MsgEvent whose object is "Application" arrives.
 */
package com.peltetra;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyApp extends Application {

    private static Context mContext;
    private int flag;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        SPhelper.init(this);
        // Registered before the agreement check, so a consent event sent later in this process is
        // still received.
        EventBus.getDefault().register(this);
        //已同意用户协议时才初始化推送
        if (SPhelper.getInt("agreement") == 1) {
            initPush();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    //WelcomeActivity 同意协议后发出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent msgEvent) {
        if ("Application".equals(msgEvent.getObject())) {
            initPush();
        }
    }

    private void initPush() {
        JPushInterface.init(this);
    }
}
