/*
 * Checks and requests Android runtime permissions through ContextCompat and ActivityCompat.
 * checkApply uses the array form of hasPermission to filter the given permissions down to those
 * not yet granted, then requests only those, and makes no request when nothing is missing. The
 * answer arrives in the activity's permission-result callback under the request code passed in.
 * handlerPermissionsResults reduces that callback's arrays to a single all-granted flag.
 */
package com.peltetra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * app权限工具类
 */

public class PermissionUtil {
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }


    /**
     *
     * @param mContext
     * @param permissions
     * @return
     */
    public static String[] hasPermission(Context mContext, String[] permissions) {
        // null means both "nothing to check" here and "nothing missing" below, so checkApply makes
        // no request in either case.
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        List<String> mPermissionList = new ArrayList<String>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, p) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(p);
            }
        }
        if (mPermissionList.size() == 0) {
            return null;
        }
        return mPermissionList.toArray(new String[mPermissionList.size()]);
    }

    /**
     * check apply
     *
     * @param mActivity
     * @param permissions
     * @param REQUEST_CODE
     */
    public static void checkApply(Activity mActivity, String[] permissions, int REQUEST_CODE) {

        String[] permissionStrings = hasPermission(mActivity, permissions);
        if (permissionStrings != null) {
            apply(mActivity, permissionStrings, REQUEST_CODE);
        }

    }


    /**
     * apply permission
     *
     * @param mActivity    activity
     * @param permissions  What permission needs to be applied
     * @param requestCode
     */
    public static void apply(Activity mActivity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }


    /**
     * handler result
     *
     * @param permissions  permissions array
     * @param grantResults grant result array
     * @return
     */
    public static boolean handlerPermissionsResults(String[] permissions, int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted.
        if (grantResults.length > 0) {
            List<String> deniedPermissionList = new ArrayList<String>();
            // permissions[i] is read for each index of grantResults, so the two arrays must line
            // up; for example, results {0, -1} for {CAMERA, RECORD_AUDIO} put RECORD_AUDIO in the
            // denied list, and the method returns false.
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(permission);
                }
            }
            if (deniedPermissionList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

}
