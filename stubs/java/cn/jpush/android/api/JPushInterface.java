// Stand-in for JPush (cn.jpush.android): no push server here. setAlias reports the alias back at once; a test or the
// app can hand a message to the app's JPushMessageService (the service the manifest registers for ACTION_SERVICE_MESSAGE)
// through dispatchMessage / dispatchNotificationOpened / dispatchInAppMessageClick. Callbacks run on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import cn.jpush.android.service.JPushMessageService;

public class JPushInterface {
    public static final String ACTION_SERVICE_MESSAGE = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static final String TAG = "JPushInterface";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        Log.d(TAG, "init: no push server in this build");
    }

    /**
     * Ignores the sequence and hands the alias back unchanged, with no error state. The JPush SDK
     * sets the alias on its server and returns the sequence and an error code in its JPushMessage.
     */
    public static void setAlias(final Context context, int sequence, final String alias) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JPushMessageService service = findService(context);
                if (service != null) {
                    service.onAliasOperatorResult(context, new JPushMessage(alias));
                }
            }
        });
    }

    public static void dispatchMessage(final Context context, final CustomMessage message) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JPushMessageService service = findService(context);
                if (service != null) {
                    service.onMessage(context, message);
                }
            }
        });
    }

    public static void dispatchNotificationOpened(final Context context, final NotificationMessage message) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JPushMessageService service = findService(context);
                if (service != null) {
                    service.onNotifyMessageOpened(context, message);
                }
            }
        });
    }

    public static void dispatchInAppMessageClick(final Context context, final NotificationMessage message) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                JPushMessageService service = findService(context);
                if (service != null) {
                    service.onInAppMessageClick(context, message);
                }
            }
        });
    }

    private static JPushMessageService findService(Context context) {
        Intent intent = new Intent(ACTION_SERVICE_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.w(TAG, "no service registered for " + ACTION_SERVICE_MESSAGE);
            return null;
        }
        try {
            // Each call builds a fresh instance by reflection instead of Android starting the
            // service. So onCreate never runs and the service has no base Context.
            return (JPushMessageService) Class.forName(services.get(0).serviceInfo.name).newInstance();
        } catch (Exception e) {
            Log.w(TAG, "cannot create push service", e);
            return null;
        }
    }
}
