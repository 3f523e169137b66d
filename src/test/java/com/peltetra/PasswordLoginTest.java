package com.peltetra;

import static com.peltetra.Screens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.peltetra.activity.LoginActivity;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.utils.SPhelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login (MYLOGIN) on LoginActivity's password page. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Returns the screen straight after the click. Any server answer arrives later, so callers
     * either step the main looper or check only what the click did at once.
     */
    private LoginActivity tryLogin(String phone, String password) {
        LoginActivity login = Screens.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_tel)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        // iv_checkbox_selectout is tapped before login_btn, so the login click runs with that box
        // already toggled.
        login.findViewById(R.id.iv_checkbox_selectout).performClick();
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void rightPasswordStoresSessionAndOpensMain() {
        LoginActivity login = tryLogin("13800000001", "123456");
        // The login answer comes back asynchronously. The main looper is stepped until the screen
        // finishes itself or 15 seconds pass.
        MainLooper.idleUntil("login", 15_000, login::isFinishing);

        assertEquals("13800000001", SPhelper.getString("phone"));
        assertFalse(SPhelper.getString("userid").isEmpty());
        assertFalse(SPhelper.getString("token").isEmpty());
        assertFalse(SPhelper.getString("avatar").isEmpty());
        assertFalse(SPhelper.getString("name").isEmpty());
        // Stored as an int, the same value Screens.signIn writes for a signed-in session.
        assertEquals(2, SPhelper.getInt("edition"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = tryLogin("13800000001", "000000");
        // A refused login leaves the screen open, so finishing can't mark the end. The wait is on
        // the server's message appearing as the latest toast.
        MainLooper.idleUntil("answer", 15_000, () -> "密码错误".equals(lastToast()));

        // The screen stays open and starts nothing, so shadowOf(login).getNextStartedActivity() is
        // null.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneShowsPromptWithoutRequest() {
        LoginActivity login = tryLogin("", "123456");

        // No stepping is needed here: the prompt is raised inside the click itself, before any
        // request could be made.
        assertEquals("请输入手机号", lastToast());
        assertTrue(server.requestsTo("/login").isEmpty());
        assertFalse(login.isFinishing());
    }
}
