/*
 * Holds preference key names shared across screens, here only the user id key.
 */
package com.peltetra.tiku.utils;

public class SPKeyValuesUtils {
    /**
     * 登录后保存的用户 id（与 SPhelper 的 "userid" 同一项）
     */
    public static final String SP_USER_ID = "userid";
}
