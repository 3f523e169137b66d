// Stand-in for the Polyv player SDK (com.easefun.polyvsdk): helpers; no video JSON is fetched, the description holds just the vid.
package com.easefun.polyvsdk;

import android.util.Log;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONException;

public class PolyvSDKUtil {
    public static String getExceptionFullMessage(Throwable e, int maxLength) {
        String message = Log.getStackTraceString(e);
        return maxLength > 0 && message.length() > maxLength ? message.substring(0, maxLength) : message;
    }

    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws JSONException {
        return new PolyvVideoVO(vid, "");
    }
}
