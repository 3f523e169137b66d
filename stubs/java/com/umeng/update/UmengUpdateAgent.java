// Stand-in for the old Umeng update SDK (com.umeng.update): every check reports "no update" (status 1, no response)
// to the listener set at that time, on the main thread right after the call.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_NO_UPDATE = 1;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static UmengUpdateListener sListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    /**
     * Never uses the context or the network, while the real SDK asks the Umeng server before it
     * calls the listener.
     */
    public static void update(Context context) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (sListener != null) {
                    sListener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }

    public static void forceUpdate(Context context) {
        update(context);
    }
}
