/*
 * Returns true only when every listed permission is granted, stopping at the first one that is
 * not; an empty array yields true.
 */
package com.peltetra.renlian.capture;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class Util {

    /**
     * 是否已获得全部权限
     */
    public static boolean checkPermissionAllGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
