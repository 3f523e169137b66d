/*
 * Reads a stored value through SPhelper, choosing the typed getter by a numeric code and returning
 * it boxed as Object.
 */
package com.peltetra.tiku.utils;

import com.peltetra.utils.SPhelper;

public class SPUtils {

    /**
     * 按类型读取登录信息：1 字符串，2 整数，3 布尔
     */
    public static Object getSpValues(String key, int type) {
        // Any code other than 2 or 3 falls through to the string getter, so an unknown code
        // returns a String.
        switch (type) {
            case 2:
                return SPhelper.getInt(key);
            case 3:
                return SPhelper.getBoolean(key);
            default:
                return SPhelper.getString(key);
        }
    }
}
