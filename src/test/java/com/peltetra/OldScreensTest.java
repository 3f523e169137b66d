/*
 * Opens the older TabActivity-based screens the way their callers open them, and drives their
 * forms against the test server. The helper open wraps Screens.open with settle and returns null
 * on failure, and tab reads the intent a TabHost recorded for a tab and builds that activity
 * itself. Both add to failures rather than throw, so everyOldScreenOpensAsItsCallerOpensIt keeps
 * going through null results and reports everything at the end. The remaining tests each exercise
 * one flow: login, daily question and history, registration, feedback, course query, branch tabs,
 * the activity carousel and the prize page. click finds buttons by their shown text, and several
 * waits poll Screens.lastToast or the started activity.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;

import androidx.fragment.app.FragmentActivity;

import com.peltetra.entity.OldSubject;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.standin.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The first version (SplashActivity, HomeFramActivity and what they open): its screens, login, daily question, registration form, feedback. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * A new server per test; settle polls server() for requests in flight and quiet time, and the
     * tests read recorded requests through requestsTo.
     */
    @Rule public final StandInServerRule server = new StandInServerRule();

    /**
     * Filled by open, tab and withPages. A failed step returns null, so later steps still run and
     * are recorded as well.
     */
    private final List<String> failures = new ArrayList<>();

    @Test
    public void everyOldScreenOpensAsItsCallerOpensIt() {
        // Each failure is recorded inside open; tab and withPages accept a null host, so a screen
        // that fails to open does not stop the run.
        open(SplashActivity.class);
        TabActivity home = open(HomeFramActivity.class);
        tab(home, R.id.radio_home, HomePageActivity.class);
        tab(home, R.id.radio_speak, SpeakActivity.class);
        tab(home, R.id.radio_school, FenxiaoActivity.class);
        tab(home, R.id.radio_person_yelu, PersonActivity.class);
        // The tabName extra must make HomeFramActivity start on the person_yelu tab. A null result
        // has already been recorded by open, so it is skipped here.
        TabActivity backToPerson = open(HomeFramActivity.class, "tabName", "person_yelu");
        if (backToPerson != null && !"person_yelu".equals(tabHost(backToPerson).getCurrentTabTag())) {
            failures.add("HomeFramActivity tabName=person_yelu does not show PersonActivity");
        }
        // EverydayTestActivity's tabs are picked by index: 0, 1 and 2.
        TabActivity test = open(EverydayTestActivity.class);
        tab(test, 0, EverydayAActivity.class);
        tab(test, 1, EverydayBActivity.class);
        tab(test, 2, EverydayCActivity.class);
        // T is inferred as FragmentActivity here, so that withPages can look at the support
        // fragment manager.
        withPages(open(HomeSbzx.class));
        withPages(open(HomeBkzl.class));
        open(HomeSbbk.class);
        open(HomeKccx.class);
        open(HomeZxbm.class);
        open(HomeZxhd.class);
        open(HomeZxsp.class);
        open(FenxiaoDetialActivity.class, "fenxiao", "郑州", "catid", 35, "id", 1);
        open(LoginActivity.class, "extra", 2);
        open(Zhuce_a_Activity.class);
        open(Zhuce_b_Activity.class, "phoneNumber", "13800000009");
        open(ZhuceActivity.class);
        open(WanshanxinxiActivity.class);
        open(YaowentuisongActivity.class);
        open(YijianfankuiActivity.class);
        open(GuanyuwomenActivity.class);
        open(BanbenjieshaoActivity.class);
        // WebActivity is opened twice: once as a page link, and once with a video URL and
        // movieFlag set.
        open(WebActivity.class, "url", "http://school-portal.example/index.php?m=wap&id=1657&type=app", "title", "报名资格", "share_visible", true);
        open(WebActivity.class, "url", "http://portal.example/index.php?m=wap&a=show&id=106&type=app", "title", "视频",
                "videoUrl", "http://portal.example/video/106.mp4", "movieFlag", true, "share_visible", true);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** PersonActivity's 每日一题 before login: LoginActivity(extra 2); a wrong password stays, the right one goes on. */
    @Test
    public void oldLoginOpensTheDailyQuestion() {
        LoginActivity login = Screens.open(LoginActivity.class, "extra", 2);
        ((EditText) login.findViewById(R.id.zhanghu)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        login.findViewById(R.id.login_button).performClick();
        // A wrong password must show this toast and start nothing.
        MainLooper.idleUntil("wrong password answer", 15_000, () -> "密码错误，请重新输入密码".equals(Screens.lastToast()));
        // getNextStartedActivity also removes the intent it returns, so a later call sees only
        // newer starts.
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // peekNextStartedActivity leaves the intent in place, so the get on the next line still
        // returns it.
        MainLooper.idleUntil("login", 15_000, () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EverydayTestActivity.class.getName(), next.getComponent().getClassName());
        // A successful login fills userInfo; the default -1 would mean userId was never stored.
        SharedPreferences user = login.getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        assertEquals("13800000001", user.getString("userName", null));
        assertNotEquals(-1, user.getInt("userId", -1));

        // the login screen stays: a wrong password now logs nobody in
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        login.findViewById(R.id.login_button).performClick();
        // The toast from the first wrong attempt is still the last one shown, so waiting on its
        // text would end at once. The wait is instead on the progress view hiding, which happens
        // once the answer arrives.
        MainLooper.idleUntil("wrong password answer", 15_000, () -> !login.findViewById(R.id.titlebar_progress).isShown());
        assertEquals("密码错误，请重新输入密码", Screens.lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A tap on the blank part of 登录 or of 注册's password page, with no field focused, is harmless. */
    @Test
    public void tapOnBlankFormWithNoFocus() {
        // The two forms that react to taps outside their fields. Neither starts with focus, so the
        // tap tests the case where there is no focused view.
        for (Activity form : new Activity[] {Screens.open(LoginActivity.class, "extra", 2), Screens.open(Zhuce_b_Activity.class, "phoneNumber", "13800000009")}) {
            assertNull(form.getCurrentFocus());
            // The decor view's last pixel row, which lies below the form's fields.
            int bottom = form.getWindow().getDecorView().getHeight() - 1;
            // Plain DOWN then UP events at the same point. The test passes as long as dispatching
            // them throws nothing.
            form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, bottom, 0));
            form.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, bottom, 0));
        }
    }

    /** 每日一题: answer, hand in (stored in peltetra.db and sent), then 温故知新 lists it; a new login gets the streak and count handed in. */
    @Test
    public void dailyAnswerIsStoredAndShownInHistory() {
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        // Seeds the user as 1001 with score 4 and answerNum 4. After the hand-in, the fresh login
        // below expects answerNum 5, which is the seeded 4 plus this one answer.
        user.edit().putInt("userId", 1001).putString("userName", "13800000001").putInt("score", 4).putInt("answerNum", 4).commit();
        EverydayTestActivity test = Screens.open(EverydayTestActivity.class);
        Activity a = tab(test, 0, EverydayAActivity.class);
        // The question text arrives from the server, so the test waits until it is no longer
        // empty.
        MainLooper.idleUntil("the question", 15_000, () -> !Screens.text(a, R.id.timu).isEmpty());
        String question = Screens.text(a, R.id.timu);

        a.findViewById(R.id.answerB).performClick();
        a.findViewById(R.id.submit).performClick();
        MainLooper.idleUntil("hand-in", 15_000, () -> "答题信息已提交".equals(Screens.lastToast()));
        // The hand-in request must carry the userId from the seeded preferences.
        assertTrue(server.requestsTo("op=answerInfo").get(0).body.contains("userid=1001"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.explain_real_panel).getVisibility());
        // Exactly one row must be stored for user 1001, holding the chosen answer and the question
        // shown.
        List<OldSubject> stored = new OldSubjectDAO(a).findAll(1001, 0);
        assertEquals(1, stored.size());
        assertEquals("B", stored.get(0).getUserAnswer());
        assertEquals(question, stored.get(0).getSubject());

        Activity history = tab(test, 1, EverydayBActivity.class);
        // tab returns null on failure, so the recorded reason is asserted before history is used.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertEquals(1, ((ListView) history.findViewById(R.id.listview)).getAdapter().getCount());

        // The streak is captured before the preferences are cleared. The login must then restore
        // it and the count from the server's reply, since nothing is left locally.
        int streak = user.getInt("score", -1);
        // commit writes synchronously, so the screen opened next reads already-empty preferences.
        user.edit().clear().commit();
        LoginActivity login = Screens.open(LoginActivity.class, "extra", 2);
        ((EditText) login.findViewById(R.id.zhanghu)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        MainLooper.idleUntil("login", 15_000, () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(streak, user.getInt("score", -1));
        assertEquals(5, user.getInt("answerNum", -1));
    }

    /** 每日一题: a volume key leaves the screen open. */
    @Test
    public void dailyQuestionStaysOpenOnAVolumeKey() {
        EverydayTestActivity test = Screens.open(EverydayTestActivity.class);
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(test.isFinishing());
    }

    /** 温故知新 with 7 saved answers shows 5; a pull at the foot shows the other 2, a pull at the head the first 5 again. */
    @Test
    public void historyPagesThroughSavedAnswers() {
        // History lists the rows of the user in userInfo, so the seeded rows and this id must
        // match.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Activity.MODE_PRIVATE).edit().putInt("userId", 1001).commit();
        OldSubjectDAO dao = new OldSubjectDAO(RuntimeEnvironment.getApplication());
        // Seven rows for user 1001, with subjects 第1题 to 第7题.
        for (int i = 1; i <= 7; i++) {
            dao.insert(new OldSubject(1001, "A", "2024-05-0" + i, "第" + i + "题", "一", "二", "三", "四", "A", ""));
        }
        // The DAO is closed before the activity opens its own connection to the same database.
        dao.closeDB();
        EverydayBActivity history = Screens.open(EverydayBActivity.class);
        ListView list = history.findViewById(R.id.listview);
        // The list is newest first, five to a page: the first page shows 第7题 down to 第3题. A pull
        // at the foot replaces it with the remaining two, 第2题 and 第1题; a pull at the head returns
        // to the first page. Pulling at the foot again gives the same two, so the pages replace
        // each other rather than accumulate.
        assertEquals("第7题", ((OldSubject) list.getAdapter().getItem(0)).getSubject());
        assertEquals(5, list.getAdapter().getCount());
        pull(history, -1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("第2题", ((OldSubject) list.getAdapter().getItem(0)).getSubject());
        pull(history, 1);
        assertEquals("第7题", ((OldSubject) list.getAdapter().getItem(0)).getSubject());
        pull(history, -1);
        assertEquals("第2题", ((OldSubject) list.getAdapter().getItem(0)).getSubject());
    }

    /** 首页 在线报名: fill in the form, 立即报名 posts it (op=form); the server keeps it and the form closes. */
    @Test
    public void onlineRegistrationIsSent() {
        HomePageActivity home = Screens.open(HomePageActivity.class);
        // The old screens wire buttons through android:onClick, so the button is found by its
        // label.
        click(home, "在线报名");
        // Screens.follow gives the activity the home screen started.
        HomeZxbm form = Screens.follow(home);
        assertEquals("在线报名", Screens.text(form, R.id.titlebar_title));
        ((EditText) form.findViewById(R.id.xigming)).setText("张三");
        ((EditText) form.findViewById(R.id.shouji)).setText("13800000009");
        ((EditText) form.findViewById(R.id.yuanxiao)).setText("郑州职业学院");
        ((EditText) form.findViewById(R.id.zhuanye)).setText("会计");
        click(form, "立即报名");
        MainLooper.idleUntil("the form answer", 15_000, () -> "报名信息上传成功".equals(Screens.lastToast()));
        assertTrue(form.isFinishing());
        // The server's store keeps each posted form. Grade is not typed in the test, so the
        // expected 大一 is what the form sends untouched.
        Map<String, Object> stored = Store.forms().get(0);
        assertEquals("张三", stored.get("name"));
        assertEquals("13800000009", stored.get("mobile"));
        assertEquals("郑州职业学院", stored.get("school"));
        assertEquals("大一", stored.get("grade"));
    }

    /** 我的 意见反馈: 发送 posts the opinion and contact (op=feedback); the server keeps it and the screen closes. */
    @Test
    public void oldFeedbackIsSent() {
        PersonActivity person = Screens.open(PersonActivity.class);
        click(person, "意见反馈");
        YijianfankuiActivity feedback = Screens.follow(person);
        // Sending with both fields empty must only show a toast; the filled send follows.
        click(feedback, "发送");
        assertEquals("当前没有反馈信息", Screens.lastToast());
        ((EditText) feedback.findViewById(R.id.yijianfankui_yijian)).setText("希望增加英语真题");
        ((EditText) feedback.findViewById(R.id.yijianfankui_lianxi)).setText("13800000009");
        click(feedback, "发送");
        MainLooper.idleUntil("the feedback answer", 15_000, () -> "感谢你提供的反馈信息".equals(Screens.lastToast()));
        assertTrue(feedback.isFinishing());
        assertEquals("希望增加英语真题", Store.feedback().get(0).get("content"));
        assertEquals("13800000009", Store.feedback().get(0).get("contact"));
    }

    /** 登录's 注册: a code to the phone, 下一步, a password, 注册; the new account then logs in through the old login. */
    @Test
    public void oldRegistrationMakesAnAccountThatLogsIn() {
        // The full old registration: a code to the phone, a check of that code, then a password.
        // It ends with a login using the new account.
        LoginActivity login = Screens.open(LoginActivity.class, "extra", 2);
        click(login, "注册");
        Zhuce_a_Activity a = Screens.follow(login);
        ((EditText) a.findViewById(R.id.zhucedianhua)).setText("13900000007");
        click(a, "获取验证码");
        // The code is the one the server stored for this phone, read back from its store.
        MainLooper.idleUntil("code sent", 15_000, () -> Store.smsCode("13900000007") != null);
        ((EditText) a.findViewById(R.id.yanzhengma)).setText(Store.smsCode("13900000007"));
        click(a, "下一步");
        // peek keeps the intent, so Screens.follow on the next line can still find it.
        MainLooper.idleUntil("code checked", 15_000, () -> shadowOf(a).peekNextStartedActivity() != null);
        Zhuce_b_Activity b = Screens.follow(a);
        ((EditText) b.findViewById(R.id.shezhimima)).setText("abc123");
        ((EditText) b.findViewById(R.id.querenmima)).setText("abc123");
        b.findViewById(R.id.register_bt).performClick();
        MainLooper.idleUntil("registered", 15_000, () -> shadowOf(b).peekNextStartedActivity() != null);
        // Registration logs the user in directly, going to HomeFramActivity with userName saved.
        assertEquals(HomeFramActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000007", b.getSharedPreferences("userInfo", Activity.MODE_PRIVATE).getString("userName", null));

        // A fresh login with the new password shows the account exists on the server, not only in
        // local preferences.
        LoginActivity again = Screens.open(LoginActivity.class, "extra", 2);
        ((EditText) again.findViewById(R.id.zhanghu)).setText("13900000007");
        ((EditText) again.findViewById(R.id.password)).setText("abc123");
        again.findViewById(R.id.login_button).performClick();
        MainLooper.idleUntil("login", 15_000, () -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(EverydayTestActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** 课程查询: a row's 价格 shows its price, 高等数学 loads that subject's courses. */
    @Test
    public void courseQueryTabsAndRowChoices() {
        HomeKccx kccx = Screens.open(HomeKccx.class);
        ListView list = kccx.findViewById(R.id.home_kccx_listview);
        // The rows come from the server, so the test waits until the list has children.
        MainLooper.idleUntil("courses", 15_000, () -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("英语全程班", Screens.text(row.findViewById(R.id.kccx_item_title)));
        // item_btn3 switches the row's content text to that course's price, which is 1980 for the
        // first course.
        row.findViewById(R.id.item_btn3).performClick();
        assertEquals("1980", Screens.text(row.findViewById(R.id.kccx_item_content)));
        click(kccx, "高等数学");
        // A subject tab reloads the list, so the test waits until the first row shows that
        // subject's course.
        MainLooper.idleUntil("高数 courses", 15_000, () -> list.getChildCount() > 0
                && "高数全程班".equals(Screens.text(list.getChildAt(0).findViewById(R.id.kccx_item_title))));
    }

    /** A branch's tabs: 相关链接 lists the links in place of the intro, and the tabs stay on screen. */
    @Test
    public void branchTabsSwitchPages() {
        FenxiaoDetialActivity branch = Screens.open(FenxiaoDetialActivity.class, "fenxiao", "郑州", "catid", 35, "id", 1);
        // The test waits for the intro text so the branch data is in place before switching tabs.
        MainLooper.idleUntil("the branch", 15_000, () -> !Screens.text(branch, R.id.textview).isEmpty());
        click(branch, "相关链接");
        // Runs the work the tab switch posted before the visibility checks.
        Screens.idle();
        ListView links = branch.findViewById(R.id.listview);
        assertTrue(links.isShown());
        assertFalse(branch.findViewById(R.id.scrollview).isShown());
        assertTrue(branch.findViewById(R.id.radioGroup).isShown());
        assertEquals("郑州分校开班通知", Screens.text(links.getChildAt(0).findViewById(R.id.item1_text)));
        click(branch, "联系我们");
        assertEquals("电话：0100-0000035", Screens.text(branch, R.id.textview));
        assertTrue(branch.findViewById(R.id.textview).isShown());

        // 联系我们 tapped before the branch has come is taken
        FenxiaoDetialActivity early = Robolectric.buildActivity(FenxiaoDetialActivity.class,
                Screens.intent(FenxiaoDetialActivity.class, "fenxiao", "郑州", "catid", 35, "id", 1)).create().get();
        early.findViewById(R.id.btn4).performClick();
    }

    /** 最新活动: the carousel has room and loads its images, and the list shows the activities (catid 32). */
    @Test
    public void latestActivitiesShowCarouselAndList() {
        HomeZxhd zxhd = Screens.open(HomeZxhd.class);
        ListView list = zxhd.findViewById(R.id.listview);
        ViewGroup ad = zxhd.findViewById(R.id.ad_container);
        // The list needs more than one child, since the carousel row is one of them, and the ad
        // container needs at least one child.
        MainLooper.idleUntil("activities and carousel", 15_000, () -> list.getChildCount() > 1 && ad.getChildCount() > 0);
        // Runs the posted layout, so the carousel's image view has a measured height.
        Screens.idle();
        assertTrue(((ViewGroup) ad.getChildAt(0)).getChildAt(0).getHeight() > 0);
        // Header rows are subtracted, so only the three activities are counted.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // Position 0 is the carousel row, and tapping it must start nothing.
        list.performItemClick(list.getChildAt(0), 0, 0); // the carousel row
        assertNull(shadowOf(zxhd).getNextStartedActivity());
    }

    /** 中奖查询: no win shows 暂未中奖 with the win page hidden; a score of 10 shows the win page with the name. */
    @Test
    public void prizePageShowsWinOnlyAfterAWin() {
        // Opened first with the default preferences, so no score is set.
        EverydayCActivity none = Screens.open(EverydayCActivity.class);
        assertFalse(none.findViewById(R.id.win).isShown());
        assertTrue(none.findViewById(R.id.no_win).isShown());
        // A score of 10 written before a fresh instance opens, since the prize page reads the
        // preferences when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Activity.MODE_PRIVATE)
                .edit().putString("userName", "13800000001").putInt("score", 10).commit();
        EverydayCActivity won = Screens.open(EverydayCActivity.class);
        assertFalse(won.findViewById(R.id.no_win).isShown());
        assertTrue(won.findViewById(R.id.win_name).isShown());
        assertEquals("13800000001", Screens.text(won, R.id.win_name));
    }

    /** Scrolls the list to its foot ({@code direction} -1) or head (1), drags a finger on over that end, then waits out the one-second refresh. */
    private static void pull(Activity a, int direction) {
        ListView list = a.findViewById(R.id.listview);
        // Selects the last row for -1 or the first row for 1. The 100 ms idle lets the list scroll
        // before the drag.
        list.setSelection(direction < 0 ? list.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View pull = a.findViewById(R.id.main_pull_refresh_view);
        // The drag goes 200 dp from mid-height, upward for -1 and downward for 1. At density 1
        // with a height of 800, it runs from 400 to 200 for -1.
        float from = pull.getHeight() / 2f, to = from + direction * 200 * a.getResources().getDisplayMetrics().density;
        // DOWN, MOVE and UP at event times 0, 10 and 20 ms, all on the same x, form one continuous
        // drag.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, to, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, to, 0));
        // A full second of looper time covers the one-second refresh delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the view showing {@code label}: the old screens wire their buttons by android:onClick. */
    private static void click(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case, and the
        // first match in the tree's traversal order is clicked.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(label + " not shown", found.isEmpty());
        found.get(0).performClick();
    }

    /**
     * Returns the opened screen as the caller's type after settling it. On any throwable it
     * records the class and the error and returns null, so callers and tab must handle null.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Class<? extends Activity> cls, Object... extras) {
        try {
            Activity a = Screens.open(cls, extras);
            settle();
            return (T) a;
        } catch (Throwable t) {
            failures.add(cls.getSimpleName() + ": " + t);
            return null;
        }
    }

    /**
     * Picks a tab by radio button (HomeFramActivity) or index (EverydayTestActivity) and opens the
     * screen with the intent the host gave that tab (Robolectric's TabHost records tabs, it starts
     * no child activities).
     */
    private Activity tab(TabActivity host, int which, Class<? extends Activity> expected) {
        // A host that failed to open has already been recorded by open; this entry also records
        // which tab was lost.
        if (host == null) {
            failures.add(expected.getSimpleName() + ": its host did not open");
            return null;
        }
        try {
            // HomeFramActivity switches tabs when its radio buttons are clicked; other hosts are
            // switched by index.
            if (host instanceof HomeFramActivity) {
                host.findViewById(which).performClick();
            } else {
                host.getTabHost().setCurrentTab(which);
            }
            // The content intent of the current tab spec names the activity that tab would start.
            // A different class is recorded and no child is built.
            Intent content = shadowOf(shadowOf(tabHost(host)).getCurrentTabSpec()).getContentAsIntent();
            if (!content.getComponent().getClassName().equals(expected.getName())) {
                failures.add(expected.getSimpleName() + ": tab opens " + content.getComponent());
                return null;
            }
            // The child is built with the tab's own intent, so it receives the extras the host put
            // on it.
            Activity child = Robolectric.buildActivity(expected, content).setup().get();
            settle();
            return child;
        } catch (Throwable t) {
            failures.add(expected.getSimpleName() + ": " + t);
            return null;
        }
    }

    /** HomeFramActivity fills the TabHost of its layout; EverydayTestActivity the one getTabHost() gives. */
    private static TabHost tabHost(TabActivity host) {
        return host instanceof HomeFramActivity ? (TabHost) host.findViewById(android.R.id.tabhost) : host.getTabHost();
    }

    private void withPages(FragmentActivity host) {
        // Only the fragments directly in the host's support manager are checked. A null host has
        // already been recorded by open.
        if (host != null && host.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HomeSbzxFragment)) {
            failures.add(host.getClass().getSimpleName() + ": no HomeSbzxFragment page");
        }
    }

    /** Runs what the screen posted until the stand-in server has been quiet for a while. */
    private void settle() {
        // Polls in real 20 ms sleeps for up to 5 seconds, because server replies arrive on other
        // threads. It stops early only after at least 200 ms, with no request in flight and 300 ms
        // of server quiet. A single quick request therefore ends the loop at about 300 ms of quiet
        // after its reply.
        for (int waited = 0; waited < 5_000; waited += 20) {
            Screens.idle();
            if (waited >= 200 && server.server().inFlight() == 0 && server.server().quietMillis() >= 300) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the final reply posted to the main looper.
        Screens.idle();
    }
}
