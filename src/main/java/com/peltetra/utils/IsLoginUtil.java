/*
 * Reports a user as logged in when SPhelper holds a non-empty "userid".
 */
package com.peltetra.utils;

import android.text.TextUtils;

public class IsLoginUtil {
    public static boolean isLogin(){
        if(TextUtils.isEmpty(SPhelper.getString("userid"))){
            return false;
        }
        return true;
    }
}
