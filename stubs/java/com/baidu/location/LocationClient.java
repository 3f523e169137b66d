// Stand-in for the Baidu location SDK (com.baidu.location). The fix comes from a setting: the Java system properties
// standin.latitude / standin.longitude (and standin.poi, the name of the one nearby place, default "当前位置");
// if they are unset, the platform's last known location (GPS, then network) when the app holds the permission.
// With neither there is no fix and listeners are never called. After start() the fix is reported on the main
// thread at once and then every scan span (if the span is 1000 ms or more), until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            BDLocation location = currentFix();
            // When no fix is found, listeners are skipped. The Baidu SDK still calls
            // onReceiveLocation, with an error location type.
            if (location != null) {
                for (BDAbstractLocationListener l : new ArrayList<>(mListeners)) {
                    l.onReceiveLocation(location);
                }
            }
            if (mStarted && mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mReport);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    public boolean isStarted() {
        return mStarted;
    }

    private BDLocation currentFix() {
        String poi = System.getProperty("standin.poi", "当前位置");
        String lat = System.getProperty("standin.latitude");
        String lng = System.getProperty("standin.longitude");
        if (lat != null && lng != null) {
            return new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng), poi);
        }
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null) {
                    return new BDLocation(last.getLatitude(), last.getLongitude(), poi);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: try the next one
            }
        }
        return null;
    }
}
