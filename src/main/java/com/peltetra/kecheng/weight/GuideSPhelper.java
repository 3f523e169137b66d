/*
 * Reads and writes string flags in a private SharedPreferences file. A missing key reads as an
 * empty string, and saves use apply, so they are written asynchronously.
 */
package com.peltetra.kecheng.weight;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 新手引导是否已看过的记录
 */
public class GuideSPhelper {

    private static final String NAME = "guide";

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
