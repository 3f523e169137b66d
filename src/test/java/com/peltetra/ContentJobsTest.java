/*
 * Robolectric tests that run the app's score, branch, news, book-list, "my" page, feedback, region
 * and high-scorer screens against the server rule. Each test opens a screen, waits for the
 * server's rows, taps views, then asserts on shown text, SPhelper values, started intents or the
 * requests the server recorded. row polls the main looper until a given recycler row is bound, and
 * pause waits out the one-second tap guard before a tap that would otherwise be dropped. Some
 * tests save region keys in SPhelper first, so the screen asks for that region.
 */
package com.peltetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peltetra.activity.BranchIndexActivity;
import com.peltetra.activity.FeedbackActivity;
import com.peltetra.activity.FenXiaoDetails2Activity;
import com.peltetra.activity.GuanYuWeActivity;
import com.peltetra.activity.HighScoreDetailsActivity;
import com.peltetra.activity.KaoShiActivity;
import com.peltetra.activity.NewHuoDongActivity;
import com.peltetra.activity.PromoTionListActivity;
import com.peltetra.activity.SchoolChaActivity;
import com.peltetra.activity.SchoolZhuanyeActivity;
import com.peltetra.activity.WebViewActivity;
import com.peltetra.activity.YuanXiaoChaActivity;
import com.peltetra.activity.ZaiXianZiXunActivity;
import com.peltetra.activity.ZuiXinZiXunActivity;
import com.peltetra.fragment.HighScoreFragment;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.standin.Store;
import com.peltetra.utils.SPhelper;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** Score lookup, branch schools, news, and the "my" page's about/contact/feedback/log-out/cache and the region choice. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** Row {@code pos} of a list, once the server has answered and the list is laid out. */
    static View row(RecyclerView list, int pos) {
        // Tries for at most 15 seconds in 20 ms steps, about 750 tries. Each step runs the
        // main-looper tasks due within 20 ms and also sleeps 20 ms of real time, so the HTTP
        // client's background threads can deliver replies in between.
        for (int waited = 0; waited < 15_000; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Null until the row at that adapter position has been laid out and bound, which only
            // happens after the server has answered and the adapter has been filled.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(pos);
            if (h != null) {
                return h.itemView;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test at once instead of letting the loop continue.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no row " + pos);
    }

    /** Lets DensityUtil.isFastClick's one second pass before the next tap. */
    static void pause() {
        // Moves the paused main-looper clock and the wall clock both by 1.1 s, 100 ms past the
        // guard, so the guard sees more than a second whichever clock it reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void specialtyToMajorsToSchoolScores() {
        KaoShiActivity kaoshi = Screens.open(KaoShiActivity.class);
        View first = row(kaoshi.findViewById(R.id.zhuanye_recycle), 0);
        // Opening the screen and waiting for its row can take less than a second, so without this
        // pause the tap below could count as a fast second tap and do nothing.
        pause();
        first.findViewById(R.id.dianjizhankai).performClick();
        // The tap stores the chosen specialty in SPhelper; the majors screen opened next depends
        // on it.
        assertEquals("英语", SPhelper.getString("specialtyname"));

        // Screens.follow takes the activity that kaoshi started and returns it, cast to the type
        // the test assigns it to.
        YuanXiaoChaActivity majors = Screens.follow(kaoshi);
        View major = row(majors.findViewById(R.id.yuanxiaoxinxi), 0);
        assertEquals("英语", Screens.text(major.findViewById(R.id.majorname)));
        assertEquals("大学英语", Screens.text(major.findViewById(R.id.subjectname1)));
        pause();
        major.findViewById(R.id.rela_zhuanye).performClick();

        SchoolChaActivity schools = Screens.follow(majors);
        RecyclerView list = schools.findViewById(R.id.recy_paixu);
        // Waits for the first row, so the item count read next is the loaded one and not the empty
        // start.
        row(list, 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("英语", Screens.text(schools, R.id.ctb_title));
        // each school's badge: 湖滨外国语学院 is private (民办), the others public
        for (int i = 0; i < 3; i++) {
            // Rows that are off screen are not bound, so each one is scrolled to before row() can
            // find it.
            list.scrollToPosition(i);
            View school = row(list, i);
            // getCreatedFromResId gives the resource id the drawable was loaded from, which can be
            // compared with the two mipmap ids.
            int badge = shadowOf(((ImageView) school.findViewById(R.id.leixing)).getDrawable()).getCreatedFromResId();
            // The school name is passed as the assertion message, so a failure says which school
            // had the wrong badge.
            assertEquals(Screens.text(school.findViewById(R.id.schiilnamess)),
                    Screens.text(school.findViewById(R.id.schiilnamess)).equals("湖滨外国语学院") ? R.mipmap.minban : R.mipmap.gongban, badge);
        }
        // a first tap on a school that is not the last row opens its own score chart, filled with the first year;
        // a year tab there shows that year's line
        list.scrollToPosition(0);
        View school = row(list, 0);
        // The chart check below expects one line both before and after a year tab is chosen.
        school.findViewById(R.id.rela_zhnakai).performClick();
        assertEquals(View.VISIBLE, school.findViewById(R.id.zhuzhuantu_linear).getVisibility());
        assertEquals(1, ((RecyclerView) school.findViewById(R.id.zhuzhuantu_recy)).getAdapter().getItemCount());
        school.findViewById(R.id.yijiu).performClick();
        assertEquals(1, ((RecyclerView) school.findViewById(R.id.zhuzhuantu_recy)).getAdapter().getItemCount());
    }

    /** A school with no score lines for the major: its page opens with the school's name and no chart. */
    @Test
    public void schoolWithoutScoresOpensEmpty() {
        SchoolZhuanyeActivity school = Screens.open(SchoolZhuanyeActivity.class, "zhuanye", "英语", "majorname", "商务英语",
                "schoolname", "江城师范学院", "plannum", "120");
        // First waits until exactly one score request has been made, then until the network has
        // been quiet for 200 ms within 5 s, so no late reply can fill the chart after the asserts.
        MainLooper.idleUntil("the scores", 15_000, () -> server.requestsTo("masumotoall").size() == 1);
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 5_000);
        assertEquals("江城师范学院", Screens.text(school, R.id.ctb_title));
        // A null adapter means no chart was bound at all, not just an empty one.
        assertEquals(null, ((RecyclerView) school.findViewById(R.id.zhuzhuantu)).getAdapter());
    }

    @Test
    public void branchListOpensTheBranch() {
        // The region is saved before the screen opens, so the branch list asks for region 1, and
        // its first title starts with that region's name.
        SPhelper.save("regionids", "1");
        SPhelper.save("regionnames", "江城市");
        BranchIndexActivity index = Screens.open(BranchIndexActivity.class);
        View first = row(index.findViewById(R.id.re_school), 0);
        String title = Screens.text(first.findViewById(R.id.school));
        // The title is passed as the message, so a failure shows what was listed.
        assertTrue(title, title.startsWith("江城"));
        pause();
        first.findViewById(R.id.dianjizhankai).performClick();

        FenXiaoDetails2Activity branch = Screens.follow(index);
        // The branch screen fetches on its own; the wait ends once its title equals the title of
        // the row that was tapped.
        MainLooper.idleUntil("the branch", 15_000, () -> title.equals(Screens.text(branch, R.id.ctb_title)));
        // The row tap saved fenxiaoid in SPhelper; exactly one detail request for that id shows
        // that the screen asked once and for the right branch.
        assertEquals(1, server.requestsTo("branch_info?id=" + SPhelper.getString("fenxiaoid")).size());

        // 联系我们: the address's navigation goes to the branch (江城, about 30N 114E), latitude first
        View contact = row(branch.findViewById(R.id.contact_recy), 0);
        contact.findViewById(R.id.tx_loglnt).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call below reads the
        // intent for the join button and not this one.
        String route = shadowOf(branch).getNextStartedActivity().getData().toString();
        // The pattern accepts a latitude of 29.9 or 30.0 and a longitude of 113.9 or 114.9, with
        // dlat before dlon, so a swapped pair fails.
        assertTrue(route, route.matches(".*dlat=(29\\.9|30\\.0).*&dlon=11[34]\\.9.*"));
        // 立即加入: the QQ-group link carries the branch's group key
        branch.findViewById(R.id.tv_joinnow).performClick();
        String group = shadowOf(branch).getNextStartedActivity().getData().toString();
        // The pattern needs the link to end in a percent-encoded k= followed by Jc21 or Jc22 and
        // word characters.
        assertTrue(group, group.matches(".*k%3DJc2[12]\\w+"));

        // 立即加入 tapped before the branch has come does nothing
        SPhelper.save("fenxiaoid", "24");
        // Only create() is run, not setup(), and the tap follows at once, so it lands before any
        // reply; the test only shows that this tap does not throw.
        FenXiaoDetails2Activity early = Robolectric.buildActivity(FenXiaoDetails2Activity.class).create().get();
        early.findViewById(R.id.tv_joinnow).performClick();
        // a branch with no video and no photo shows its title over an empty picture
        MainLooper.idleUntil("the photo-less branch", 15_000, () -> "山南校区".equals(Screens.text(early, R.id.ctb_title)));
    }

    @Test
    public void newsItemOpensItsPage() {
        ZuiXinZiXunActivity news = Screens.open(ZuiXinZiXunActivity.class);
        View first = row(news.findViewById(R.id.new_recycle), 0);
        pause();
        first.performClick();
        WebViewActivity page = Screens.follow(news);
        assertEquals("最新资讯", Screens.text(page, R.id.ctb_title));
        // The last URL the WebView was told to load, as recorded by its Robolectric shadow.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://www.app-site.example/article/"));
    }

    /** 最新资讯: pulling up past the first page adds the next page's articles, not the first's again. */
    @Test
    public void newsLoadMoreAddsTheNextPage() {
        ZuiXinZiXunActivity news = Screens.open(ZuiXinZiXunActivity.class);
        RecyclerView list = news.findViewById(R.id.new_recycle);
        // Waits for the first page before counting.
        row(list, 0);
        // The first page fills the page size of 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        // Calls the activity's loadMore directly instead of dragging the list.
        news.loadMore();
        MainLooper.idleUntil("second page", 15_000, () -> list.getAdapter().getItemCount() > 10);
        // 16 = the first page's 10 rows plus 6 on the second page; 20 would mean page one was
        // added again.
        assertEquals(16, list.getAdapter().getItemCount());
    }

    /** 最新活动 from the home page: the news of catid 32; an item opens its page, an HTML page of the app's site. */
    @Test
    public void newestActivitiesOpenTheirPage() throws Exception {
        NewHuoDongActivity news = Screens.open(NewHuoDongActivity.class);
        View first = row(news.findViewById(R.id.new_recycle), 0);
        // Counted after row() has returned, so the whole reply of 4 items is in the adapter.
        assertEquals(4, ((RecyclerView) news.findViewById(R.id.new_recycle)).getAdapter().getItemCount());
        pause();
        first.performClick();
        WebViewActivity page = Screens.follow(news);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("http://www.app-site.example/news/1.html?id=1&type=app", url);
        // A separate OkHttp client fetches the same URL, so the test checks that the server really
        // serves this page with the expected heading.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(r.body().string().contains("<h1>春季专升本课程开课啦</h1>"));
        }
    }

    /** 最新活动's banner shows the server's ads. */
    @Test
    public void newestActivitiesBannerShowsTheAds() {
        NewHuoDongActivity news = Screens.open(NewHuoDongActivity.class);
        // The ViewPager is taken as the Banner's first child; the adapter is only set once the ads
        // reply has come.
        ViewPager banner = (ViewPager) ((Banner) news.findViewById(R.id.banner)).getChildAt(0);
        MainLooper.idleUntil("ads", 15_000, () -> banner.getAdapter() != null);
        assertEquals("the seeded ads", 2, banner.getAdapter().getCount());
    }

    /** 升本书单 from the home page: the region's categories, the first category's books, another category's books on a tap. */
    @Test
    public void promotionBookListsByCategory() {
        // The region decides which categories and books the list screen asks for.
        SPhelper.save("regionids", "1");
        PromoTionListActivity books = Screens.open(PromoTionListActivity.class);
        RecyclerView list = books.findViewById(R.id.recy_sbsdlist);
        row(list, 0);
        // The first category's name is shown, and its 3 books are listed.
        assertEquals("公共课", Screens.text(books, R.id.tv_coursename));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("专升本英语词汇手册", Screens.text(row(list, 0).findViewById(R.id.tv_tetitle)));

        // Taps the second category tab; the wait below needs both the new name and that category's
        // 2 books, since the name and the list can change at different times.
        row(books.findViewById(R.id.recytitle), 1).findViewById(R.id.tv_item_tab).performClick();
        MainLooper.idleUntil("the second category", 15_000, () -> "专业课".equals(Screens.text(books, R.id.tv_coursename))
                && ((RecyclerView) books.findViewById(R.id.recy_sbsdlist)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void myPageAboutContactFeedbackCacheAndLogOut() throws Exception {
        StudyJobsTest.signIn();
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_my).performClick();
        // Lets the tab switch and its fragment's start run before the rows are tapped.
        Screens.idle();

        main.findViewById(R.id.ll_aboutus).performClick();
        GuanYuWeActivity about = Screens.follow(main);
        assertEquals("关于我们", Screens.text(about, R.id.ctb_title));
        // The about screen loads ApiUrl.ABOUTUS directly.
        assertEquals(ApiUrl.ABOUTUS, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());

        main.findViewById(R.id.ll_zixun).performClick();
        ZaiXianZiXunActivity contact = Screens.follow(main);
        // The phone number comes from the server, so the test waits for it instead of reading it
        // at once.
        MainLooper.idleUntil("the contact data", 15_000, () -> "400-000-0000".equals(Screens.text(contact, R.id.dianhuaes)));

        main.findViewById(R.id.ll_suggest).performClick();
        assertEquals(FeedbackActivity.class, Screens.follow(main).getClass());

        // The file is made just now in the app's cache directory, so its being gone afterwards
        // shows the clear-cache action deleted it.
        File cached = new File(main.getCacheDir(), "page.cache");
        assertTrue(cached.createNewFile());
        main.findViewById(R.id.ll_clearcache).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", Screens.lastToast());
        // Lets the clear-cache work finish before the log-out tap.
        Screens.idle();

        main.findViewById(R.id.tv_exit).performClick();
        Screens.idle();
        // Log-out empties the stored user id, and the page falls back to the sign-in label and
        // hides the exit button.
        assertEquals("", SPhelper.getString("userid"));
        assertEquals("登录/注册", Screens.text(main, R.id.myname));
        assertEquals(View.GONE, main.findViewById(R.id.tv_exit).getVisibility());
    }

    /** 意见反馈: an empty text is told and not sent; a text is posted with the session's user and kept by the server. */
    @Test
    public void feedbackIsSent() throws Exception {
        String userid = StudyJobsTest.signIn();
        FeedbackActivity feedback = Screens.open(FeedbackActivity.class);
        // The first tap is with empty text: only the toast may follow, and Store.feedback must
        // stay empty, which the size of 1 checked later confirms.
        feedback.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入反馈内容", Screens.lastToast());
        Screens.idle();
        ((EditText) feedback.findViewById(R.id.et_suggest)).setText("希望增加英语真题");
        feedback.findViewById(R.id.btn_ok).performClick();
        // The screen finishes once the server has answered.
        MainLooper.idleUntil("the feedback answer", 15_000, feedback::isFinishing);
        assertEquals(1, Store.feedback().size());
        assertEquals("希望增加英语真题", Store.feedback().get(0).get("content"));
        // The user id stored with the feedback is the one signIn returned, showing that the
        // session's user was sent.
        assertEquals(userid, Store.feedback().get(0).get("user_id"));
    }

    @Test
    public void homeRegionChoiceIsStored() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.dingweiss).performClick();
        // The region list shows in an AppCompat AlertDialog once the regions have loaded.
        MainLooper.idleUntil("the region list", 15_000, () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second region; its id 2 and name are what the page stores and shows.
        dialog.getListView().performItemClick(null, 1, 1);
        Screens.idle();
        assertEquals("2", SPhelper.getString("regionids"));
        assertEquals("湖滨市", SPhelper.getString("regionnames"));
        assertEquals("湖滨市", Screens.text(main, R.id.dingwei));
    }

    /** The high-scorer list comes from the server; a scorer opens its detail with the scores from the server. */
    @Test
    public void highScorerListOpensItsDetail() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists before row() starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HighScoreFragment("1")).commitNow();
        View scorer = row(host.findViewById(R.id.recy_highscore), 0);
        assertEquals("王晓雨", Screens.text(scorer.findViewById(R.id.tv_highscorename)));
        assertEquals("128分", Screens.text(scorer.findViewById(R.id.tv_score)));
        scorer.findViewById(R.id.lin_relaes).performClick();

        HighScoreDetailsActivity detail = Screens.follow(host);
        RecyclerView scores = detail.findViewById(R.id.recycla_score);
        MainLooper.idleUntil("scores", 15_000, () -> scores.getAdapter() != null && scores.getAdapter().getItemCount() == 2);
        // Lays the list out by hand so getChildAt(0) has a bound row.
        CourseJobsTest.layout(scores);
        View score = scores.getChildAt(0);
        assertEquals("王晓雨", Screens.text(score.findViewById(R.id.tv_titlename)));
        assertEquals("2024届 英语", Screens.text(score.findViewById(R.id.tv_college)));
    }

    /** 高分学霸: dragging the scorer list down asks the server again (the list sits in its pull layout). */
    @Test
    public void highScorerListRefreshesWhenDragged() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HighScoreFragment("1")).commitNow();
        row(host.findViewById(R.id.recy_highscore), 0);
        View screen = host.getWindow().getDecorView();
        // The window has to be laid out before getLocationInWindow gives real coordinates.
        CourseJobsTest.layout(screen);
        int[] at = new int[2];
        host.findViewById(R.id.recy_highscore).getLocationInWindow(at);
        // Touches 10 px inside the list's top-left corner and drags down by 200 then 400 px before
        // lifting, sent through the decor view so the pull layout around the list can take over
        // the gesture.
        for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], at[0] + 10, at[1] + 10 + move[1], 0));
        }
        // Two requests: the one made when the fragment opened and the one the drag started.
        MainLooper.idleUntil("list asked again", 15_000, () -> server.requestsTo("highscore_list").size() == 2);
    }
}
