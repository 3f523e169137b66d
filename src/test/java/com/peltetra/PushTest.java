/*
 * Checks that opening a JPush notification starts the screen named in its in-app extras. Each case
 * fills a NotificationMessage with a JSON extras string, dispatches it to the application as
 * opened, drains the main looper and takes the next started intent. A content_type of 2 with an
 * activity class name starts that activity with the course id. A content_type of 1 with a web
 * address starts WebViewActivity with the address and title. A class name with no matching
 * activity starts nothing.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.peltetra.activity.WebViewActivity;
import com.peltetra.kecheng.activity.CoursesDetialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** An opened push notification reaches the registered PushMessageService, which opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void openedNotificationOpensTheScreenItNames() {
        Application app = RuntimeEnvironment.getApplication();
        Intent course = opened(app, "{\"content_type\":2,\"url\":\"" + CoursesDetialActivity.class.getName()
                + "\",\"course_id\":\"101\",\"course_type\":\"1\"}");
        assertEquals(CoursesDetialActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("course_id"));

        Intent page = opened(app, "{\"content_type\":1,\"url\":\"http://www.app-site.example/news/1.html\",\"title\":\"开课啦\"}");
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.app-site.example/news/1.html", page.getStringExtra("url"));
        assertEquals("开课啦", page.getStringExtra("title"));

        // a screen this version does not have opens nothing
        assertEquals(null, opened(app, "{\"content_type\":2,\"url\":\"com.peltetra.NoSuchActivity\",\"course_id\":\"101\"}"));
    }

    private static Intent opened(Application app, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.inAppExtras = extras;
        JPushInterface.dispatchNotificationOpened(app, message);
        Screens.idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // its own dispatch caused, and null when there was none.
        return shadowOf(app).getNextStartedActivity();
    }
}
