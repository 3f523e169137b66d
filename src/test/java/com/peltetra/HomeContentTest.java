/*
 * Robolectric tests that start MainActivity against the server rule's canned data and check what
 * the home page, the course tab and several entry screens show. Each test opens a screen through
 * Screens, finds a hosted fragment's view by class through view, and waits on the main looper
 * until the lists that load on their own have data. It then asserts counts and texts taken from
 * the server's data, and where a click starts another screen it follows that screen and checks its
 * extras or contents. count reports a list with no adapter as empty, so wait conditions can be
 * polled before anything has loaded.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.peltetra.activity.CollegeChineseActivity;
import com.peltetra.activity.HighScoreActivity;
import com.peltetra.activity.HighScoreDetailsActivity;
import com.peltetra.activity.HundredDaysActivity;
import com.peltetra.activity.HundredDetailsActivity;
import com.peltetra.activity.SecKillzixunDetialActivity;
import com.peltetra.activity.SuperintendentActivity;
import com.peltetra.fragment.CourseFragment;
import com.peltetra.fragment.HomePageFragment;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After start, the home page and the course tab show the server's banners, news and courses (stubs/server/data). */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {
    /**
     * JUnit applies a rule only to a public field; each test gets a new instance, and
     * courseTypeFiltersTheHomeCourses reads the requests this rule recorded.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void homePageShowsBannersNewsAndCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        View home = view(main, HomePageFragment.class);
        RecyclerView news = home.findViewById(R.id.newestrecycle);
        RecyclerView courses = home.findViewById(R.id.jingxuanrecycle);
        // Banner is not a ViewPager itself, so its child at index 0 is cast to one; a layout with
        // a different first child would throw ClassCastException here.
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        // News, courses and banners arrive separately, so all three are waited for; waiting on
        // only one could assert against a list that is still empty.
        MainLooper.idleUntil("home content", 15_000, () -> count(news) > 0 && count(courses) > 0
                && banner.getAdapter() != null);

        assertEquals("banners: news with posid 41", 3, banner.getAdapter().getCount());
        assertEquals("news of catid 32", 4, count(news));
        // findViewByPosition returns null for a row that is not laid out, so row 0 must already be
        // on screen after the wait.
        assertEquals("春季专升本课程开课啦", Screens.text(news.getLayoutManager().findViewByPosition(0).findViewById(R.id.newstvbiao)));
        assertEquals(7, count(courses));
        assertEquals("专升本英语基础精讲", Screens.text(courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)));
        // count takes a RecyclerView, so rela_popularcourses is inferred as one by the generic
        // findViewById; its 7 match the selected-courses list.
        assertEquals(7, count(home.findViewById(R.id.rela_popularcourses)));
    }

    @Test
    public void courseTabShowsSubjectsAndCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        // The bottom radio button switches tabs, and Screens.idle lets CourseFragment exist before
        // view searches for it; without it view throws AssertionError.
        main.findViewById(R.id.rb_course).performClick();
        Screens.idle();
        View tab = view(main, CourseFragment.class);
        RecyclerView courses = tab.findViewById(R.id.course_recycler);
        TabLayout subjects = tab.findViewById(R.id.course_tab);
        // The subject tabs and the course list fill independently, so both are part of the wait.
        MainLooper.idleUntil("course tab", 15_000, () -> count(courses) > 0 && subjects.getTabCount() > 0);

        assertEquals(7, count(courses));
        assertEquals("专升本英语基础精讲", Screens.text(courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)));
        // The first tab is 不限, so index 2 is the second subject from the server.
        assertEquals("不限 + the three subjects", 4, subjects.getTabCount());
        assertEquals("高等数学", subjects.getTabAt(2).getText().toString());
    }

    /** 高分学霸: a tab per category of the server; a scorer of the first opens the details. */
    @Test
    public void highScorersByCategory() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rela_highscorexueba).performClick();
        HighScoreActivity host = Screens.follow(main);
        View first = ContentJobsTest.row(host.findViewById(R.id.recy_highscore), 0);
        SlidingTabLayout tabs = host.findViewById(R.id.tab2);
        assertEquals(2, tabs.getTabCount());
        assertEquals("学霸宿舍", tabs.getTitleView(1).getText().toString());
        assertEquals("王晓雨", Screens.text(first.findViewById(R.id.tv_highscorename)));
        first.findViewById(R.id.lin_relaes).performClick();
        HighScoreDetailsActivity details = Screens.follow(host);
        // cid travels as a String extra and id as an int extra; getIntExtra falls back to 0, so a
        // missing id fails this check.
        assertEquals("1", details.getIntent().getStringExtra("cid"));
        assertEquals(1, details.getIntent().getIntExtra("id", 0));
    }

    /** 百日冲刺: the categories are tabs, the first one's teachers a list; a teacher opens the details. */
    @Test
    public void hundredDaysTeachers() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rela_hundreddays).performClick();
        HundredDaysActivity host = Screens.follow(main);
        View first = ContentJobsTest.row(host.findViewById(R.id.recycler), 0);
        assertEquals("英语", ((TabLayout) host.findViewById(R.id.tablayout)).getTabAt(0).getText().toString());
        assertEquals("张老师", Screens.text(first.findViewById(R.id.course_type_tx)));
        first.performClick();
        HundredDetailsActivity details = Screens.follow(host);
        // The teacher's details load after the screen opens, so the name is polled rather than
        // asserted once.
        MainLooper.idleUntil("the teacher", 15_000, () -> "张老师".equals(Screens.text(details, R.id.tv_hundredname)));
    }

    /** 每日督学: a tab per subject the server gives; the first subject's study opens its reading page. */
    @Test
    public void dailySupervisedStudy() throws Exception {
        // Sign-in runs before any screen opens; it is declared to throw, which is why this test
        // declares Exception.
        StudyJobsTest.signIn();
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rela_meiriduxue).performClick();
        SuperintendentActivity host = Screens.follow(main);
        // recy_classes lives inside a subject page, so it is null until a page has been created;
        // the non-null wait must come before row reads from it.
        MainLooper.idleUntil("the subjects' pages", 15_000, () -> host.findViewById(R.id.recy_classes) != null);
        View first = ContentJobsTest.row(host.findViewById(R.id.recy_classes), 0);
        SlidingTabLayout tabs = host.findViewById(R.id.tab2);
        assertEquals("大学语文", tabs.getTitleView(0).getText().toString());
        assertEquals("公共英语", tabs.getTitleView(1).getText().toString());
        assertEquals("大学语文每日一读", Screens.text(first.findViewById(R.id.tv_englishname)));
        first.findViewById(R.id.lin_recyread).performClick();
        CollegeChineseActivity study = Screens.follow(host);
        // studyid is an int extra; the default 0 would fail against 51 if it were missing.
        assertEquals(51, study.getIntent().getIntExtra("studyid", 0));
    }

    /** 热门课程 更多 and a 体验好课 row lead to the course tab. */
    @Test
    public void moreCoursesAndGoodLessonsOpenTheCourseTab() {
        MainActivity main = Screens.open(MainActivity.class);
        View home = view(main, HomePageFragment.class);
        // 更多 under 热门课程 should switch MainActivity to the course tab; isShown is true only when
        // the view and all its ancestors are visible.
        home.findViewById(R.id.tv_remenkeces).performClick();
        Screens.idle();
        assertTrue(view(main, CourseFragment.class).isShown());
        // Returning to the home tab reuses the same home view object, so the 体验好课 row below comes
        // from it.
        main.findViewById(R.id.rb_home).performClick();
        Screens.idle();
        ContentJobsTest.row(home.findViewById(R.id.rela_goodlessons), 0).findViewById(R.id.rootview).performClick();
        Screens.idle();
        assertTrue(view(main, CourseFragment.class).isShown());
    }

    /** The course types of the server's filter; choosing 直播课 leaves its courses in the lists. */
    @Test
    public void courseTypeFiltersTheHomeCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        View home = view(main, HomePageFragment.class);
        RecyclerView courses = home.findViewById(R.id.jingxuanrecycle);
        // In the course-type list, row 0 is 不限 and row 2 is 直播课.
        View live = ContentJobsTest.row(home.findViewById(R.id.rela_coursetype), 2);
        // Waiting for all 7 before clicking means the later drop to 2 comes from the filter and
        // not from a load still in progress.
        MainLooper.idleUntil("courses", 15_000, () -> count(courses) == 7);
        assertEquals("直播课", Screens.text(live.findViewById(R.id.course_type_tx)));
        live.performClick();
        MainLooper.idleUntil("live courses", 15_000, () -> count(courses) == 2);
        assertEquals("专升本高数直播冲刺班", Screens.text(courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)));
        // 不限 sends no type, as the course tab does
        ContentJobsTest.row(home.findViewById(R.id.rela_coursetype), 0).performClick();
        MainLooper.idleUntil("all courses", 15_000, () -> count(courses) == 7);
        // Only the latest course_list request is checked, which is the one sent for 不限.
        String body = server.requestsTo("course_list").get(server.requestsTo("course_list").size() - 1).body;
        // Wrapping the body in & matches type= as a whole pair in any position. For example
        // "page=1&type=" becomes "&page=1&type=&", which contains "&type=&", while "type=3" would
        // not. The body is also the failure message.
        assertTrue(body, ("&" + body + "&").contains("&type=&"));
    }

    /** 秒杀 on the home page: its rows show, a row opens the 秒杀 detail. */
    @Test
    public void homeSeckillRowsOpenTheDetail() {
        MainActivity main = Screens.open(MainActivity.class);
        RecyclerView seckill = view(main, HomePageFragment.class).findViewById(R.id.recycle_seckill);
        View first = ContentJobsTest.row(seckill, 0);
        // The count is asserted after row 0 has been fetched.
        assertEquals(5, count(seckill));
        first.performClick();
        assertEquals(SecKillzixunDetialActivity.class, Screens.follow(main).getClass());
    }

    /**
     * Returns the view of the first fragment of that class in MainActivity's fragment manager;
     * getView is null for a fragment whose view is not created yet.
     */
    private static View view(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        // A missing fragment fails the test and names the class.
        throw new AssertionError(cls.getSimpleName() + " not in MainActivity");
    }

    /**
     * A list whose adapter is not set yet counts as 0, so wait conditions can run before loading.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
