/*
 * Drives the course attendance and daily-study screens against the server from StandInServerRule,
 * after signing in with a real login request. Course clock-in is checked with coordinates put in
 * the standin.latitude and standin.longitude system properties: one pair is expected inside the
 * attendance range and one outside. The photo clock is handed a camera result by hand. Punches and
 * comments are also posted straight to the server, so the clock-in calendar has data to count.
 * Each flow waits on MainLooper until a screen shows the expected text or the network goes quiet,
 * then asserts on the views and on the requests the server recorded.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltetra.activity.CalendarActivity;
import com.peltetra.activity.CalendarEsActivity;
import com.peltetra.activity.ClockincalendarActivity;
import com.peltetra.activity.CollegeChineseActivity;
import com.peltetra.activity.ComMentActivity;
import com.peltetra.activity.CourseClockInActivity;
import com.peltetra.activity.MyCourseClockInActivity;
import com.peltetra.activity.PunhInRecordActivity;
import com.peltetra.fragment.superintendent.CollegeChineseFragment;
import com.peltetra.fragment.superintendent.GeneralEnglishFragment;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServer;
import com.peltetra.standin.StandInServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Course clock-in (attendance with location), its calendar, and daily supervised study. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    /**
     * JUnit makes a new test instance, and so a new rule object, for each test method; requestsTo
     * lists what the app sent to a path, and server() feeds the network-quiet waits.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** The seed account's session, as the login answer gives it; returns the user id. */
    static String signIn() throws Exception {
        // Logs in with the seed account through a real request and passes the returned user id,
        // token and mobile to Screens.signIn; a login answer without data.user_id or data.token
        // makes this throw.
        JsonObject data = post("http://api.coursenet.example/api/v1/login", "mobile", "13800000001", "password", "123456")
                .getAsJsonObject("data");
        String userid = data.get("user_id").getAsString();
        Screens.signIn(userid, data.get("token").getAsString(), "13800000001");
        return userid;
    }

    /**
     * The form is given as alternating name and value arguments, so an odd count throws
     * ArrayIndexOutOfBoundsException on the last name; the whole answer body must be a JSON
     * object, and try-with-resources closes the response once it is read.
     */
    static JsonObject post(String url, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @After
    public void noFix() {
        // Clearing the coordinates after each test keeps a later test in the same JVM from
        // inheriting them, including tests that never set any.
        System.clearProperty("standin.latitude");
        System.clearProperty("standin.longitude");
    }

    @Test
    public void courseClockInInsideTheRangePunches() throws Exception {
        // The test expects this position, about 0.0005 degrees off 30.0, 114.0, to count as inside
        // the attendance range; the outside test moves 0.05 degrees instead.
        System.setProperty("standin.latitude", "30.0005");
        System.setProperty("standin.longitude", "114.0005");
        signIn();
        MyCourseClockInActivity list = Screens.open(MyCourseClockInActivity.class);
        // Waits up to 15 seconds until today's course card is visible and shows a punch count of
        // zero.
        MainLooper.idleUntil("today's course", 15_000, () -> Screens.text(list, R.id.tv_clockedtimes).equals("已打卡0次")
                && list.findViewById(R.id.rela_whole).getVisibility() == View.VISIBLE);
        assertEquals("英语精讲（面授）", Screens.text(list, R.id.tv_myclasses));

        list.findViewById(R.id.rela_shangwudaka).performClick();
        // The clock screen is taken from the start made by the list's click, so it runs with
        // whatever extras the list passes.
        CourseClockInActivity clock = Screens.follow(list);
        // 任务打卡 on tv_asrenwu is what the test reads as a position inside the range during clock
        // time; the outside test waits for 外勤 instead.
        MainLooper.idleUntil("a fix inside the range, in the clock's time", 15_000,
                () -> "任务打卡".equals(Screens.text(clock, R.id.tv_asrenwu)));
        assertEquals("当前已进入考勤范围", Screens.text(clock, R.id.tv_danqian));

        clock.findViewById(R.id.rela_shangwudaka).performClick();
        // The punch counts as done once the first clock button is gone, and exactly one addclock
        // request must then have reached the server.
        MainLooper.idleUntil("the punch shown", 15_000, () -> clock.findViewById(R.id.rela_shangwudaka).getVisibility() == View.GONE);
        assertEquals(1, server.requestsTo("attendance/addclock").size());
        assertEquals("地址：当前位置", Screens.text(clock, R.id.tv_beginaddress));
        assertTrue(Screens.text(clock, R.id.tv_clockbegintime).startsWith("打卡时间："));
        // The list screen is still alive under the clock screen and must raise its count to 1
        // without being reopened.
        MainLooper.idleUntil("the list counts the punch", 15_000, () -> Screens.text(list, R.id.tv_clockedtimes).equals("已打卡1次"));

        // the second clock is a photo clock: the photo taken goes up with the punch
        clock.findViewById(R.id.rela_xiakedaka).performClick();
        // The second clock button opens a dialog; its camera button starts an activity for result,
        // which is answered below instead of by a real camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.gotothecamera).performClick();
        File photo = new File(clock.getCacheDir(), "punch.jpg");
        // The file begins with the JPEG start-of-image bytes 0xFF 0xD8, followed by three filler
        // bytes, so its header reads as an image.
        Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Hands the clock screen back the intent it started for result, with RESULT_OK and a
        // PictureSelector result list holding the one LocalMedia, as a picker would.
        shadowOf(clock).receiveResult(shadowOf(clock).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        MainLooper.idleUntil("the photo punch", 15_000, () -> server.requestsTo("attendance/addclock").size() == 2);
        // The second punch's form must carry an img value beginning with http, so an uploaded
        // address, not the local file path, is sent with it.
        assertTrue(server.requestsTo("attendance/addclock").get(1).body.contains("img=http"));
    }

    @Test
    public void outsideTheRangeNoPunchIsSent() throws Exception {
        // 0.05 degrees off the inside position on both axes; the test expects this to fall outside
        // the range.
        System.setProperty("standin.latitude", "30.05");
        System.setProperty("standin.longitude", "114.05");
        signIn();
        // Opened directly with a course name, subject id 31 and class id 7, the same ids the
        // calendar test posts its punch with.
        CourseClockInActivity clock = Screens.open(CourseClockInActivity.class, "coursename", "英语精讲（面授）", "subjectid", 31, "classid", 7);
        MainLooper.idleUntil("a fix outside the range", 15_000, () -> "外勤".equals(Screens.text(clock, R.id.tv_asrenwu)));
        clock.findViewById(R.id.rela_shangwudaka).performClick();
        // When nothing should be sent there is no condition to wait for, so the looper is drained
        // once and the count checked.
        Screens.idle();
        assertEquals(0, server.requestsTo("attendance/addclock").size());
    }

    /** The calendar counts the punch; 查看评论 shows on the day of the comment only. */
    @Test
    public void clockInCalendarCountsThePunch() throws Exception {
        String userid = signIn();
        // The punch and the comment go straight to the server rather than through the screens, so
        // the calendar has one punch and one comment to find; status_code 200 confirms the punch
        // was accepted.
        JsonObject punch = post("http://weixin.examprep.example/attendance/addclock", "classid", "7", "subjectid", "31", "clockid", "311",
                "userid", userid, "clockname", "江城市文华路1号", "type", "1", "clockstatus", "1", "img", "", "lng", "114.0", "lat", "30.0");
        assertEquals(200, punch.get("status_code").getAsInt());
        post("http://weixin.examprep.example/clock/addcomment", "user_id", userid, "subjectid", "31", "content", "老师讲得清楚");

        MyCourseClockInActivity list = Screens.open(MyCourseClockInActivity.class);
        list.findViewById(R.id.tv_myclasscalendar).performClick();
        ClockincalendarActivity calendar = Screens.follow(list);
        // Both totals must settle to 1, the month's and today's, since only the one punch above
        // exists.
        MainLooper.idleUntil("month and day counts", 15_000, () -> Screens.text(calendar, R.id.tv_lunar).equals("本月共打卡1次")
                && Screens.text(calendar, R.id.dakacishu).equals("今日累计打卡1次"));
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.dakacishu).getVisibility());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.chakanpinglun).getVisibility());
        // today's comment is not another day's
        LocalDate before = LocalDate.now().minusDays(1);
        ((CalendarView) calendar.findViewById(R.id.calendarView)).scrollToCalendar(before.getYear(), before.getMonthValue(), before.getDayOfMonth());
        MainLooper.idleUntil("the day before", 15_000, () -> calendar.findViewById(R.id.chakanpinglun).getVisibility() == View.GONE);

        // CalendarActivity.show opens the Retrofit version of the calendar
        CalendarActivity.show(calendar);
        CalendarActivity retrofit = Screens.follow(calendar);
        // The same count of 1 is expected here as on the first calendar, from the same posted
        // punch.
        MainLooper.idleUntil("month count through Retrofit", 15_000, () -> Screens.text(retrofit, R.id.tv_lunar).equals("本月共打卡1次"));
    }

    @Test
    public void dailyStudyCheckInToTodaysArticle() throws Exception {
        signIn();
        // the daily-study list: a study shows its day out of its length (20 days, today the last)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GeneralEnglishFragment("2")).commitNow();
        View row = ContentJobsTest.row(host.findViewById(R.id.recy_classes), 0);
        assertEquals("19/20", Screens.text(row.findViewById(R.id.tv_englishtimes)));
        row.findViewById(R.id.lin_recyread).performClick();
        CalendarEsActivity study = Screens.follow(host);
        // 打卡 on tv_addclock means today's article has loaded and is not yet checked in; the helper
        // below taps it.
        MainLooper.idleUntil("today's article", 15_000, () -> "打卡".equals(Screens.text(study, R.id.tv_addclock)));
        assertTrue(Screens.text(study, R.id.tv_titles).startsWith("Reading: "));

        checkInAndSeeTheRecord(study);

        // the record of a plan the server does not know stays open and counts nothing
        PunhInRecordActivity none = Screens.open(PunhInRecordActivity.class, "studyid", 9999);
        // With nothing expected to change, the test waits for the network to go quiet and then
        // expects the count text to stay empty.
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        assertEquals("", Screens.text(none, R.id.tv_frequency));
    }

    /** 打卡 on a reading page, then its record (tool bar right) counts one check-in. */
    private static PunhInRecordActivity checkInAndSeeTheRecord(Activity study) {
        study.findViewById(R.id.tv_addclock).performClick();
        // The success toast is the signal that the check-in request finished; the button text is
        // read only after it.
        MainLooper.idleUntil("checked in", 15_000, () -> "打卡成功".equals(Screens.lastToast()));
        assertEquals("已打卡", Screens.text(study, R.id.tv_addclock));

        study.findViewById(R.id.ctb_right_text).performClick();
        PunhInRecordActivity record = Screens.follow(study);
        // The record's count must read exactly 1, one check-in from the single tap above.
        MainLooper.idleUntil("the record", 15_000, () -> "1".equals(Screens.text(record, R.id.tv_frequency)));
        // Returned so a caller can keep using the record screen, as the college-Chinese test pages
        // its calendar.
        return record;
    }

    /** 大学语文's reading page checks in with its 打卡 button, as 公共英语's does, and then reloads. */
    @Test
    public void collegeChineseCheckInToTodaysArticle() throws Exception {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeChineseFragment("1")).commitNow();
        ContentJobsTest.row(host.findViewById(R.id.recy_classes), 0).findViewById(R.id.lin_recyread).performClick();
        CollegeChineseActivity study = Screens.follow(host);
        // the page opens on the study's first day; once it shows, the user picks today on the calendar
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        CalendarView calendar = study.findViewById(R.id.calendarView);
        // getCurYear, getCurMonth and getCurDay give today, so this selects today on the page's
        // calendar before its article is awaited.
        calendar.scrollToCalendar(calendar.getCurYear(), calendar.getCurMonth(), calendar.getCurDay());
        MainLooper.idleUntil("today's article", 15_000, () -> "打卡".equals(Screens.text(study, R.id.tv_addclock)));
        // the record paged back a month asks for that month
        PunhInRecordActivity record = checkInAndSeeTheRecord(study);
        ((CalendarView) record.findViewById(R.id.calendarView)).scrollToPre();
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        List<StandInServer.Recorded> months = server.requestsTo("dstudy/riliinfo");
        // The last riliinfo request is the one sent for the month paged to; the regex keeps only
        // the digits of its showtime field.
        String sent = months.get(months.size() - 1).body.replaceAll(".*showtime=(\\d+).*", "$1");
        // tv_month_day reads as year年month月, so splitting on 年 and 月 leaves the year first and the
        // month second.
        String[] shown = Screens.text(record, R.id.tv_month_day).split("[年月]");
        // showtime must equal the epoch second of local midnight on the first day of the shown
        // month, in the JVM's default time zone.
        assertEquals(LocalDate.of(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]), 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                Long.parseLong(sent));
        // the page reloads today as checked in, so a second tap sends nothing
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        study.findViewById(R.id.tv_addclock).performClick();
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        // Only the first tap's dstudy/addclock may be counted; a second request would mean the
        // reload did not show today as checked in.
        assertEquals(1, server.requestsTo("dstudy/addclock").size());
    }

    /** A class review: both ratings touched, 匿名 switched off, the choice is what is sent. */
    @Test
    public void classReviewIsSentWithTheAnonymityChosen() throws Exception {
        signIn();
        ComMentActivity review = Screens.open(ComMentActivity.class, "classid", 7, "subjectid", 31);
        View decor = review.getWindow().getDecorView();
        // Measuring and laying out at 480 by 800 gives the rating bars a width; an unlaid bar has
        // width zero and the touch below would land at x = -1.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        for (int rank : new int[] {R.id.content_rank, R.id.service_rank}) {
            View bar = review.findViewById(rank);
            // One ACTION_DOWN one pixel inside the bar's right edge picks the top rating, which
            // the assertion expects as content_rank=5.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 1, 0));
        }
        ((TextView) review.findViewById(R.id.et_suggest)).setText("老师讲得清楚");
        // One click on the anonymity row switches it off, so the form is expected to carry
        // is_anonymous=0.
        review.findViewById(R.id.rela_anoy).performClick();
        review.findViewById(R.id.ctb_right_text).performClick();
        MainLooper.idleUntil("review sent", 15_000, () -> server.requestsTo("clock/addcomment").size() == 1);
        String body = server.requestsTo("clock/addcomment").get(0).body;
        // The body doubles as the assertion message, so a failure shows exactly what was sent.
        assertTrue(body, body.contains("is_anonymous=0") && body.contains("content_rank=5"));
    }
}
