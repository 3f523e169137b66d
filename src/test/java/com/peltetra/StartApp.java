package com.peltetra;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServer;
import com.peltetra.standin.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program here: the server stand-in, then the manifest's launcher under Robolectric,
 * through the agreement dialog to MainActivity. Prints the texts the screens show and writes
 * screenshots to target/screens/.
 *
 * <pre>mvn -q test -Dtest=StartApp</pre>
 * (not named *Test, so the plain test run leaves it out)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public final StandInServerRule standIn = new StandInServerRule();

    @Test
    public void start() throws Exception {
        // logRequests returns the server itself, so it can be enabled and kept in one step. The
        // count printed at the end comes from it.
        StandInServer server = standIn.server().logRequests(true);
        Context context = RuntimeEnvironment.getApplication();
        // Null when no activity in the manifest is a launcher, which the next assertion reports.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        System.out.println("=== start " + launch.getComponent().flattenToShortString() + " ===");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(cls, launch).setup().get();

        // The agreement dialog is expected to have been shown during setup() of the launch
        // activity.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog", agreement);
        View dialogView = agreement.getWindow().getDecorView();
        show("agreement dialog", dialogView, "start-1-agreement.png");
        // Tapping tv_ok on the dialog is what starts the next screen.
        dialogView.findViewById(R.id.tv_ok).performClick();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull("accepting opens the next screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(mainCls, next).setup().get();
        // Waits until the server has been quiet for 500 ms, giving up after 20 seconds. The limit
        // can be changed with -Dstart.timeoutMs, for example -Dstart.timeoutMs=60000.
        MainLooper.idleUntilNetworkQuiet(server, 500, Long.getLong("start.timeoutMs", 20_000));
        show(mainCls.getSimpleName(), main.getWindow().getDecorView(), "start-2-main.png");
        System.out.println("--- " + server.requests().size() + " requests served");
    }

    private static void show(String what, View root, String png) throws Exception {
        System.out.println("--- " + what + " ---");
        dump(root);
        // A view that hasn't been laid out yet has a width or height of 0, which createBitmap
        // rejects. The 1-pixel minimum keeps the screenshot step from failing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs() returns false when the folder already exists; that is fine here.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, png))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screens/" + png);
    }

    /** Every shown text and image, in layout order. */
    private static void dump(View v) {
        // A view that is INVISIBLE or GONE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and other TextView subclasses are printed as well.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(v.getClass().getSimpleName() + idName(v) + ": " + ((TextView) v).getText());
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            // For an image, only the drawable's class name is printed, since there is no text to
            // show.
            System.out.println(v.getClass().getSimpleName() + idName(v) + ": " + ((ImageView) v).getDrawable().getClass().getSimpleName());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static String idName(View v) {
        try {
            // getResourceEntryName throws for ids with no resource entry, such as ids made at
            // runtime. Those views print without a name.
            return v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
