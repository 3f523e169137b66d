/*
 * OkHttp callback base. A successful string response goes to the subclass's paseData. A failed
 * request is logged with mUrl, or with the request's own URL when no mUrl was given, and shows a
 * short toast when a context was given.
 */
package com.peltetra.base;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 网络请求回调：成功时把返回内容交给 paseData，失败时提示用户
 */
public abstract class MyCallback extends StringCallback {

    protected Context mCallbackContext;
    private String mUrl;

    public MyCallback(Context context) {
        this.mCallbackContext = context;
    }

    public MyCallback(Context context, String url) {
        this.mCallbackContext = context;
        this.mUrl = url;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The URL passed to the constructor wins; otherwise it is read from the call.
        Log.e("MyCallback", (mUrl != null ? mUrl : call.request().url().toString()) + " : " + e);
        // A null context skips the toast, but the error is still logged.
        if (mCallbackContext != null) {
            Toast.makeText(mCallbackContext, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            paseData(response);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            Log.e("MyCallback", (mUrl != null ? mUrl : "") + " : " + e);
        }
    }

    public abstract void paseData(String response) throws Exception;
}
