/*
 * Reports whether the device has an active network that is connected; a null context or no active
 * network gives false.
 */
package com.peltetra.tiku.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                // A network that exists but is still connecting also returns false here.
                return info.isConnected();
            }
        }
        return false;
    }
}
