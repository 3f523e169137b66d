package com.peltetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peltetra.utils.SPhelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: opening a screen as its caller does, a signed-in session, what a screen shows. */
public final class Screens {
    private Screens() {}

    /** An intent for {@code cls} with extras given as name, value pairs (String, Integer, Boolean, Serializable). */
    public static Intent intent(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come in key, value pairs. An odd count fails with ArrayIndexOutOfBoundsException,
        // and a key that isn't a String fails with ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                // Any value that is none of the three types must be Serializable. A null value
                // lands here too and passes the cast.
                intent.putExtra(key, (java.io.Serializable) value);
            }
        }
        return intent;
    }

    /** Creates, starts and resumes the screen, then runs what it posted to the main thread. */
    public static <T extends Activity> T open(Class<T> cls, Object... extras) {
        // Runs before the activity is built, so the first click of every test gets through.
        openButterKnifeClicks();
        // setup() takes the activity through create, start, post-create, resume and visible.
        // idle() then runs the tasks it posted.
        T activity = Robolectric.buildActivity(cls, intent(cls, extras)).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen that {@code from} started last, with the intent it built. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // Reading the next started intent consumes it. Calling follow twice on the same screen
        // opens its next started screen, or fails if there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            // The unchecked cast only fails where the caller uses the result as a different type.
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife lets one click through per main-looper turn (a static flag that a posted runnable
     * sets again). A test that ends before that runnable runs would leave every click of the next
     * tests ignored, so each test's first screen starts with clicks open. DensityUtil.isFastClick's
     * one-second guard likewise forgets a tap made by an earlier screen.
     */
    private static void openButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null.
            enabled.setBoolean(null, true);
            // Zeroing the last click time means the one-second fast-click guard never blocks the
            // first tap of a new screen.
            org.robolectric.util.ReflectionHelpers.setStaticField(com.peltetra.utils.DensityUtil.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result that {@code done} set back to {@code to}, which started it for a result. */
    public static void returnResult(Activity to, Activity done) {
        // The request code comes from the intent that to started for a result. If to started
        // nothing for a result, getNextStartedActivityForResult() gives null and this line throws.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now. Tasks delayed into the future stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The session keys that LoginActivity stores after a login. */
    public static void signIn(String userid, String token, String phone) {
        SPhelper.save("userid", userid);
        SPhelper.save("token", token);
        SPhelper.save("phone", phone);
        // edition is saved as the int 2, the value a real login leaves.
        SPhelper.save("edition", 2);
    }

    /** Logs {@code phone} in at the server stand-in (api/v1/login) and stores the session it issues. */
    public static void signInAt(String phone, String password) {
        // Phone and password go into the form unencoded, so they must not contain & or =. Any
        // failure in the call or the JSON surfaces as an exception from post.
        com.alibaba.fastjson.JSONObject data = post("login", "mobile=" + phone + "&password=" + password).getJSONObject("data");
        signIn(data.getString("user_id"), data.getString("token"), phone);
    }

    /** Posts a form to api/v1/{@code name} at the server stand-in with the stored session token; its JSON answer. */
    public static com.alibaba.fastjson.JSONObject post(String name, String form) {
        try {
            // setDoOutput(true) makes HttpURLConnection send the form as a POST.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(ApiUrl.ZSBKCURL + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("token", SPhelper.getString("token"));
            c.getOutputStream().write(form.getBytes("UTF-8"));
            // A non-2xx answer makes getInputStream throw IOException, which turns into a test
            // failure. readAllBytes needs Java 9 or later.
            return com.alibaba.fastjson.JSON.parseObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        // The view must be a TextView, or this throws ClassCastException.
        return ((TextView) view).getText().toString();
    }

    public static String lastToast() {
        // Null if no toast has been shown yet in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
