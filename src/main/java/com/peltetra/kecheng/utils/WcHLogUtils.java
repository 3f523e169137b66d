/*
 * Logs any object at info level under one fixed tag; a null object prints as "null".
 */
package com.peltetra.kecheng.utils;

import android.util.Log;

public class WcHLogUtils {

    private static final String TAG = "WcHLogUtils";

    public static void I(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
