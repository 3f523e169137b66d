/*
 * A single test opens every listed screen with extras like its callers pass and collects each
 * failure rather than stopping at the first. Each opening builds an activity through Robolectric,
 * records its controller in opened, and lets the main looper and the server's network calls
 * settle. It then steps through every ViewPager in the view tree so that each page's fragments get
 * created. Controllers opened for an entry are paused, stopped and destroyed before the next
 * entry, and cause reduces a failure to its root throwable and the first app frame outside the
 * tests.
 */
package com.peltetra;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.peltetra.activity.FenXiaoDetails2Activity;
import com.peltetra.kecheng.activity.*;
import com.peltetra.kecheng.bean.AddLearnRecordModel;
import com.peltetra.kecheng.fragment.CourseraNoteFragment;
import com.peltetra.kecheng.fragment.CoursesFragment;
import com.peltetra.kecheng.fragment.InformationFragment;
import com.peltetra.kecheng.player.activity.RecordingActivity;
import com.peltetra.live.activity.CoinRecordActivity;
import com.peltetra.live.activity.LiveActivity;
import com.peltetra.live.activity.TeacherCoinActivity;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.polyv.activity.PolyvPlayerActivity2;
import com.peltetra.renlian.activity.FaceCaptureActivity;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every screen of kecheng, live, polyv and renlian opens as its caller opens it; hosted fragments on each page. */
@RunWith(RobolectricTestRunner.class)
public class KechengScreensTest {
    /**
     * JUnit needs the rule as a public field; the settle method waits on its server's network
     * traffic.
     */
    @Rule public final StandInServerRule server = new StandInServerRule();

    /**
     * Holds every controller built while opening one entry, including screens reached by clicks,
     * so they are torn down together; the loop clears it after each entry.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Lets each map value be a lambda that throws checked exceptions, since open and click declare
     * Exception.
     */
    private interface Opening {
        Activity open() throws Exception;
    }

    @Test
    public void everyScreenOpens() {
        // Sign-in and the order below happen once, before any screen opens, so the order-based
        // screens get a real order_id from the server's reply.
        Screens.signInAt("13800000001", "123456");
        // One learn-record model for course 101, chapter 1011 and section 10111 is shared by the
        // ImageText, Practice and Live entries.
        AddLearnRecordModel model = new AddLearnRecordModel();
        model.setCourse_id("101");
        model.setChapter_id("1011");
        model.setSection_id("10111");
        model.setType("3");
        // order_id is read from the data object of the order_create reply and reused by
        // MyOrderDetail, MyCourseOrderDetail and MyOrderComment.
        String order = Screens.post("order_create", "id=103&type=1&pay_type=1").getJSONObject("data").getString("order_id");
        // LinkedHashMap keeps insertion order, so screens open, and failures are listed, in the
        // order written here.
        Map<String, Opening> screens = new LinkedHashMap<>();
        screens.put("CoursesDetial (+ its 3 tabs)", () -> open(CoursesDetialActivity.class, "course_id", "101", "type", "1"));
        screens.put("MyNewCourses (+ its 5 tabs) -> MyNote -> AddNote", () -> {
            Activity course = open(MyNewCoursesActivity.class, "id", "101", "progress", "0", "name", "专升本英语基础精讲",
                    "course_id", "101", "is_buy", "1", "covermap", "http://images.courses.example/cover/101.png", "type", "1");
            View notes = null;
            // Keeps the last CourseraNoteFragment's view; if none exists, notes stays null and the
            // next line throws NullPointerException, recorded under this entry.
            for (Fragment f : ((FragmentActivity) course).getSupportFragmentManager().getFragments()) {
                notes = f instanceof CourseraNoteFragment ? f.getView() : notes;
            }
            // Each click opens the screen it started, so this chain ends on the add-note screen,
            // which becomes the entry's result.
            Activity myNotes = click(course, notes.findViewById(R.id.note_classify));
            return click(myNotes, myNotes.findViewById(R.id.float_action_btn));
        });
        screens.put("ConfirmOrder", () -> open(ConfirmOrderActivity.class, "course_id", "103", "type", "1"));
        screens.put("ConfirmOrder (book)", () -> open(ConfirmOrderActivity.class, "course_id", "102", "type", "2"));
        screens.put("AddressList", () -> open(AddressListActivity.class));
        screens.put("PayResult success", () -> open(PayResultActivity.class, "flag", "success"));
        screens.put("PayResult failure", () -> open(PayResultActivity.class, "flag", "failure"));
        screens.put("MyCoupon", () -> open(MyCouponActivity.class));
        screens.put("CoursesNoteDetial", () -> open(CoursesNoteDetialActivity.class, "note_id", "1", "course_id", "101"));
        screens.put("ImageText", () -> open(ImageTextActivity.class, "content", "本节讲解本科目的核心概念。", "title", "1.2 核心概念", "id", "1011", "model", model));
        screens.put("Practice (+ its subjects)", () -> open(PracticeActivity.class, "mPaperId", "501", "model", model));
        screens.put("Live", () -> open(LiveActivity.class, "url", "rtmp://live.example/l10121", "chat_room_id", "1", "token", "t", "model", model, "name", "2.1 历年真题解析"));
        screens.put("MineCourse", () -> open(MineCourseActivity.class));
        screens.put("MyOrder", () -> open(MyOrderActivity.class));
        screens.put("MyOrderDetail", () -> open(MyOrderDetailActivity.class, "order_id", order, "status", "1", "tag", "1", "flag", "1"));
        screens.put("MyCourseOrderDetail", () -> open(MyCourseOrderDetailActivity.class, "order_id", order, "status", "1", "tag", "1", "flag", "1"));
        screens.put("LogisticsDetail", () -> open(LogisticsDetailActivity.class, "courier", "SF1000000001"));
        screens.put("MyOrderComment", () -> open(MyOrderCommentActivity.class, "order_id", order, "flag", "1", "name", "专升本英语基础精讲"));
        screens.put("MyHomeWork", () -> open(MyHomeWorkActivity.class, "course_id", "101"));
        screens.put("YYHomeWorkDetail", () -> open(YYHomeWorkDetailActivity.class, "work_id", "1", "is_done", "1", "course_id", "101"));
        screens.put("ReplayDetial", () -> open(ReplayDetialActivity.class, "answer_id", "1", "work_id", "1"));
        screens.put("PutQuestions", () -> open(PutQuestionsActivity.class, "course_id", "101"));
        screens.put("QuestionDetial", () -> open(QuestionDetialActivity.class, "ask_id", "1"));
        screens.put("ChoseCourseTwo", () -> open(ChoseCourseTwoActivity.class, "type", "1", "title", "专升本英语"));
        screens.put("Search", () -> open(SearchActivity.class, "type", "1"));
        screens.put("PrivateSchool", () -> open(PrivateSchoolActivity.class));
        screens.put("VideoPlaying", () -> open(VideoPlayingActivity.class, "live_url", "v10111", "free_time", 300, "title", "1.1 课程导学", "course_id", "101", "type", "1"));
        // Recording's intent comes from FenXiaoDetails2Activity.newIntent, so the Intent overload
        // of open is used and the class is read from the intent's component.
        screens.put("Recording", () -> open(FenXiaoDetails2Activity.newIntent(RuntimeEnvironment.getApplication(), RecordingActivity.PlayMode.landScape, "v10111")));
        screens.put("TeacherCoin", () -> open(TeacherCoinActivity.class));
        screens.put("CoinRecord", () -> open(CoinRecordActivity.class));
        screens.put("PolyvPlayer (+ its tabs)", () -> open(PolyvPlayerActivity.class, "thumb", "http://images.courses.example/cover/101.png"));
        screens.put("PolyvPlayer2", () -> open(PolyvPlayerActivity2.class, "playMode", 3, "value", "v10111", "text", "1.1 课程导学"));
        screens.put("FaceCapture", () -> open(FaceCaptureActivity.class, "classsign", 1));
        // These fragments are hosted by a plain FragmentActivity instead of a screen.
        screens.put("CoursesFragment", () -> host(new CoursesFragment()));
        screens.put("InformationFragment", () -> host(new InformationFragment()));

        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, Opening> screen : screens.entrySet()) {
            try {
                screen.getValue().open();
                // Teardown runs inside the try, so an exception while destroying is also charged
                // to this entry; when opening throws, teardown is skipped and the list is still
                // cleared below.
                for (ActivityController<?> c : opened) {
                    c.pause().stop().destroy();
                }
            } catch (Throwable t) {
                // Catching Throwable also records AssertionError and other errors, and the loop
                // goes on to the next screen.
                failures.add(screen.getKey() + ": " + t + cause(t));
            }
            opened.clear();
        }
        // The message gives the number of failures and then one line per failed screen.
        assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /**
     * extras are passed on to Screens.intent as given.
     */
    private Activity open(Class<? extends Activity> cls, Object... extras) throws Exception {
        return open(Screens.intent(cls, extras));
    }

    /** Creates the screen, lets it load, then shows each page of every pager it holds. */
    private Activity open(Intent intent) throws Exception {
        // The class is looked up from the intent's component name; when a click started nothing,
        // getNextStartedActivity gives null and this line throws, which the entry records.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so a screen that fails in setup is still in
        // opened until the loop clears it.
        opened.add(controller);
        // setup drives the activity through create, start, resume and visible.
        Activity activity = controller.setup().get();
        settle();
        // Pagers are collected once, after the first settle; a pager added later, while paging, is
        // not visited.
        for (ViewPager pager : pagers(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // The adapter is rechecked on every step, so a pager without one is skipped and a
            // changing count is read fresh.
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                settle();
            }
        }
        return activity;
    }

    /** A fragment no screen hosts, shown in a plain FragmentActivity. */
    private Activity host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        opened.add(controller);
        FragmentActivity activity = controller.setup().get();
        // commitNow adds the fragment at once, so its view exists before settle.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return activity;
    }

    /** Clicks the view and opens the screen the click started. */
    private Activity click(Activity activity, View view) throws Exception {
        view.performClick();
        settle();
        // The started intent is opened like any other screen, pagers included, and that activity
        // is returned.
        return open(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    private void settle() {
        // Idles the main looper until at least 150 ms of wall time have passed (limit 1_000), then
        // waits on the server's network with the values 150 and 3_000.
        long end = System.currentTimeMillis() + 150;
        MainLooper.idleUntil("a moment", 1_000, () -> System.currentTimeMillis() >= end);
        MainLooper.idleUntilNetworkQuiet(server.server(), 150, 3_000);
    }

    /**
     * Pre-order walk of the view tree, so a pager nested inside another pager is also found; the
     * list passed in is filled and returned.
     */
    private static List<ViewPager> pagers(View view, List<ViewPager> found) {
        if (view instanceof ViewPager) {
            found.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Where in the app's code it broke. */
    private static String cause(Throwable t) {
        // Goes down to the deepest cause, since wrapped exceptions hide where the app's code
        // threw.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        for (StackTraceElement e : t.getStackTrace()) {
            // The first frame in a com.peltetra class whose name does not contain "Test". For
            // example, a NullPointerException thrown in an activity's onCreate gives "
            // (java.lang.NullPointerException at <that frame>)".
            if (e.getClassName().startsWith("com.peltetra") && !e.getClassName().contains("Test")) {
                return " (" + t + " at " + e + ")";
            }
        }
        // No matching frame adds nothing to the failure line.
        return "";
    }
}
