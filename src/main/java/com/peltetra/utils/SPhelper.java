/*
 * Static wrapper around the private SharedPreferences file "logininfo", which stores login and
 * user data by key. init must run first: until sp is set, save does nothing and every getter
 * returns its default ("", 0 or false). save picks the typed put method from the value's runtime
 * class and commits each key in its own edit. clearAll resets a fixed set of keys through save.
 */
package com.peltetra.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPhelper {

    private static SharedPreferences sp;

    public static void init(Context context) {
        // Only the first call binds the file; later calls with another Context are ignored.
        if (sp == null) {
            sp = context.getSharedPreferences("logininfo", Context.MODE_PRIVATE);
        }
    }

    //根据数据类型保存
    public static void save(String key, Object value) {
        if (sp != null) {
            if (value instanceof String) {
                // commit() writes synchronously on the calling thread, once per save call.
                sp.edit().putString(key, (String) value).commit();
            } else if (value instanceof Integer) {
                sp.edit().putInt(key, (Integer) value).commit();
            } else if (value instanceof Boolean) {
                sp.edit().putBoolean(key, (Boolean) value).commit();
            } else if (value instanceof Long) {
                sp.edit().putLong(key, (Long) value).commit();
            } else if (value instanceof Float) {
                // Values of any other type, null included, match no branch and are not stored.
                sp.edit().putFloat(key, (Float) value).commit();
            }
        }
    }


    public static String getString(String key) {
        if (sp != null) {
            return sp.getString(key, "");
        }

        return "";
    }

    public static int getInt(String key) {
        if (sp != null) {
            return sp.getInt(key, 0);
        }

        return 0;
    }

    public static boolean getBoolean(String key) {
        if (sp != null) {
            return sp.getBoolean(key, false);
        }

        return false;
    }

    //清空数据
    public static void clearAll(){
        // Overwrites the login keys, the account's profile keys and the word clock's openid, book
        // id (0), copied word lists and test counts (0) with empty values rather than removing
        // them; other keys are kept.
        save("userid", "");
        save("token", "");
        save("avatar", "");
        save("name", "");
        save("phone", "");
        save("school", "");
        save("graduateTime", "");
        save("openid", "");
        save("bookid", 0);
        save("quanbuyixuees", "");
        save("yizhangwoes", "");
        save("weizhangwoes", "");
        save("yishoucanges", "");
        save("dancizongshu", 0);
        save("danciduishu", 0);
    }


}
