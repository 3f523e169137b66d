/*
 * Robolectric tests for the course screens, signed in before each test as PHONE with a session
 * taken from Store, and run against the server rule. Each test opens a screen, waits with
 * MainLooper.idleUntil for state the server fills in, lays views out at a fixed 1080×1920 so
 * recycler rows exist, then taps and asserts on text, toasts, started intents and the requests the
 * server recorded. The helpers at the end walk the view and fragment trees: a text or a class
 * under a root, the shown fragment of a type, a catalogue row by its title, and the course tab's
 * all-subjects page. One test changes shared SPhelper filter keys and empties them again for the
 * tests after it.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peltetra.activity.ApplyActivity;
import com.peltetra.activity.XueXiActivity;
import com.peltetra.fragment.BranchSchoolFragment;
import com.peltetra.fragment.CourseFragment;
import com.peltetra.fragment.course.CourseListFragment;
import com.peltetra.adapter.MianFeiAdapter;
import com.peltetra.fragment.xuexi.MianFeiFragment;
import com.peltetra.kecheng.activity.ChoseCourseTwoActivity;
import com.peltetra.kecheng.activity.PracticeActivity;
import com.peltetra.kecheng.activity.ReplayDetialActivity;
import com.peltetra.kecheng.fragment.StudyCalendarFragment;
import com.peltetra.live.activity.LiveActivity;
import com.peltetra.live.activity.TeacherCoinActivity;
import com.peltetra.kecheng.activity.ConfirmOrderActivity;
import com.peltetra.kecheng.activity.MyCouponActivity;
import com.peltetra.kecheng.activity.CoursesDetialActivity;
import com.peltetra.kecheng.activity.MyCourseOrderDetailActivity;
import com.peltetra.kecheng.activity.MyOrderActivity;
import com.peltetra.kecheng.activity.PrivateSchoolActivity;
import com.peltetra.kecheng.activity.SearchActivity;
import com.peltetra.kecheng.fragment.ClassIntroduceFragment;
import android.os.Looper;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.peltetra.activity.CollectionActivity;
import com.peltetra.kecheng.activity.AddNoteActivity;
import com.peltetra.kecheng.activity.ImageTextActivity;
import com.peltetra.kecheng.activity.MineCourseActivity;
import com.peltetra.kecheng.activity.MyNewCoursesActivity;
import com.peltetra.kecheng.activity.MyNoteActivity;
import com.peltetra.kecheng.activity.YYHomeWorkDetailActivity;
import com.peltetra.kecheng.fragment.CourseraNoteFragment;
import com.peltetra.kecheng.fragment.HomeworkFragment;
import com.peltetra.kecheng.fragment.QuestionAndAnswerFragment;
import com.peltetra.kecheng.fragment.SignalCourseCatalogFragmnet;
import com.peltetra.polyv.activity.PolyvPlayerActivity;
import com.peltetra.polyv.player.PlayRecordBean;
import com.peltetra.polyv.player.PolvyPlayRecordDAO;
import com.peltetra.polyv.player.PolyvPlayerVideoViewController;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import java.time.Duration;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.util.ArrayList;
import java.util.List;

/** The course jobs: catalogue, detail (favourite, coupon, reviews), my courses, video, favourites, notes, homework and Q&A. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    /**
     * The account each test starts as; the review test switches to a second number and back.
     */
    static final String PHONE = "13800000001";

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Runs before every test. session[0] is the user id and session[1] the token, the same order
     * the review test uses when it signs in the second learner.
     */
    @Before
    public void signIn() {
        String[] session = Store.session(PHONE);
        Screens.signIn(session[0], session[1], PHONE);
    }

    /** The course tab lists the catalogue; the filter dialog narrows it to live courses; search finds by name and keeps its box when nothing is found. */
    @Test
    public void browseFilterAndSearchCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        Screens.idle();
        CourseFragment course = fragment(main, CourseFragment.class);
        // ownList skips the pager's subtree, so this is the fragment's own list and not one of the
        // same id inside a tab page.
        RecyclerView list = ownList(course.getView(), course.getView().findViewById(R.id.course_pager));
        // 7 is the whole unfiltered catalogue; the filter later narrows it to 2.
        MainLooper.idleUntil("course list", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);

        course.getView().findViewById(R.id.shaixuan).performClick();
        // Several dialogs can be showing; the filter is the last shown one that contains the
        // option list.
        Dialog filter = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.recytitle) != null) filter = d;
        }
        RecyclerView options = filter.findViewById(R.id.recytitle);
        MainLooper.idleUntil("filter options", 15_000, () -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        // Lays out the options so their row views exist for withText to find.
        layout(options);
        withText(options, "直播课").performClick();
        filter.findViewById(R.id.btn_get).performClick();
        // At least three list requests by now, with the filter's being the last, and the list
        // shrunk to the 2 live courses; the body check then shows that type=3 was sent.
        MainLooper.idleUntil("filtered list", 15_000, () -> server.requestsTo("course_list").size() >= 3 && list.getAdapter().getItemCount() == 2);
        assertTrue(server.requestsTo("course_list").get(server.requestsTo("course_list").size() - 1).body.contains("type=3"));

        course.getView().findViewById(R.id.shurukuang).performClick();
        SearchActivity search = Screens.follow(main);
        TextView content = search.findViewById(R.id.search_content);
        content.setText("高数");
        // An Enter key event on the box starts the search.
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        android.widget.ListView found = search.findViewById(R.id.course_recycler);
        MainLooper.idleUntil("search result", 15_000, () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);

        content.setText("没有这门课");
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A search with no hit hides the result list while the search box stays on screen.
        MainLooper.idleUntil("no hits", 15_000, () -> !found.isShown());
        assertTrue(content.isShown());
    }

    /** The soft keyboard's search key (an editor action without a KeyEvent) searches, and the word goes to the history. */
    @Test
    public void keyboardSearchKeySearchesAndRecords() {
        SearchActivity search = Screens.open(SearchActivity.class, "type", "1");
        TextView content = search.findViewById(R.id.search_content);
        content.setText("高数");
        // focused in a focused window, as on a phone, so the Enter that TextView sends after the action arrives
        content.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(content.getViewRootImpl())).callWindowFocusChanged(true);
        // Counted before the press, so the assert after the network has gone quiet proves exactly
        // one search per press and not one for the action plus one for the Enter that follows it.
        int searches = server.requestsTo("course_list").size();
        EditorInfo keyboard = new EditorInfo();
        // imeOptions masked with IME_MASK_ACTION gives the action the box declared, which is what
        // a keyboard's search key sends.
        content.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        ListView found = search.findViewById(R.id.course_recycler);
        MainLooper.idleUntil("search result", 15_000, () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 5_000);
        assertEquals("one search a press", searches + 1, server.requestsTo("course_list").size());
        // Emptying the box shows the history list, whose first entry should be the word just
        // searched.
        content.setText("");
        assertEquals("高数", ((ListView) search.findViewById(R.id.nearlist)).getAdapter().getItem(0));
    }

    /** 课程筛选 of PrivateSchoolActivity: a 类型 then a 系列 chosen both filter the list, and pulling up for more keeps the filter. */
    @Test
    public void privateSchoolFilterKeepsEveryGroup() {
        PrivateSchoolActivity school = Screens.open(PrivateSchoolActivity.class);
        ListView list = school.findViewById(R.id.course_recycler);
        MainLooper.idleUntil("all courses", 15_000, () -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        school.findViewById(R.id.shaixuan).performClick();
        // The filter opens as a PopupWindow, not a Dialog, so it is taken from the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.recytitle);
        MainLooper.idleUntil("filter options", 15_000, () -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        layout(options);
        withText(options, "直播课").performClick();
        // Both a type and a series are tapped before confirming; the request checked below must
        // carry both.
        withText(options, "专升本").performClick();
        popup.getContentView().findViewById(R.id.btn_get).performClick();
        // series 1 and type 3: only 专升本高数直播冲刺班
        MainLooper.idleUntil("filtered list", 15_000, () -> server.requestsTo("course_list").size() == 2 && list.getAdapter().getCount() != 7);
        assertEquals(1, list.getAdapter().getCount());

        View pull = school.findViewById(R.id.pulltorefresh);
        layout(school.getWindow().getDecorView());
        // Starts at y = 600 on the pull layout and moves up by 200 then 400 px before lifting, a
        // pull-up that asks for the next page.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, -200}, {MotionEvent.ACTION_MOVE, -400}, {MotionEvent.ACTION_UP, -400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], 10, 600 + move[1], 0));
        }
        MainLooper.idleUntil("next page", 15_000, () -> server.requestsTo("course_list").size() == 3);
        // Index 2 is the third list request: the first load, the filter, then this page.
        String more = server.requestsTo("course_list").get(2).body;
        assertTrue(more, more.contains("page=2") && more.contains("series=1") && more.contains("type=3"));
        // the pick is kept (SPhelper) for the course tab too: put back the unfiltered state the other tests start from
        for (String key : new String[] {"regionid", "regionname", "typeid", "typename", "subjectid", "subjectname"}) {
            SPhelper.save(key, "");
        }
    }

    /** The detail shows the course; the heart adds and removes a favourite; a coupon is claimed; reviews list under the server's labels, a label with none shows the empty page. */
    @Test
    public void courseDetailFavouriteCouponReviews() {
        // Opens course 102 as type 3; the first wait needs the title from the server, then price
        // and buy label are checked.
        CoursesDetialActivity detail = Screens.open(CoursesDetialActivity.class, "course_id", "102", "type", "3");
        MainLooper.idleUntil("detail", 15_000, () -> Screens.text(detail, R.id.course_name).equals("专升本高数直播冲刺班"));
        assertEquals("299", Screens.text(detail, R.id.course_price));
        assertEquals("加入购买", Screens.text(detail, R.id.all_add_buy));

        detail.findViewById(R.id.collection).performClick();
        // The same heart adds on the first tap and removes on the second; each toast is waited for
        // before the next tap.
        MainLooper.idleUntil("favourite added", 15_000, () -> "收藏成功".equals(Screens.lastToast()));
        detail.findViewById(R.id.collection).performClick();
        MainLooper.idleUntil("favourite removed", 15_000, () -> "取消收藏成功".equals(Screens.lastToast()));

        ClassIntroduceFragment intro = fragment(detail, ClassIntroduceFragment.class);
        intro.getView().findViewById(R.id.iv_moreactivity).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.recycle_view);
        // The coupon popup's list is laid out by hand so its first row exists.
        layout(coupons);
        TextView get = coupons.getChildAt(0).findViewById(R.id.coupon_get);
        assertEquals("领取", get.getText().toString());
        get.performClick();
        MainLooper.idleUntil("coupon claimed", 15_000, () -> {
            // Laid out again on every poll, because the claimed row is rebound and getChildAt(0)
            // must give the new view.
            layout(coupons);
            return Screens.text(coupons.getChildAt(0).findViewById(R.id.coupon_get)).equals("已领取");
        });

        ViewPager pager = detail.findViewById(R.id.viewpager);
        // Page 2 of the detail pager is the reviews page.
        pager.setCurrentItem(2);
        Screens.idle();
        MainLooper.idleUntil("reviews", 15_000, () -> find(detail.getWindow().getDecorView(), "直播互动多") != null);
        // The label text carries its count, so "答疑及时(1)" shows the server's count is used.
        assertNotNull("the server's labels", find(detail.getWindow().getDecorView(), "答疑及时(1)"));
        find(detail.getWindow().getDecorView(), "内容实用(0)").performClick();
        // Choosing a label with 0 reviews hides the earlier review instead of removing it from the
        // tree.
        MainLooper.idleUntil("no reviews under the label", 15_000, () -> !find(detail.getWindow().getDecorView(), "直播互动多").isShown());

        // 全部 (tag 1) lists every review of a course, whatever its labels
        CoursesDetialActivity other = Screens.open(CoursesDetialActivity.class, "course_id", "101", "type", "1");
        ((ViewPager) other.findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.idle();
        MainLooper.idleUntil("all reviews", 15_000, () -> find(other.getWindow().getDecorView(), "老师讲得很清楚") != null
                && find(other.getWindow().getDecorView(), "内容充实") != null);

        // a like adds to the likes a review already has (here one of another learner), and taking it back takes one off
        String[] session = Store.session(PHONE);
        // Signs in a second learner by SMS code, using the code Store holds, and likes review 501
        // as that learner, so it already has one like before the test account likes it.
        Screens.post("sms_send", "mobile=13800000002");
        com.alibaba.fastjson.JSONObject learner = Screens.post("code_login", "mobile=13800000002&code=" + Store.smsCode("13800000002")).getJSONObject("data");
        Screens.signIn(learner.getString("user_id"), learner.getString("token"), "13800000002");
        Screens.post("course_like", "be_like_id=501&type=1");
        // Back to the test account before opening the screen, so the like below is this account's.
        Screens.signIn(session[0], session[1], PHONE);
        CoursesDetialActivity liked = Screens.open(CoursesDetialActivity.class, "course_id", "101", "type", "1");
        ((ViewPager) liked.findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.idle();
        MainLooper.idleUntil("reviews", 15_000, () -> find(liked.getWindow().getDecorView(), "老师讲得很清楚") != null);
        View row = find(liked.getWindow().getDecorView(), "老师讲得很清楚");
        while (row.findViewById(R.id.get_zan_ly) == null) row = (View) row.getParent();
        View review = row;
        review.findViewById(R.id.get_zan_ly).performClick();
        MainLooper.idleUntil("liked", 15_000, () -> "点赞成功".equals(Screens.lastToast()));
        // 2 is the other learner's like plus this one; taking it back gives 1, not 0.
        assertEquals("2", Screens.text(review.findViewById(R.id.zan_num)));
        review.findViewById(R.id.get_zan_ly).performClick();
        MainLooper.idleUntil("like taken back", 15_000, () -> "取消点赞成功".equals(Screens.lastToast()));
        assertEquals("1", Screens.text(review.findViewById(R.id.zan_num)));
    }

    /** A claimed coupon picked on the confirm screen shows with the price the server gives, and goes with the order. */
    @Test
    public void pickedCouponShownAndOrdered() {
        // Claims coupon c102 beforehand, so the coupon list on the confirm screen has one entry.
        Screens.post("get_coupons", "activity_id=c102");
        ConfirmOrderActivity confirm = Screens.open(ConfirmOrderActivity.class, "course_id", "102", "type", "3");
        // ￥299.00 is the full price before any coupon.
        MainLooper.idleUntil("order confirm", 15_000, () -> Screens.text(confirm, R.id.total_money).equals("￥299.00"));
        confirm.findViewById(R.id.coupon).performClick();
        MyCouponActivity coupons = Screens.follow(confirm);
        ListView list = coupons.findViewById(R.id.list_view);
        MainLooper.idleUntil("my coupons", 15_000, () -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // Screens.returnResult hands the coupon screen's result back to confirm, as finishing it
        // would on a device.
        Screens.returnResult(confirm, coupons);
        // ￥279.00 is 299 minus the coupon's 20, matching the "满299减20" label and the -￥20.00 line.
        MainLooper.idleUntil("coupon applied", 15_000, () -> Screens.text(confirm, R.id.total_money).equals("￥279.00"));
        assertEquals("满299减20", Screens.text(confirm, R.id.select_red_packet));
        assertEquals("-￥20.00", Screens.text(confirm, R.id.full_cut));
        confirm.findViewById(R.id.btn_paymoney).performClick();
        MainLooper.idleUntil("ordered", 15_000, () -> server.requestsTo("order_create").size() == 1);
        // The coupon id goes in the order request's query.
        assertTrue(server.requestsTo("order_create").get(0).query.contains("coupon_id=c102"));
    }

    /** A trial row of the catalogue opens the player with its trial limit. */
    @Test
    public void trialRowOpensThePlayerWithItsLimit() {
        CoursesDetialActivity detail = Screens.open(CoursesDetialActivity.class, "course_id", "102", "type", "3");
        MainLooper.idleUntil("detail", 15_000, () -> Screens.text(detail, R.id.course_name).length() > 0);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.idle();
        View catalogue = detail.findViewById(R.id.ex_list);
        // The catalogue list is laid out so its rows exist for find.
        layout(catalogue);
        find(catalogue, "试听").performClick();
        Activity video = Screens.follow(detail);
        assertEquals("可试听5分钟，立即购买学习全部课程", Screens.text(video, R.id.tips));
        // the trial-ended panel is hidden until the limit: a tap on the playing video hides the bar and the tip
        video.findViewById(R.id.polyv_player_first_start_view).performClick();
        // One second of looper time lets the video start before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = video.findViewById(R.id.polyv_video_view);
        // A down and up at the same point make a tap on the video view.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, video.findViewById(R.id.tips).getVisibility());
    }

    /** A course of buy_type 2 is applied for (预约报名): the form goes to the stand-in and the screen closes. */
    @Test
    public void appointmentCourseIsAppliedFor() {
        CoursesDetialActivity detail = Screens.open(CoursesDetialActivity.class, "course_id", "104", "type", "3");
        // The button's label comes from the course's buy type, so the wait ends when the detail
        // has loaded as an appointment course.
        MainLooper.idleUntil("detail", 15_000, () -> Screens.text(detail, R.id.all_add_buy).equals("预约报名"));
        detail.findViewById(R.id.all_add_buy).performClick();
        ApplyActivity apply = Screens.follow(detail);
        ((TextView) apply.findViewById(R.id.name)).setText("张同学");
        ((TextView) apply.findViewById(R.id.phone)).setText("13800000009");
        ((TextView) apply.findViewById(R.id.academy)).setText("江城师范学院");
        ((TextView) apply.findViewById(R.id.major)).setText("英语");
        ((TextView) apply.findViewById(R.id.biye)).setText("2026");
        apply.findViewById(R.id.yuyuebaoming).performClick();
        // The screen finishes after the server accepts the form; the toast then confirms it.
        MainLooper.idleUntil("applied", 15_000, apply::isFinishing);
        assertEquals("报名成功", Screens.lastToast());
    }

    /** The course tab's 限时试听 and 线上课程 tabs list the free and the online courses. */
    @Test
    public void courseTabsListFreeAndOnlineCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        Screens.idle();
        MainLooper.idleUntil("course pages", 15_000, () -> allCourses(main) != null);
        // Waits for the initial loads to end, so a late reply cannot overwrite the tab's list
        // while it is being checked.
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        CourseListFragment all = allCourses(main);
        RecyclerView list = all.getView().findViewById(R.id.course_recycler);
        TabLayout tabs = all.getView().findViewById(R.id.course_list_tab);
        // Tab 1 lists 2 free courses and tab 3 the 4 online ones.
        tabs.getTabAt(1).select();
        MainLooper.idleUntil("限时试听", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tabs.getTabAt(3).select();
        MainLooper.idleUntil("线上课程", 15_000, () -> list.getAdapter().getItemCount() == 4);
    }

    /** A package row of the course tab opens its course list (ChoseCourseTwoActivity); the teacher-coin packages. */
    @Test
    public void packageCoursesAndTeacherCoinPackages() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        Screens.idle();
        MainLooper.idleUntil("course pages", 15_000, () -> allCourses(main) != null);
        RecyclerView all = allCourses(main).getView().findViewById(R.id.course_recycler);
        MainLooper.idleUntil("all courses", 15_000, () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 7);
        layout(all);
        // Looks through the laid-out rows and taps the one showing the package name.
        for (int i = 0; i < all.getChildCount(); i++) {
            if (find(all.getChildAt(i), "专升本全科套餐") != null) all.getChildAt(i).findViewById(R.id.rootview).performClick();
        }
        ChoseCourseTwoActivity pack = Screens.follow(main);
        android.widget.ListView courses = pack.findViewById(R.id.course_recycler);
        // The package's 6 courses are listed once its reply has come.
        MainLooper.idleUntil("the package's courses", 15_000, () -> courses.getAdapter() != null && courses.getAdapter().getCount() == 6);

        TeacherCoinActivity coins = Screens.open(TeacherCoinActivity.class);
        // The pay button's text shows the first package's price, 6 yuan, is preselected.
        MainLooper.idleUntil("coin packages", 15_000, () -> Screens.text(coins, R.id.btnOk).equals("立即支付6元"));
        assertEquals(5, ((android.widget.AdapterView<?>) coins.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** 学习课程 from the home page: a tab per video category; the free one lists the free courses; one opens the player, which recommends the rest. */
    @Test
    public void videoCategoriesListAndOpenThePlayer() {
        XueXiActivity videos = Screens.open(XueXiActivity.class);
        MainLooper.idleUntil("categories", 15_000, () -> ((ViewPager) videos.findViewById(R.id.viewpager)).getAdapter() != null);
        // One page per video category, 3 in all.
        assertEquals(3, ((ViewPager) videos.findViewById(R.id.viewpager)).getAdapter().getCount());
        Fragment free = null;
        for (Fragment f : videos.getSupportFragmentManager().getFragments()) {
            // Keeps the first MianFeiFragment found, the free category's page.
            if (free == null && f instanceof MianFeiFragment) free = f;
        }
        RecyclerView list = free.getView().findViewById(R.id.re_mianfei);
        MainLooper.idleUntil("free courses", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        layout(list);
        list.getChildAt(0).performClick();
        PolyvPlayerActivity player = Screens.follow(videos);
        // the player reports the video collected: the opened row is marked, in its own tab only
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        // Posts the event the player sends after a collection; each MianFeiFragment's first row is
        // then checked.
        EventBus.getDefault().post(new MsgEvent("addcollection"));
        for (Fragment f : videos.getSupportFragmentManager().getFragments()) {
            RecyclerView rows = f instanceof MianFeiFragment ? f.getView().findViewById(R.id.re_mianfei) : null;
            if (rows != null && rows.getAdapter() != null) {
                // Only the page the video was opened from marks its first row collected (1); the
                // other pages keep 0.
                assertEquals(f == free ? 1 : 0, ((MianFeiAdapter) rows.getAdapter()).getData().get(0).getCollection());
            }
        }
        ((ViewPager) player.findViewById(R.id.viewpager)).setCurrentItem(2);
        Screens.idle();
        RecyclerView more = player.findViewById(R.id.tuijian_recycler);
        MainLooper.idleUntil("recommended", 15_000, () -> more.getAdapter() != null && more.getAdapter().getItemCount() == 1);
        layout(more);
        // Opening a row saves its course name in SPhelper.
        assertEquals("专升本英语基础精讲", SPhelper.getString("videocoursename"));
        assertEquals("考研数学公式速记", Screens.text(more.getChildAt(0).findViewById(R.id.jing_tvbiao)));
    }

    /** Buying from the detail creates an order that stays unpaid; my orders lists it, opens its detail and deletes it. */
    @Test
    public void orderStaysUnpaidListedDetailDeleted() {
        CoursesDetialActivity detail = Screens.open(CoursesDetialActivity.class, "course_id", "102", "type", "3");
        MainLooper.idleUntil("detail", 15_000, () -> Screens.text(detail, R.id.course_name).length() > 0);
        detail.findViewById(R.id.all_add_buy).performClick();
        ConfirmOrderActivity confirm = Screens.follow(detail);
        MainLooper.idleUntil("order confirm", 15_000, () -> Screens.text(confirm, R.id.course_name).equals("专升本高数直播冲刺班"));
        confirm.findViewById(R.id.weixin_pay).performClick();
        confirm.findViewById(R.id.btn_paymoney).performClick();
        // The WeChat-not-installed toast shows that the order was made and paying was handed on;
        // the order stays unpaid.
        MainLooper.idleUntil("pay handed to WeChat", 15_000, () -> "您还未安装微信客户端".equals(Screens.lastToast()));
        assertEquals(1, server.requestsTo("order_create").size());

        MyOrderActivity orders = Screens.open(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.class_list);
        MainLooper.idleUntil("order list", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        View row = list.getChildAt(0);
        // The order shows as unpaid on the list row and on its detail screen.
        assertEquals("待付款", Screens.text(row.findViewById(R.id.status)));
        assertEquals("专升本高数直播冲刺班", Screens.text(row.findViewById(R.id.class_title)));

        row.findViewById(R.id.order).performClick();
        MyCourseOrderDetailActivity order = Screens.follow(orders);
        assertEquals("待付款", Screens.text(order, R.id.pay_status));
        MainLooper.idleUntil("order time", 15_000, () -> Screens.text(order, R.id.order_time).length() > 0);

        // Deleting asks in a dialog; the list empties only after coo_ok is tapped and the server
        // has answered.
        row.findViewById(R.id.status_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coo_ok).performClick();
        MainLooper.idleUntil("order deleted", 15_000, () -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除订单成功", Screens.lastToast());
    }

    /** A claimed free course is in my courses with its days left and opens its study screen; catalogue rows play or open their screen. */
    @Test
    public void myCourseOpensStudyScreenAndCatalogueRows() {
        CoursesDetialActivity detail = Screens.open(CoursesDetialActivity.class, "course_id", "101", "type", "1");
        MainLooper.idleUntil("detail", 15_000, () -> Screens.text(detail, R.id.course_name).length() > 0);
        detail.findViewById(R.id.all_add_buy).performClick();
        ConfirmOrderActivity confirm = Screens.follow(detail);
        MainLooper.idleUntil("order confirm", 15_000, () -> Screens.text(confirm, R.id.course_name).length() > 0);
        confirm.findViewById(R.id.btn_paymoney).performClick();
        MainLooper.idleUntil("claimed", 15_000, confirm::isFinishing);
        // The confirm screen starts a screen with flag "success" for a free course instead of a
        // payment.
        assertEquals("success", shadowOf(confirm).getNextStartedActivity().getStringExtra("flag"));

        MineCourseActivity mine = Screens.open(MineCourseActivity.class);
        RecyclerView courses = mine.findViewById(R.id.course_list);
        MainLooper.idleUntil("my courses", 15_000, () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1);
        layout(courses);
        // The claimed course has 180 days left.
        assertEquals("有效期剩余：180天", Screens.text(courses.getChildAt(0).findViewById(R.id.section_days)));
        courses.getChildAt(0).findViewById(R.id.item_mine_class).performClick();
        MyNewCoursesActivity study = Screens.follow(mine);
        RecyclerView rows = fragment(study, SignalCourseCatalogFragmnet.class).getView().findViewById(R.id.rv_list);
        // The catalogue holds 6 rows once loaded; rowTitled picks among them by title.
        MainLooper.idleUntil("catalogue", 15_000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        layout(rows);

        rowTitled(rows, "2.2 真题讲义").performClick();
        // Handout and practice rows start their screens directly, so the intents are read at once.
        assertEquals(ImageTextActivity.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
        rowTitled(rows, "2.3 真题练习").performClick();
        assertEquals(PracticeActivity.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
        // the live section's window is open now: the stand-in says it is on air, the live room opens
        rowTitled(rows, "2.4 直播答疑").performClick();
        // The live row checks with the server first, so its intent is awaited;
        // peekNextStartedActivity looks without taking it.
        MainLooper.idleUntil("live room", 15_000, () -> shadowOf(study).peekNextStartedActivity() != null);
        assertEquals(LiveActivity.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
        rowTitled(rows, "1.2 核心概念").performClick();
        PolyvVideoView video = study.findViewById(R.id.polyv_video_view);
        // A second of looper time lets the lesson prepare and start playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the lesson plays", video.isPlaying());
    }

    /** 分校's 专属课程 under a 系列 lists the learner's courses of that 系列: the 考研 course under 考研, not under 专升本. */
    @Test
    public void ownCoursesOfTheChosenSeries() {
        // Orders course 105 through the server first, so the learner owns a 考研 course to find.
        Screens.post("order_create", "id=105");
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_study).performClick();
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        View branch = fragment(main, BranchSchoolFragment.class).getView();
        ((TabLayout) branch.findViewById(R.id.typetab)).getTabAt(1).select();
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        assertEquals(View.VISIBLE, branch.findViewById(R.id.tv_zhangweitues).getVisibility());

        branch.findViewById(R.id.tv_series).performClick();
        RecyclerView series = branch.findViewById(R.id.screen_recy);
        layout(series);
        ((View) withText(series, "考研").getParent()).performClick();
        RecyclerView list = branch.findViewById(R.id.recy_classes);
        MainLooper.idleUntil("the 考研 course", 15_000, () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 1);
        layout(list);
        // Asserts that the 考研 course's title is in the single listed row.
        withText(list, "考研数学公式速记");
    }

    /** 开始学习 while the catalogue's live lesson is on air opens the live room. */
    @Test
    public void startLearningOpensTheLessonOnAir() {
        MyNewCoursesActivity study = openStudy("101");
        RecyclerView rows = fragment(study, SignalCourseCatalogFragmnet.class).getView().findViewById(R.id.rv_list);
        MainLooper.idleUntil("catalogue", 15_000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        // The start-learning button checks whether the catalogue's live lesson is on air and then
        // opens the live room.
        study.findViewById(R.id.ll_play).performClick();
        MainLooper.idleUntil("live room", 15_000, () -> shadowOf(study).peekNextStartedActivity() != null);
        assertEquals(LiveActivity.class.getName(), shadowOf(study).getNextStartedActivity().getComponent().getClassName());
    }

    /** The free-video player plays the first lesson: a play record is stored, the player prepares, plays and completes. */
    @Test
    public void playCourseVideoStoresPlayRecord() {
        // The player reads these four SPhelper keys when it opens, so they are saved first.
        SPhelper.save("videoid", "101");
        SPhelper.save("videocatid", "1");
        SPhelper.save("videocoursename", "专升本英语基础精讲");
        SPhelper.save("tuijian", "210");
        PolyvPlayerActivity player = Screens.open(PolyvPlayerActivity.class, "thumb", "http://images.courses.example/cover/101.png");
        RecyclerView lessons = player.findViewById(R.id.videomulu_recy);
        MainLooper.idleUntil("lessons", 15_000, () -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 2);
        player.findViewById(R.id.bofang).performClick();
        // Pressing play stores a record for the first lesson's video id.
        MainLooper.idleUntil("play record", 15_000, () -> new PolvyPlayRecordDAO(player).videoExist("v10111"));
        // a record can also be stored from a whole bean
        PolvyPlayRecordDAO records = new PolvyPlayRecordDAO(player);
        records.insert(new PlayRecordBean(101, "第二课", "v10112", "专升本英语基础精讲", "2"));
        assertTrue(records.videoExist("v10112"));
        PolyvVideoView video = ((PolyvPlayerVideoViewController) player.findViewById(R.id.polyv_player_video_view_controller)).videoView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("prepared and playing", video.isPlaying());
        // Running the looper for the video view's whole duration brings the player to its
        // completed state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PolyvVideoView.DURATION_MS));
        assertTrue("completed", video.isCompletedState());
    }

    /** A course added from its detail is listed in my favourites, opens its detail, and a long press removes it. */
    @Test
    public void favouritesListOpenAndRemove() {
        CoursesDetialActivity detail = Screens.open(CoursesDetialActivity.class, "course_id", "103", "type", "1");
        // Waits for two detail requests as well as the title, so the second reply has come before
        // the heart is tapped.
        MainLooper.idleUntil("detail", 15_000, () -> server.requestsTo("course_detail").size() == 2 && Screens.text(detail, R.id.course_name).length() > 0);
        detail.findViewById(R.id.collection).performClick();
        MainLooper.idleUntil("favourite added", 15_000, () -> Screens.lastToast() != null);
        assertEquals("收藏成功", Screens.lastToast());

        CollectionActivity favourites = Screens.open(CollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.course_recycler);
        MainLooper.idleUntil("favourites", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("大学语文阅读与写作", Screens.text(row.findViewById(R.id.course_name)));
        row.findViewById(R.id.course_item).performClick();
        assertEquals("103", shadowOf(favourites).getNextStartedActivity().getStringExtra("course_id"));

        // A long press asks to remove; self_yes confirms, and after the server answers the list is
        // empty.
        row.findViewById(R.id.course_item).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.self_yes).performClick();
        MainLooper.idleUntil("favourite removed", 15_000, () -> "取消收藏成功".equals(Screens.lastToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** From a course's notes tab, shown with no notes yet: my notes, add a note, it is listed, its detail shows it. */
    @Test
    public void addNoteListItAndOpenIt() {
        MyNewCoursesActivity study = openStudy("101");
        CourseraNoteFragment notes = fragment(study, CourseraNoteFragment.class);
        // Waits for at least three catalogue requests and a quiet network before checking that the
        // notes tab shows no notes.
        MainLooper.idleUntil("catalogue", 15_000, () -> server.requestsTo("course_detail_catalogs").size() >= 3);
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        MainLooper.idleUntil("no notes yet", 15_000, () -> notes.getView().findViewById(R.id.scroll).getVisibility() != View.VISIBLE);
        assertTrue(notes.getView().findViewById(R.id.note_classify).isShown());
        notes.getView().findViewById(R.id.note_classify).performClick();
        MyNoteActivity mine = Screens.follow(study);
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        mine.findViewById(R.id.float_action_btn).performClick();
        AddNoteActivity add = Screens.follow(mine);
        ((TextView) add.findViewById(R.id.add_note)).setText("定语从句要先找先行词");
        add.findViewById(R.id.ctb_right_text).performClick();
        // Saving the note closes the add screen.
        MainLooper.idleUntil("note added", 15_000, () -> add.isFinishing());
        RecyclerView tab = notes.getView().findViewById(R.id.note_list);
        // The notes tab in the study screen refreshes too, not only my notes.
        MainLooper.idleUntil("notes tab refreshed", 15_000, () -> tab.getAdapter() != null && tab.getAdapter().getItemCount() == 1);

        RecyclerView list = mine.findViewById(R.id.my_note_list);
        MainLooper.idleUntil("note listed", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("定语从句要先找先行词", Screens.text(list.getChildAt(0).findViewById(R.id.note_content)));
        list.getChildAt(0).findViewById(R.id.item_note).performClick();
        Activity note = Screens.follow(mine);
        MainLooper.idleUntil("note detail", 15_000, () -> Screens.text(note, R.id.note_content).equals("定语从句要先找先行词"));
    }

    /** A chapter's homework is listed, answered and shown as done; a question asked is listed at once and answered. */
    @Test
    public void homeworkAnswerAndQuestionAnswered() {
        MyNewCoursesActivity study = openStudy("101");
        RecyclerView works = fragment(study, HomeworkFragment.class).getView().findViewById(R.id.homework_list);
        MainLooper.idleUntil("homework", 15_000, () -> works.getAdapter() != null && works.getAdapter().getItemCount() == 2);
        layout(works);
        works.getChildAt(0).findViewById(R.id.item_homework).performClick();
        YYHomeWorkDetailActivity work = Screens.follow(study);
        MainLooper.idleUntil("homework detail", 15_000, () -> Screens.text(work, R.id.work_title).equals("第一章 基础入门 课后作业"));
        work.findViewById(R.id.do_homework).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        ((TextView) find(answer.getWindow().getDecorView(), android.widget.EditText.class)).setText("先行词决定关系词");
        // android.R.id.button1 is the AlertDialog's positive button.
        answer.findViewById(android.R.id.button1).performClick();
        MainLooper.idleUntil("answer shown", 15_000, () -> Screens.text(work, R.id.answer_content).equals("先行词决定关系词"));
        // 查看点评: my answer with its replies; a reply is added and listed
        work.findViewById(R.id.check_answer).performClick();
        ReplayDetialActivity review = Screens.follow(work);
        MainLooper.idleUntil("my answer", 15_000, () -> Screens.text(review, R.id.landlord_answer_content).equals("先行词决定关系词"));
        ((TextView) review.findViewById(R.id.replay_content)).setText("关系词要看先行词");
        review.findViewById(R.id.replay).performClick();
        RecyclerView replies = review.findViewById(R.id.replay_landlord);
        // The reply list grows to 1 after the reply has been sent.
        MainLooper.idleUntil("reply listed", 15_000, () -> replies.getAdapter().getItemCount() == 1);

        QuestionAndAnswerFragment qa = fragment(study, QuestionAndAnswerFragment.class);
        qa.getView().findViewById(R.id.float_action_btn).performClick();
        Activity put = Screens.follow(study);
        ((TextView) put.findViewById(R.id.content)).setText("过去完成时什么时候用？");
        put.findViewById(R.id.btn_commit).performClick();
        MainLooper.idleUntil("asked", 15_000, () -> "提问成功".equals(Screens.lastToast()));
        // The question is listed only after this: QuestionAndAnswerFragment reloads page 1 when a
        // result for request code 1 comes back with RESULT_OK.
        Screens.returnResult(study, put);
        RecyclerView asks = qa.getView().findViewById(R.id.question_answer_list);
        MainLooper.idleUntil("question listed", 15_000, () -> asks.getAdapter().getItemCount() == 1);
        layout(asks);
        asks.getChildAt(0).performClick();
        Activity detail = Screens.follow(study);
        ((TextView) detail.findViewById(R.id.reply_content)).setText("表示过去的过去");
        detail.findViewById(R.id.reply).performClick();
        // The detail's answer count changes to "1个回答" once the reply is saved.
        MainLooper.idleUntil("answered", 15_000, () -> Screens.text(detail, R.id.answer_num).equals("1个回答"));

        // 学习日历: the homework done is in the course's study calendar
        MyNewCoursesActivity again = openStudy("101");
        RecyclerView days = fragment(again, StudyCalendarFragment.class).getView().findViewById(R.id.study_calendar_listview);
        MainLooper.idleUntil("study calendar", 15_000, () -> days.getAdapter().getItemCount() == 1);
        layout(days);
        // The calendar row's title is the record's section_name, here the completed homework.
        assertEquals("完成第一章 基础入门 课后作业", Screens.text(days.getChildAt(0).findViewById(R.id.title)));
    }

    // ---------------------------------------------------------------- helpers

    /** The course tab's page of all subjects (id -1), once shown. */
    static CourseListFragment allCourses(FragmentActivity activity) {
        // Null until the all-subjects child page has a view; callers poll this in idleUntil.
        for (Fragment f : fragment(activity, CourseFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof CourseListFragment && f.getView() != null && "-1".equals(f.getArguments().getString("id"))) return (CourseListFragment) f;
        }
        return null;
    }

    /** MyNewCoursesActivity with the extras CoursesDetialActivity passes for a bought course. */
    static MyNewCoursesActivity openStudy(String courseId) {
        // Passes the same id as both id and course_id, with progress 0 and is_buy 1, for a bought
        // course.
        return Screens.open(MyNewCoursesActivity.class, "id", courseId, "progress", "0", "name", "专升本英语基础精讲", "type", "1",
                "is_buy", "1", "course_id", courseId, "covermap", "http://images.courses.example/cover/" + courseId + ".png");
    }

    /** The fragment's own course list, not the one of the tab page inside its pager. */
    static RecyclerView ownList(View root, View pager) {
        // Returning null at the pager prunes its whole subtree; the search is depth-first, so the
        // first match outside the pager wins.
        if (root == pager) return null;
        if (root.getId() == R.id.course_recycler) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = ownList(((ViewGroup) root).getChildAt(i), pager);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Looks only at rows currently attached, so callers lay the list out first; returns the
     * clickable course_item_ly of the first row whose text contains title, and fails the test if
     * none does.
     */
    static View rowTitled(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), title) != null) return rows.getChildAt(i).findViewById(R.id.course_item_ly);
        }
        throw new AssertionError("no row " + title);
    }

    /** The first view of class {@code cls} under {@code root}, or null. */
    static View find(View root, Class<? extends View> cls) {
        // Depth-first in child order; the root itself counts as a match.
        if (cls.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), cls);
                if (v != null) return v;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last match rather than the first, and only a fragment that is added and
            // has a view.
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) found = (T) f;
        }
        // Fails the test naming the fragment's class instead of returning null.
        assertNotNull(cls.getSimpleName() + " shown", found);
        return found;
    }

    /**
     * Forces one measure and layout pass at an exact 1080×1920, so a RecyclerView creates its rows
     * and getChildAt works without waiting for a frame.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The first TextView under {@code root} whose text contains {@code part}, or null. */
    static TextView find(View root, String part) {
        // A contains match, so a part such as "答疑及时(1)" finds a label with more around it;
        // depth-first, first match returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), part);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView withText(View root, String text) {
        TextView t = find(root, text);
        // Fails the test naming the missing text, instead of leaving a null for the caller's next
        // call to trip on.
        assertNotNull("a view showing " + text, t);
        return t;
    }
}
