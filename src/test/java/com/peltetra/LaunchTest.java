/*
 * Checks the first launch under Robolectric: the launcher intent resolves to WelcomeActivity,
 * whose agreement dialog's OK button starts MainActivity, which then shows HomePageFragment. A
 * second WelcomeActivity built from the same intent shares the application's stored choice, so it
 * must show no dialog and start MainActivity on its own after two seconds of looper time.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.peltetra.activity.WelcomeActivity;
import com.peltetra.fragment.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: the launcher shows the agreement once, then opens MainActivity with the home page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreementOnceThenMainWithHomePage() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher entry must be WelcomeActivity; both launches below reuse this intent.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_ok).performClick();
        // getNextStartedActivity removes the recorded intent, so it is read once.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Running posted work lets the fragment transactions finish before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        boolean home = false;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Any visible HomePageFragment is enough; |= keeps the flag true once it is set.
            home |= f instanceof HomePageFragment && f.isVisible();
        }
        assertTrue("MainActivity shows HomePageFragment", home);

        // With the recorded dialogs cleared, a null latest dialog can only mean the second launch
        // showed none.
        ShadowDialog.reset();
        Activity again = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertEquals("the agreement setting skips the dialog", null, ShadowDialog.getLatestDialog());
        // Two seconds of looper time let the delayed start run; a longer wait in the screen would
        // leave afterSplash null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent afterSplash = shadowOf(again).getNextStartedActivity();
        assertNotNull(afterSplash);
        assertEquals(MainActivity.class.getName(), afterSplash.getComponent().getClassName());
    }
}
