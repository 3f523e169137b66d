/*
 * Watches physical device rotation and rotates the given activity between portrait and landscape
 * when switching is enabled through toggle. Readings within 10 degrees of 0 or 180 count as
 * portrait, and readings within 10 degrees of 90 or 270 count as landscape. Angles between these
 * bands are ignored. isLandscape works as an arming flag: once the screen matches the current
 * band, it flips so that the next rotation into the opposite band triggers a switch.
 */
package com.peltetra.polyv.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {

    private OrientationEventListener eventListener;

    private boolean switchFlag;

    private boolean isLandscape;

    public PolyvSensorHelper(Activity activity) {
        // A weak reference lets the activity be collected while the listener lives on; events
        // arriving after that are dropped.
        final WeakReference<Activity> wr_activity = new WeakReference<>(activity);
        eventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                Activity ac = wr_activity.get();
                if (ac != null) {
                    boolean isPortrait = PolyvScreenUtils.isPortrait(ac);

                    // -1 is the flat or unknown reading and is excluded by the lower bound.
                    if ((orientation > -1 && orientation <= 10) || (orientation >= 350) || (orientation <= 190 && orientation >= 170)) {
                        if (!isPortrait && switchFlag && !isLandscape) {
                            PolyvScreenUtils.setPortrait(ac);
                        }
                        if (isPortrait && !isLandscape) {
                            // Once the screen is portrait, this arms the landscape branch, which
                            // requires isLandscape to be true.
                            isLandscape = !isLandscape;
                        }
                    } else if ((orientation <= 100 && orientation >= 80) || (orientation<=280 && orientation >=260)) {
                        if (isPortrait && switchFlag && isLandscape) {
                            PolyvScreenUtils.setLandscape(ac);
                        }
                        if (!isPortrait && isLandscape) {
                            isLandscape = !isLandscape;
                        }
                    }
                }
            }
        };
    }

    public void enable() {
        eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
    }

    /**
     * Must be called with switchFlag true before any automatic rotation happens; the listener also
     * needs enable.
     */
    public void toggle(boolean switchFlag, boolean isLandscape) {
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }

}
