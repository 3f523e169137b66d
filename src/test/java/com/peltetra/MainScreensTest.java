/*
 * Opens every screen of the main app the way the app itself reaches it, and records each problem
 * instead of stopping at the first. everyMainScreenOpens has four phases. First it signs in and
 * taps through MainActivity's tabs and their entries. Then it opens a table of activities with
 * intent extras. Next it hosts loose fragments in a bare AppCompatActivity, and finally it checks
 * that each named fragment was actually shown. settle and quiet run the looper, page through
 * pagers and call note, which fills fragmentsSeen. fail fills failures, and a single assertion at
 * the end reports every entry. screensSurviveRecreation separately checks what recreate() keeps
 * and what it asks the server for again.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.peltetra.activity.*;
import com.peltetra.fragment.*;
import com.peltetra.fragment.course.*;
import com.peltetra.fragment.fenxiaodetails.FenkaikeFragment;
import com.peltetra.fragment.myclassdetails.*;
import com.peltetra.fragment.study.BanchStudyFragment;
import com.peltetra.fragment.xuexi.*;
import com.peltetra.kecheng.activity.MyNewCoursesActivity;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServer;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.utils.SPhelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/** Every screen of activity, fragment and MainActivity opens as its caller opens it (fragments in their hosts). */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * A new server per test; the tests read its recorded requests through requestsTo and hand
     * server() to the network-quiet wait.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * One line per problem, in the form "name: message", added by fail, by the login check and by
     * the fragment check; the test passes only if it stays empty.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Simple class names of every fragment that had a view when note ran. Because note runs on
     * each quiet, a fragment only has to be shown once anywhere in the run.
     */
    private final Set<String> fragmentsSeen = new HashSet<>();

    @Test
    public void everyMainScreenOpens() {
        // The session must exist before MainActivity opens; without it, the entries on the 我的 tab
        // would lead to LoginActivity and be recorded as failures at the check below.
        signInAsSeedUser();
        MainActivity main = Screens.open(MainActivity.class);
        settle(main);
        // tab -> the taps on that tab that open a screen
        int[][] taps = {
                {R.id.rb_course}, {R.id.rb_study},
                {R.id.rb_home, R.id.re_sbbk, R.id.re_xxkc, R.id.re_kscx, R.id.re_bkzl, R.id.zuixin, R.id.rela_secondtime,
                        R.id.rela_branchindex, R.id.rela_promotionlist, R.id.rela_kaoqindakas, R.id.events_images, R.id.rela_highscorexueba,
                        R.id.rela_hundreddays, R.id.rela_meiriduxue},
                {R.id.rb_my, R.id.ll_aboutus, R.id.ll_suggest, R.id.ll_zixun, R.id.ll_danci, R.id.ll_userinfo, R.id.mykecheng,
                        R.id.ll_order, R.id.ll_coupon, R.id.ll_collection, R.id.ll_address},
        };
        // Each row starts with the tab's radio button, and the remaining ids are taps made while
        // that tab is showing. A failed tab click is recorded, but the row's taps are still tried.
        for (int[] tab : taps) {
            try {
                main.findViewById(tab[0]).performClick();
                settle(main);
            } catch (Throwable e) {
                fail(main.getResources().getResourceEntryName(tab[0]), e);
            }
            // Index 0 is the tab button itself, so the taps start at 1.
            for (int i = 1; i < tab.length; i++) {
                String what = main.getResources().getResourceEntryName(tab[i]);
                try {
                    Screens.idle();
                    main.findViewById(tab[i]).performClick();
                    // The started activity is settled too, so that its own pagers and fragments
                    // get noted.
                    Activity next = Screens.follow(main);
                    if (next instanceof LoginActivity) {
                        failures.add(what + ": asks the signed-in user to log in");
                    }
                    settle(next);
                } catch (Throwable e) {
                    fail(what, e);
                }
            }
        }
        // Preferences written once, before the table, so that the screens opened from it find
        // these values already set.
        SPhelper.save("videoid", "1");
        SPhelper.save("fenxiaoid", "21");
        SPhelper.save("fenxiaoname", "江城中心校区");
        SPhelper.save("zhuanyename", "英语");
        SPhelper.save("specialtyname", "英语");
        // Each row holds the activity class followed by alternating key and value extras, typed as
        // a caller would send them. For example, HighScoreDetailsActivity gets "cid" as the String
        // "1" but "id" as the int 1.
        Object[][] screens = {
                {MainActivity.class, "touserinforss", true},
                {WebViewActivity.class, "url", "http://www.learning-app.example/yisi.html", "urlname", "隐私政策", "title", "隐私政策", "isShowShare", false},
                {LoginActivity.class},
                {ForgetPwdActivity.class},
                {SetPwdActivity.class, "mobile", "13800000001", "code", "1234", "flag", "2"},
                {ResetPwdActivity.class, "phone", "13800000001"},
                {ProfileActivity.class},
                {PDFActivity.class, "pdf", "http://www.learning-app.example/files/1.pdf", "id", "1"},
                {VideoCollectionListActivity.class},
                {VipXiLieActivity.class, "id", "1", "num", "12", "image", "http://images.courses.example/cover/101.png", "description", "专升本英语", "name", "英语"},
                {MyClassDtailsActivity.class, "title", "专升本英语", "keshi", "24", "time", "每周六"},
                {HighScoreDetailsActivity.class, "cid", "1", "id", 1, "images", "http://images.courses.example/cover/101.png"},
                {HundredDetailsActivity.class, "id", 1, "type", "1", "course_id", "101", "is_buy", "0", "name", "英语", "covermap", "http://images.courses.example/cover/101.png"},
                {FenXiaoDetails2Activity.class},
                {SecKillzixunDetialActivity.class},
                {GroupOrderActivity.class},
                {GroupPaymentActivity.class},
                {GroupbuildingActivity.class},
                {ApplyActivity.class, "course_id", "101"},
                {SchoolChaActivity.class},
                {SchoolZhuanyeActivity.class, "zhuanye", "英语", "majorname", "英语", "schoolname", "江城师范学院", "plannum", "120"},
                {YuanXiaoChaActivity.class},
                {ClockincalendarActivity.class},
                {CalendarActivity.class},
                {CourseClockInActivity.class, "coursename", "英语精讲（面授）", "subjectid", 31, "classid", 7},
                {BaiDuMApActivity.class, "classid", 7, "subjectid", 31, "clock", 1},
                {ComMentActivity.class, "classid", 7, "subjectid", 31},
                {CollegeChineseActivity.class, "studyid", 51, "begintime", 1700000000},
                {CalendarEsActivity.class, "studyid", 52, "begintime", 0},
                {PunhInRecordActivity.class, "studyid", 51, "begintime", 1700000000},
        };
        // The rows are Object[], so the class needs an unchecked cast. copyOfRange drops it and
        // leaves only the pairs: a row of length 7 gives 6 extras, which is three key and value
        // pairs.
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) s[0];
            try {
                settle(Screens.open(cls, Arrays.copyOfRange(s, 1, s.length)));
            } catch (Throwable e) {
                fail(cls.getSimpleName(), e);
            }
        }
        // fragments that no screen hosts, each in a plain host
        Bundle study = new Bundle();
        study.putString("id", "1");
        Fragment[] unhosted = {new CourseAtClassFragment(), new OnLineVideoFragment(), new ThisBookFragment(),
                new FenkaikeFragment(new ArrayList<>()), new MyCoursesFragment(), new StudentsEnjoyOnlyFragment(), new BanchStudyFragment(),
                new ChangguiFragment(), new GaoDuanFragment(), new GongKaiFragment(), new ZhiBoFragment()};
        // Index 6 of unhosted is BanchStudyFragment, so reordering the array would give the "id"
        // argument to the wrong fragment.
        unhosted[6].setArguments(study);
        for (Fragment f : unhosted) {
            try {
                // Each fragment gets a fresh host, so one that throws leaves nothing behind for
                // the next. commitNow attaches it synchronously, which means settle already sees
                // its view.
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                settle(host);
            } catch (Throwable e) {
                fail(f.getClass().getSimpleName(), e);
            }
        }
        // These fragments appear only inside screens opened above. Any name that note never
        // recorded was never given a view by its host.
        for (String name : ("HomePageFragment CourseFragment BranchSchoolFragment MyFragment CourseListFragment EnglishFragment"
                + " LinianzhentiFragment MoniFragment ZhuanyeFragment FenElegantFragment FenPresentationFragment FenlianxiFragment"
                + " CourseDescriptionFragment ScheduleFragment SecKillCatalogFragment SecKillEvaluateFragment SecKillIntroduceFragment"
                + " LuQuFenShuFragment ShengBenFragment YuanXiaoFragment ZhaoShengFragment MianFeiFragment HighScoreFragment"
                + " CollegeChineseFragment GeneralEnglishFragment").split(" ")) {
            if (!fragmentsSeen.contains(name)) {
                failures.add(name + ": not shown by its host");
            }
        }
        // A single assertion whose message gives the count and every recorded line.
        assertTrue(failures.size() + " screens failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Rotating the screen: the main tabs keep one fragment per tab with only the checked one shown; a branch detail re-creates its pages. */
    @Test
    public void screensSurviveRecreation() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_course).performClick();
        quiet(main.get());
        // After recreate, the fragment manager restores the tab fragments. Exactly two must sit in
        // main_container, with only CourseFragment visible; a recreate that added fresh fragments
        // on top would show extra entries.
        main.recreate();
        quiet(main.get());
        List<String> tabs = new ArrayList<>();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) tabs.add(f.getClass().getSimpleName() + (f.isHidden() ? "" : " shown"));
        }
        // Sorting makes the comparison independent of the manager's order. "CourseFragment shown"
        // sorts before "HomePageFragment".
        tabs.sort(null);
        assertEquals("[CourseFragment shown, HomePageFragment]", tabs.toString());

        SPhelper.save("fenxiaoid", "21");
        ActivityController<FenXiaoDetails2Activity> branch = Robolectric.buildActivity(FenXiaoDetails2Activity.class).setup();
        // One branch_info request after setup and two after recreate proves that the re-created
        // activity fetched the branch again.
        MainLooper.idleUntil("the branch", 15_000, () -> server.requestsTo("branch_info").size() == 1);
        quiet(branch.get());
        branch.recreate();
        MainLooper.idleUntil("the branch again", 15_000, () -> server.requestsTo("branch_info").size() == 2);
        quiet(branch.get());
        // The three pages must be back, and the checks below show that the restored pages received
        // the reloaded data.
        assertEquals(3, ((ViewPager) branch.get().findViewById(R.id.viewpager)).getAdapter().getCount());
        // the pages it re-creates keep the branch's intro, photo and contact
        assertTrue(Screens.text(branch.get(), R.id.summary).startsWith("位于江城市中心"));
        assertEquals(1, ((RecyclerView) branch.get().findViewById(R.id.image_recy)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) branch.get().findViewById(R.id.contact_recy)).getAdapter().getItemCount());

        // 学习课程's re-created free tab asks for its own category again
        ActivityController<XueXiActivity> videos = Robolectric.buildActivity(XueXiActivity.class).setup();
        quiet(videos.get());
        videos.recreate();
        quiet(videos.get());
        RecyclerView free = videos.get().findViewById(R.id.re_mianfei);
        // Waits until the re-created free list has an adapter holding exactly the two free
        // courses.
        MainLooper.idleUntil("free courses again", 15_000, () -> free.getAdapter() != null && free.getAdapter().getItemCount() == 2);

        // a course's re-created study page: its homework, notes, questions and study record ask for the course again
        ActivityController<MyNewCoursesActivity> study = Robolectric.buildActivity(MyNewCoursesActivity.class, Screens.intent(
                MyNewCoursesActivity.class, "id", "101", "progress", "0", "type", "1", "is_buy", "1", "course_id", "101")).setup();
        quiet(study.get());
        study.recreate();
        quiet(study.get());
        // The last recorded request to each path must carry course_id=101 in its query or body. If
        // there is no request at all, get(-1) throws and the test errors.
        for (String list : new String[] {"course_work_list", "course_note", "course_ask_list", "learn_record/lists"}) {
            List<StandInServer.Recorded> asked = server.requestsTo(list);
            assertTrue(list, (asked.get(asked.size() - 1).query + asked.get(asked.size() - 1).body).contains("course_id=101"));
        }
    }

    /** Logs the seed user in through the app's login URL and stores the session as LoginActivity does. */
    private void signInAsSeedUser() {
        // A one-element array lets the anonymous callback hand back its result. It stays null
        // until either callback runs, which is what the wait polls.
        final String[] reply = new String[1];
        OkHttpUtils.post().url(ApiUrl.MYLOGIN).addParams("mobile", "13800000001").addParams("password", "123456").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error text is stored as well, so the wait ends instead of running
                        // for the full 15 seconds.
                        reply[0] = e.toString();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        reply[0] = response;
                    }
                });
        MainLooper.idleUntil("login", 15_000, () -> reply[0] != null);
        // The login reply's "data" object carries the user_id and token that the session needs.
        com.alibaba.fastjson.JSONObject data = JSON.parseObject(reply[0]).getJSONObject("data");
        Screens.signIn(data.getString("user_id"), data.getString("token"), "13800000001");
    }

    /** Lets the server answer, shows every page of the screen's pagers, and notes the fragments shown. */
    private void settle(Activity activity) {
        // Pages of a ViewPager are built only when shown or next to the shown one, so each page is
        // selected in turn and quiet runs after each, letting note record the fragments inside
        // them.
        quiet(activity);
        for (ViewPager pager : pagers(activity.getWindow().getDecorView(), new ArrayList<>())) {
            // The adapter and its count are read again on each pass, so a pager whose adapter
            // arrives late or changes size is still walked correctly.
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                // false switches without a smooth scroll, so the page is current immediately.
                pager.setCurrentItem(i, false);
                quiet(activity);
            }
        }
    }

    private void quiet(Activity activity) {
        MainLooper.idleUntilNetworkQuiet(server.server(), 300, 5_000);
        // Adds 500 ms of main-looper time so that delayed posts, such as timers, also run before
        // fragments are noted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only a FragmentActivity has a support fragment manager; other activities contribute no
        // fragment names.
        if (activity instanceof FragmentActivity) {
            note(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    /**
     * Recurses into each fragment's child manager, so fragments nested inside a tab's pager are
     * noted as well. A fragment counts only if it is added and has a view.
     */
    private void note(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && f.getView() != null) {
                fragmentsSeen.add(f.getClass().getSimpleName());
            }
            note(f.getChildFragmentManager());
        }
    }

    /**
     * A depth-first walk of the view tree that adds every ViewPager it meets to found, and returns
     * found for the caller.
     */
    private static List<ViewPager> pagers(View v, List<ViewPager> found) {
        if (v instanceof ViewPager) {
            found.add((ViewPager) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pagers(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Follows getCause to the deepest throwable, then takes the first stack frame in app code
     * outside this test, so the recorded line points at the app.
     */
    private void fail(String what, Throwable e) {
        Throwable root = e;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        StackTraceElement at = null;
        for (StackTraceElement el : root.getStackTrace()) {
            if (el.getClassName().startsWith("com.peltetra") && !el.getClassName().contains("MainScreensTest")) {
                at = el;
                break;
            }
        }
        // Only the first line of the message is kept, so each failure stays on a single line of
        // the report.
        failures.add(what + ": " + root.toString().split("\n")[0] + (at == null ? "" : " at " + at));
        // Work left queued by the failed screen runs here. If it throws, that throwable is
        // recorded under "(later)" by the same method, and the recursion stops once an idle
        // completes without throwing.
        try {
            Screens.idle();
        } catch (Throwable later) {
            fail(what + " (later)", later);
        }
    }
}
