/*
 * Robolectric tests that drive the word-clock screens against the server held by the rule, and
 * check what each screen shows, what it keeps in SPhelper and what requests the server records.
 * Before each test a learner is signed in. Each test then opens screens, clicks their views and
 * calls settle so that answers from the server arrive before it reads text views, preferences or
 * the recorded QDUpdateStudyInfo and QDGetWordsByIDSEasyRand requests. Study and quiz screens are
 * built through ActivityController where the test must pause, stop and destroy them itself. Shared
 * helpers open sessions, word-book pages and details, pick right quiz options, read the latest
 * popup, lay out a window and collect failures without stopping at the first one.
 */
package com.peltetra;

import static com.peltetra.Screens.follow;
import static com.peltetra.Screens.open;
import static com.peltetra.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServer;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.AuditionActivity;
import com.peltetra.wordclock.activity.DanCiBenActivity;
import com.peltetra.wordclock.activity.HanYiYingActivity;
import com.peltetra.wordclock.activity.ListenActivity;
import com.peltetra.wordclock.activity.NewWordActivity;
import com.peltetra.wordclock.activity.ShengCiBenActivity;
import com.peltetra.wordclock.activity.SpellActivity;
import com.peltetra.wordclock.activity.SuXueActivity;
import com.peltetra.wordclock.activity.WordActivity;
import com.peltetra.wordclock.activity.WordStudyActivity;
import com.peltetra.wordclock.activity.YiXueDanCiActivity;
import com.peltetra.wordclock.activity.YingYiHanActivity;
import com.peltetra.wordclock.fragment.GoOverFragment;
import com.peltetra.wordclock.fragment.ReciteWordsFragment;
import com.peltetra.wordclock.fragment.wordbook.CollectFragment;
import com.peltetra.wordclock.fragment.wordbook.LearnFragment;
import com.peltetra.wordclock.fragment.wordbook.MasteredFragment;
import com.peltetra.wordclock.fragment.wordbook.NoMasterFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The word clock: the recite page shows the learner's book and starts with its first word; every screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WordClockTest {
    /**
     * Every test reads this rule's server for its recorded requests by action name and its
     * in-flight count; as a JUnit rule it is set up around each test, so counts of requests start
     * afresh in each test.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Runs before each test, so every screen opened finds a signed-in learner; the tests later
     * read the learner's openid from SPhelper when they post study data themselves.
     */
    @Before
    public void signIn() {
        Screens.signIn("1001", "t", "13800000001");
    }

    /**
     * Called after most clicks and opens, so that the requests a screen starts are answered before
     * the test reads views, preferences or recorded requests.
     */
    private void settle() {
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
    }

    /** Before any word is learnt the whole book is left (剩余). */
    @Test
    public void reciteShowsTheBookAndStudiesItsFirstWord() {
        WordActivity words = open(WordActivity.class);
        settle();
        assertEquals("当前词库：专升本英语核心词汇(101)", text(words, R.id.dancinamenumber));
        // The same 11 appears as the size of studiedYesterday's full session of the book's first
        // words.
        assertEquals("11", String.valueOf(SPhelper.getInt("daynumbe")));
        assertEquals("101", text(words, R.id.shengyudanci));
        words.findViewById(R.id.xuexi).performClick();
        // The study session is only checked for its first word here, so following the started
        // activity is enough and no controller is needed.
        WordStudyActivity study = follow(words);
        MainLooper.idleUntil("the first word", 15_000, () -> "abandon".equals(text(study, R.id.danci)));
    }

    /**
     * A word marked not mastered in a session is in 生词本, the next one marked 熟练掌握 is not; a book chosen in 词库
     * stays the current one on the next visit.
     */
    @Test
    public void notMasteredWordIsNewWordAndChosenBookStays() {
        WordActivity words = open(WordActivity.class);
        settle();
        words.findViewById(R.id.xuexi).performClick();
        ActivityController<WordStudyActivity> session = Robolectric.buildActivity(WordStudyActivity.class,
                org.robolectric.Shadows.shadowOf(words).getNextStartedActivity()).setup();
        settle();
        // The first word is marked through weizhangwo_ivss before moving on with xiayige; the
        // second word, ability, gets shoulianzhangwo instead, so only the first should reach 生词本.
        session.get().findViewById(R.id.weizhangwo_ivss).performClick();
        session.get().findViewById(R.id.xiayige).performClick();
        MainLooper.idleUntil("the next word", 15_000, () -> "ability".equals(text(session.get(), R.id.danci)));
        settle();
        session.get().findViewById(R.id.shoulianzhangwo).performClick();
        session.get().findViewById(R.id.xiayige).performClick();
        // Closing the session is what sends its marks, so the settle after it must run before the
        // recite page is opened again.
        session.pause().stop().destroy();
        settle();

        WordActivity again = open(WordActivity.class);
        settle();
        ((RadioGroup) again.findViewById(R.id.radiogroup)).check(R.id.branchbutton);
        // Only the word marked through weizhangwo_ivss is counted; ability, marked 熟练掌握, must not
        // raise the count to 2.
        MainLooper.idleUntil("one new word", 15_000, () -> "1".equals(text(again, R.id.shengciben)));
        again.findViewById(R.id.c).performClick();
        NewWordActivity newWords = follow(again);
        MainLooper.idleUntil("生词本", 15_000, () -> "共有词汇1个".equals(text(newWords, R.id.gongy)));

        ((RadioGroup) again.findViewById(R.id.radiogroup)).check(R.id.mybutton);
        settle();
        again.findViewById(R.id.danciku).performClick();
        Activity books = follow(again);
        RecyclerView list = books.findViewById(R.id.sses);
        // The 词库 list must hold both books before row 1 can be tapped.
        MainLooper.idleUntil("the books", 15_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        // Scrolling alone does not bind a view holder under Robolectric; laying the list out makes
        // findViewHolderForAdapterPosition(1) return a row.
        CourseJobsTest.layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.leibiao2).performClick();
        CourseJobsTest.layout(list);
        books.findViewById(R.id.queren).performClick();
        MainLooper.idleUntil("book changed", 15_000, () -> "词库更换成功".equals(Screens.lastToast()));
        // Two visits, because the chosen book must stay current on each later visit, not only on
        // the first open after 确认.
        for (int visit = 0; visit < 2; visit++) {
            WordActivity next = open(WordActivity.class);
            // Waiting for no request in flight as well keeps the bookid check from running while
            // the page is still loading.
            MainLooper.idleUntil("the chosen book", 15_000, () -> "当前词库：考研英语高频词(101)".equals(text(next, R.id.dancinamenumber))
                    && server.server().inFlight() == 0);
            settle();
            assertEquals(2, SPhelper.getInt("bookid"));
        }
    }

    /** 复习 shows the review page, whose 拼写填空 → 复习所有 draws only the book's words. */
    @Test
    public void checkedTabMatchesThePageShown() {
        WordActivity words = open(WordActivity.class);
        settle();
        // The recite fragment is the start page, so its tab must be the checked one before any
        // click.
        assertTrue(((RadioButton) words.findViewById(R.id.homepagebutton)).isChecked());
        assertTrue(page(words) instanceof ReciteWordsFragment);
        words.findViewById(R.id.coursebutton).performClick();
        // The fragment swap after the tab click is done on the main looper, so it is idled before
        // the fragment is looked up.
        Screens.idle();
        assertTrue(page(words) instanceof GoOverFragment);
        settle();
        words.findViewById(R.id.spell).performClick();
        // The dialog opened by spell offers fuxisuoy, which starts a quiz whose intent carries the
        // ids it will ask.
        ShadowDialog.getLatestDialog().findViewById(R.id.fuxisuoy).performClick();
        List<String> book = Arrays.asList(SPhelper.getString("bookcnt").split(","));
        // Each id the quiz was given must be one of the book's ids kept under bookcnt; the id
        // itself is the failure message, so the first stray id is named.
        for (String id : shadowOf(words).getNextStartedActivity().getStringExtra("bookcnt").split(",")) {
            assertTrue(id, book.contains(id));
        }
    }

    /**
     * The page shown is whatever fragment sits in the R.id.fragment container, as the tab click
     * swaps it.
     */
    private static Object page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** A first session is kept under the openid the recite page keeps; a word reached by 下一个 shows its 释义 and is collected. */
    @Test
    public void wordBookListsTheStudiedWords() {
        WordActivity words = open(WordActivity.class);
        settle();
        // The first word of this session is abandon, so after xiayige the session has reached two
        // words.
        ActivityController<WordStudyActivity> study = study(words);
        study.get().findViewById(R.id.xiayige).performClick();
        MainLooper.idleUntil("the next word", 15_000, () -> "ability".equals(text(study.get(), R.id.danci)));
        settle();
        // chakangengduoshiyi opens the details of the word on screen, so danciss must show
        // ability, not the first word.
        study.get().findViewById(R.id.chakangengduoshiyi).performClick();
        assertEquals("ability", text(study.get(), R.id.danciss));
        // weishoucang on the details collects ability, the only collected word, which is why 已收藏
        // later counts one word.
        study.get().findViewById(R.id.weishoucang).performClick();
        DanCiBenActivity book = closeAndOpenTheWordBook(study, words);
        RecyclerView list = book.findViewById(R.id.learn_recy);
        MainLooper.idleUntil("the word book", 10_000, () -> list.getChildCount() > 0);
        // Both words the session reached, abandon and ability, are listed as studied.
        assertEquals("共有词汇2个", text(book, R.id.gongy));
        ((ViewPager) book.findViewById(R.id.viewpager)).setCurrentItem(3);
        MainLooper.idleUntil("已收藏", 10_000, () -> book.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CollectFragment && f.getView() != null && "共有词汇1个".equals(text(f.getView().findViewById(R.id.gongy)))));
    }

    @Test
    public void everyScreenOpens() {
        // Each screen's failure is added to this list instead of failing the test, so one run
        // reports every screen that does not open.
        List<String> failures = new ArrayList<>();
        // A one-slot array, because the lambda cannot assign a local variable; it stays null if
        // WordActivity fails to open, and then the screens reached from it are skipped.
        WordActivity[] host = new WordActivity[1];
        check(failures, "WordActivity", () -> host[0] = open(WordActivity.class));
        if (host[0] != null) {
            WordActivity w = host[0];
            check(failures, "WordStudy", () -> {
                w.findViewById(R.id.xuexi).performClick();
                // The callable's returned activity is not used by check; it only has to be
                // produced without throwing.
                return follow(w);
            });
            check(failures, "DanCiBen", () -> {
                w.findViewById(R.id.d).performClick();
                return follow(w);
            });
            RadioGroup tabs = w.findViewById(R.id.radiogroup);
            for (int tab : new int[] {R.id.coursebutton, R.id.branchbutton, R.id.mybutton}) {
                // The resource entry name of each tab makes the failure message name the tab that
                // broke.
                check(failures, "tab " + w.getResources().getResourceEntryName(tab), () -> {
                    tabs.check(tab);
                    return w;
                });
            }
            for (int item : new int[] {R.id.danciku, R.id.xuexishezhi, R.id.bangzhu}) {
                check(failures, w.getResources().getResourceEntryName(item), () -> {
                    w.findViewById(item).performClick();
                    return follow(w);
                });
            }
        }
        // StudyFragment opens it once the learner has new words
        check(failures, "NewWord", () -> open(NewWordActivity.class));
        // The book's ids are read once and handed to each quiz screen as its bookcnt extra.
        String bookcnt = SPhelper.getString("bookcnt");
        for (Class<? extends Activity> quiz : List.of(AuditionActivity.class, HanYiYingActivity.class, YingYiHanActivity.class,
                SpellActivity.class, ListenActivity.class, SuXueActivity.class)) {
            check(failures, quiz.getSimpleName(), () -> open(quiz, "bookcnt", bookcnt));
        }
        // These two screens are opened with an int ids extra of 1 instead of a bookcnt string.
        check(failures, "YiXueDanCi", () -> open(YiXueDanCiActivity.class, "ids", 1));
        check(failures, "ShengCiBen", () -> open(ShengCiBenActivity.class, "ids", 1));
        // Every collected failure is joined into the message, so a failing run lists all broken
        // screens at once.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * 汉译英 and 英译汉 over 15 words, each picked right: each word's four options hold its answer
     * once (the stand-in's distractors are random, so a slip shows on most runs, not all), and the
     * summary counts every right pick, the last word's too.
     */
    @Test
    public void quizOffersEachAnswerOnceAndCountsEveryRightPick() {
        // The ids are 1 to 15 joined with commas, "1,2,...,15", with no trailing comma.
        String ids = IntStream.rangeClosed(1, 15).mapToObj(String::valueOf).collect(Collectors.joining(","));
        for (Class<? extends Activity> cls : List.of(HanYiYingActivity.class, YingYiHanActivity.class)) {
            // Both quizzes share one server, so the count before each quiz is its base: each word
            // asks for its options once, and word n is ready when the count is before plus n.
            int before = server.server().requestsTo("QDGetWordsByIDSEasyRand").size();
            Activity quiz = open(cls, "bookcnt", ids);
            RecyclerView options = quiz.findViewById(R.id.recycle_suxue);
            for (int word = 1; word <= 15; word++) {
                int asked = before + word;
                // For example, if the first quiz left 15 recorded requests, the second quiz's word
                // 3 is ready once 18 are recorded.
                MainLooper.idleUntil("options of word " + word, 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == asked);
                settle();
                View right = null;
                int answers = 0;
                // Rows are scrolled to and laid out one by one, so every option is checked even
                // when the list has more rows than fit on screen.
                for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
                    options.scrollToPosition(i);
                    layout(quiz);
                    View row = options.findViewHolderForAdapterPosition(i).itemView;
                    // The right answer is the word's meaning kept in SPhelper under mean; counting
                    // every matching row catches an answer offered twice.
                    if (SPhelper.getString("mean").equals(text(row.findViewById(R.id.xuan1)))) {
                        right = row;
                        answers++;
                    }
                }
                // Exactly one row may match; zero or two both fail, naming the quiz and the word.
                assertEquals(cls.getSimpleName() + " word " + word, 1, answers);
                // right cannot be null here, since the assertion above has proved one row matched.
                right.findViewById(R.id.xuanzhongssss).performClick();
                layout(quiz);
                // the row is bound on the next frame, and the next word comes a second after that
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            // The summary is the application's latest popup window, shown after the fifteenth
            // pick.
            PopupWindow summary = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Fifteen right picks must all be counted, including the last word's, for each of the
            // two quizzes.
            assertEquals(cls.getSimpleName(), "本轮共测试单词数：15个\n其中回答正确单词数：15个", text(summary.getContentView().findViewById(R.id.zongshu)));
        }
    }

    /** 听音辨义 over two words: a wrong pick leaves no option checked on the next word, whose right pick is counted. */
    @Test
    public void rightAnswerAfterAWrongOneIsCounted() {
        ListenActivity quiz = open(ListenActivity.class, "bookcnt", "1,2");
        settle();
        RadioButton[] options = {quiz.findViewById(R.id.xuanbutton1), quiz.findViewById(R.id.xuanbutton2),
                quiz.findViewById(R.id.xuanbutton3), quiz.findViewById(R.id.xuanbutton4)};
        // Clicks the first option whose text differs from the means preference, giving a wrong
        // pick on the first word.
        for (RadioButton option : options) {
            if (!SPhelper.getString("means").equals(text(option))) {
                option.performClick();
                break;
            }
        }
        ((EditText) quiz.findViewById(R.id.hanyu)).setText(SPhelper.getString("mean"));
        quiz.findViewById(R.id.chakangengduoshiyi).performClick();
        quiz.findViewById(R.id.chakangengduo).performClick();
        quiz.findViewById(R.id.xiayigess).performClick();
        // In this test the quiz is the only screen asking for options, so a second recorded
        // request means the second word's options have arrived.
        MainLooper.idleUntil("the next word's options", 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == 2);
        settle();
        // No option may stay checked from the first word's wrong pick.
        assertEquals(0, Arrays.stream(options).filter(RadioButton::isChecked).count());
        for (RadioButton option : options) {
            // The option whose text matches means is the right one; the loop stops at the first
            // match.
            if (SPhelper.getString("means").equals(text(option))) {
                option.performClick();
                break;
            }
        }
        assertEquals(1, Arrays.stream(options).filter(RadioButton::isChecked).count());
        ((EditText) quiz.findViewById(R.id.hanyu)).setText(SPhelper.getString("mean"));
        quiz.findViewById(R.id.chakangengduoshiyi).performClick();
        // The summary must count two words with one right answer: the second word's pick is
        // counted even after the wrong one.
        PopupWindow summary = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("本轮共测试单词数：2个\n其中回答正确单词数：1个", text(summary.getContentView().findViewById(R.id.zongshu)));
    }

    /** 学习 on the recite page: the study session it opens, loaded. */
    private ActivityController<WordStudyActivity> study(WordActivity words) {
        // Returns the controller rather than the activity, so callers can close the session when
        // they choose and so make it send its words.
        words.findViewById(R.id.xuexi).performClick();
        ActivityController<WordStudyActivity> study = Robolectric.buildActivity(WordStudyActivity.class,
                shadowOf(words).getNextStartedActivity()).setup();
        settle();
        return study;
    }

    /** Closes a study or quiz screen, which sends its words (QDUpdateStudyInfo) as it is destroyed, and opens 单词本. */
    private DanCiBenActivity closeAndOpenTheWordBook(ActivityController<?> screen, WordActivity words) {
        // pause, stop and destroy run in the lifecycle's order on the same controller.
        screen.pause().stop().destroy();
        // Waits for the close to reach the server before opening the word book, which reads what
        // was saved.
        MainLooper.idleUntil("study saved", 10_000, () -> !server.server().requestsTo("QDUpdateStudyInfo").isEmpty());
        settle();
        // R.id.d on the recite page opens 单词本, which follow returns as DanCiBenActivity.
        words.findViewById(R.id.d).performClick();
        return follow(words);
    }

    /**
     * 边测's 查看释义 shows the first word's details; each word is filed under its own mark once the quiz closes: 查看释义
     * on the first (未掌握, and collected: 收藏), 熟练掌握 on the second, the last (已掌握).
     */
    @Test
    public void auditionShowsTheDetailsAndFilesEachWordUnderItsMark() {
        WordActivity words = open(WordActivity.class);
        settle();
        // Built directly with a "1,2" list instead of being reached from the recite page, so the
        // test holds the controller for closing it; the recite page opened above is where 单词本 is
        // opened afterwards.
        ActivityController<AuditionActivity> quiz = Robolectric.buildActivity(AuditionActivity.class,
                Screens.intent(AuditionActivity.class, "bookcnt", "1,2")).setup();
        MainLooper.idleUntil("the first word", 15_000, () -> "abandon".equals(text(quiz.get(), R.id.danci)));
        settle();
        quiz.get().findViewById(R.id.chakangengduoshiyi).performClick();
        // The details show the first word, abandon, while the quiz is still on it.
        assertEquals("abandon", text(quiz.get(), R.id.danciss));
        quiz.get().findViewById(R.id.weishoucang).performClick();
        // xiayigess leaves the details and goes on to the second word, ability.
        quiz.get().findViewById(R.id.xiayigess).performClick();
        MainLooper.idleUntil("the second word", 15_000, () -> "ability".equals(text(quiz.get(), R.id.danci)));
        quiz.get().findViewById(R.id.shoulianzhangwo).performClick();
        quiz.get().findViewById(R.id.xiayige).performClick();
        DanCiBenActivity book = closeAndOpenTheWordBook(quiz, words);
        // Pages 1, 2 and 3 of the word book are 已掌握, 未掌握 and 已收藏, and each must list only its own
        // word.
        assertEquals("ability", onlyWord(book, 1, MasteredFragment.class));
        assertEquals("abandon", onlyWord(book, 2, NoMasterFragment.class));
        assertEquals("abandon", onlyWord(book, 3, CollectFragment.class));
    }

    /** The word book's page {@code page} once it lists one word: that word. */
    private static String onlyWord(DanCiBenActivity book, int page, Class<? extends Fragment> tab) {
        ((ViewPager) book.findViewById(R.id.viewpager)).setCurrentItem(page);
        // Waits until the fragment of the given class, on the page just selected, has a view and
        // reports one word.
        MainLooper.idleUntil("page " + page, 10_000, () -> book.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> tab.isInstance(f) && f.getView() != null && "共有词汇1个".equals(text(f.getView().findViewById(R.id.gongy)))));
        // The first fragment of that class is taken; the wait above has ensured it has a view.
        View list = book.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView().findViewById(R.id.learn_recy);
        // Laying out the window gives the list a child to read, so child 0 holds the page's only
        // word.
        layout(book);
        return text(((ViewGroup) list).getChildAt(0).findViewById(R.id.ying));
    }

    /**
     * Quizzes opened from 单词本's 复习 start from the learner's lists: a session's 熟练掌握 word stays mastered
     * through 英译汉 and 汉译英, and 汉译英 keeps the word 英译汉 collected.
     */
    @Test
    public void wordBookQuizzesKeepTheSavedLists() throws Exception {
        WordActivity words = open(WordActivity.class);
        settle();
        ActivityController<WordStudyActivity> study = study(words);
        // The first word, abandon with id 1, is marked 熟练掌握 before the session is closed.
        study.get().findViewById(R.id.shoulianzhangwo).performClick();
        study.get().findViewById(R.id.xiayige).performClick();
        DanCiBenActivity book = closeAndOpenTheWordBook(study, words);
        settle();
        // 英译汉 runs first and 汉译英 after it, so the second quiz must keep both the mastered word and
        // the favourite the first one added.
        for (int mode : new int[] {R.id.yingyihanss, R.id.hanyiyingss}) {
            book.findViewById(R.id.ceshi).performClick();
            // ceshi opens the 复习 dialog; the click on the mode's view is made only once the dialog
            // shows.
            MainLooper.idleUntil("复习", 10_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(mode).performClick();
            Intent started = shadowOf(book).getNextStartedActivity();
            ActivityController<? extends Activity> quiz = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            settle();
            if (mode == R.id.yingyihanss) {
                // In 英译汉 the first word's details are opened and the word is collected there.
                quiz.get().findViewById(R.id.chakangengduo).performClick();
                quiz.get().findViewById(R.id.weishoucang).performClick();
            }
            quiz.pause().stop().destroy();
            settle();
        }
        List<StandInServer.Recorded> sent = server.server().requestsTo("QDUpdateStudyInfo");
        // The last QDUpdateStudyInfo body, URL-decoded, is the one sent when 汉译英 closed.
        String last = URLDecoder.decode(sent.get(sent.size() - 1).body, StandardCharsets.UTF_8);
        // Id 1 must still be under wordsA and also under wordsFav, each followed by a comma as the
        // lists are sent.
        assertTrue(last, last.contains("&wordsA=1,") && last.contains("&wordsFav=1,"));
    }

    /**
     * Quizzes in a row from the 复习 tab's copies: the last sends the word the first collected, and the words that
     * 英译汉 and 拼写填空 switched to 已掌握 on their details as mastered.
     */
    @Test
    public void quizzesInARowKeepEachOthersMarks() {
        // Each quiz gets a one-id list with a trailing comma: 1 for 英译汉, 2 for 拼写填空 and 汉译英.
        ActivityController<YingYiHanActivity> first = Robolectric.buildActivity(YingYiHanActivity.class,
                new Intent().putExtra("bookcnt", "1,")).setup();
        settle();
        first.get().findViewById(R.id.chakangengduo).performClick();
        first.get().findViewById(R.id.weishoucang).performClick();
        // fanyizhangwo_iv on the details switches the word to 已掌握, after weishoucang has collected
        // it.
        first.get().findViewById(R.id.fanyizhangwo_iv).performClick();
        first.pause().stop().destroy();
        settle();
        ActivityController<SpellActivity> spell = Robolectric.buildActivity(SpellActivity.class,
                new Intent().putExtra("bookcnt", "2,")).setup();
        settle();
        spell.get().findViewById(R.id.chankan).performClick();
        // 拼写填空 opens word 2's details through chankan and switches it to 已掌握 in the same way.
        spell.get().findViewById(R.id.fanyizhangwo_iv).performClick();
        spell.pause().stop().destroy();
        settle();
        ActivityController<HanYiYingActivity> second = Robolectric.buildActivity(HanYiYingActivity.class,
                new Intent().putExtra("bookcnt", "2,")).setup();
        settle();
        // 汉译英 is closed without any click, so what it sends can only come from the marks the
        // earlier quizzes kept.
        second.pause().stop().destroy();
        settle();
        List<StandInServer.Recorded> sent = server.server().requestsTo("QDUpdateStudyInfo");
        String last = URLDecoder.decode(sent.get(sent.size() - 1).body, StandardCharsets.UTF_8);
        // The substring pins wordsA to exactly "1,2," with an empty wordsB right after it, so
        // neither mastered word may be lost or moved to wordsB.
        assertTrue(last, last.contains("&wordsA=1,2,&wordsB=&") && last.contains("&wordsFav=1,"));
    }

    /**
     * 再测一次 starts a round as the first: 拼写填空, 英译汉, 汉译英 and 听音辨义 count the second round afresh
     * (拼写填空 reaches its summary), and 边测 goes on to the second word.
     */
    @Test
    public void secondRoundStartsAsTheFirst() {
        SpellActivity spell = open(SpellActivity.class, "bookcnt", "1,2");
        ViewGroup box = spell.findViewById(R.id.zimuchafen);
        for (int round = 0; round < 2; round++) {
            // From the second round on, the zaice button on the last popup starts the next round.
            if (round == 1) popup().findViewById(R.id.zaice).performClick();
            for (int word = 0; word < 2; word++) {
                // The letter box holds a single group of letters once a word is ready.
                MainLooper.idleUntil("the word's letters", 15_000, () -> box.getChildCount() == 1);
                ViewGroup letters = (ViewGroup) box.getChildAt(0);
                // For each letter of the word kept under danci, the first child whose text is that
                // letter is tapped, spelling the word in order.
                for (char letter : SPhelper.getString("danci").toCharArray()) {
                    IntStream.range(0, letters.getChildCount()).mapToObj(letters::getChildAt)
                            .filter(v -> text(v).equals(String.valueOf(letter))).findFirst().get().performClick();
                }
                // Two seconds let the quiz move to its next word or show the summary.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
        }
        // The summary counts two words and two right answers, the second round's alone, not four.
        assertEquals("本轮共测试单词数：2个\n其中回答正确单词数：2个", text(popup().findViewById(R.id.zongshu)));

        for (Class<? extends Activity> cls : List.of(YingYiHanActivity.class, HanYiYingActivity.class)) {
            int before = server.server().requestsTo("QDGetWordsByIDSEasyRand").size();
            Activity quiz = open(cls, "bookcnt", "1");
            // Each quiz asks for options once per word, so its first round's word is ready at
            // before plus 1 and the second round's at before plus 2.
            pickRight(quiz, before + 1);
            popup().findViewById(R.id.zaice).performClick();
            pickRight(quiz, before + 2);
            assertEquals(cls.getSimpleName(), "本轮共测试单词数：1个\n其中回答正确单词数：1个", text(popup().findViewById(R.id.zongshu)));
        }

        int before = server.server().requestsTo("QDGetWordsByIDSEasyRand").size();
        ListenActivity listen = open(ListenActivity.class, "bookcnt", "1");
        for (int round = 0; round < 2; round++) {
            if (round == 1) popup().findViewById(R.id.zaice).performClick();
            // One word per round, so round 0 waits for before plus 1 and round 1 for before plus
            // 2.
            int asked = before + round + 1;
            MainLooper.idleUntil("the options", 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == asked);
            settle();
            for (int option : new int[] {R.id.xuanbutton1, R.id.xuanbutton2, R.id.xuanbutton3, R.id.xuanbutton4}) {
                // Every option whose text equals the means preference is clicked.
                if (SPhelper.getString("means").equals(text(listen, option))) listen.findViewById(option).performClick();
            }
            ((EditText) listen.findViewById(R.id.hanyu)).setText(SPhelper.getString("mean"));
            listen.findViewById(R.id.chakangengduoshiyi).performClick();
        }
        // The summary counts one word right, the second round's, not two.
        assertEquals("本轮共测试单词数：1个\n其中回答正确单词数：1个", text(popup().findViewById(R.id.zongshu)));

        AuditionActivity audition = open(AuditionActivity.class, "bookcnt", "1,2");
        for (int round = 0; round < 2; round++) {
            // Each round must start again on abandon.
            MainLooper.idleUntil("the first word", 15_000, () -> "abandon".equals(text(audition, R.id.danci)));
            audition.findViewById(R.id.xiayige).performClick();
            MainLooper.idleUntil("the second word", 15_000, () -> "ability".equals(text(audition, R.id.danci)));
            audition.findViewById(R.id.xiayige).performClick();
            // The click after the second round starts a third round that the test does not check.
            popup().findViewById(R.id.zaice).performClick();
        }
    }

    /** A round that ended on its last word's details (听音辨义 after a wrong answer, 边测 after 查看释义) starts again on the first word, not on those details. */
    @Test
    public void roundEndedOnTheDetailsStartsOnTheFirstWord() {
        ListenActivity listen = open(ListenActivity.class, "bookcnt", "1");
        MainLooper.idleUntil("the options", 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == 1);
        settle();
        ((EditText) listen.findViewById(R.id.hanyu)).setText("x");
        listen.findViewById(R.id.chakangengduoshiyi).performClick();
        listen.findViewById(R.id.chakangengduo).performClick();
        listen.findViewById(R.id.xiayigess).performClick();
        // The round's summary is reached through xiayigess on the details; zaice starts the next
        // round from there.
        popup().findViewById(R.id.zaice).performClick();
        // The options must be back and the details hidden.
        assertEquals(View.VISIBLE, listen.findViewById(R.id.xuanxiangss).getVisibility());
        assertEquals(View.GONE, listen.findViewById(R.id.shiyi_lin).getVisibility());
        // The typed answer from the round before is cleared.
        assertEquals("", text(listen, R.id.hanyu));

        AuditionActivity audition = open(AuditionActivity.class, "bookcnt", "1");
        settle();
        // The one word's details are opened, so the round ends from the details.
        audition.findViewById(R.id.chakangengduoshiyi).performClick();
        audition.findViewById(R.id.xiayigess).performClick();
        popup().findViewById(R.id.zaice).performClick();
        // shoulian is visible and the details hidden, so the round starts on the word, not on its
        // details.
        assertEquals(View.VISIBLE, audition.findViewById(R.id.shoulian).getVisibility());
        assertEquals(View.GONE, audition.findViewById(R.id.shiyi_lin).getVisibility());
    }

    /** The 测试 tab shows the share of right answers of the quiz it opened (速学 over two words, both right). */
    @Test
    public void testTabShowsTheShareOfRightAnswers() {
        // Built through a controller so the test can pause the page while the quiz runs and resume
        // it afterwards, which is when the tab is expected to show the quiz's result.
        ActivityController<WordActivity> words = Robolectric.buildActivity(WordActivity.class).setup();
        settle();
        ((RadioGroup) words.get().findViewById(R.id.radiogroup)).check(R.id.branchbutton);
        settle();
        // 速学 over two words, with the extra 开始测试 gives it (studyDaysCountAndAFinishedPlanOpensTheTest taps 开始测试 itself)
        words.pause();
        SuXueActivity quiz = open(SuXueActivity.class, "bookcnt", "1,2");
        assertEquals("开始测试", text(quiz, R.id.ctb_title));
        // No other screen in this test asks for options, so the quiz's two words are ready at
        // request counts 1 and 2.
        pickRight(quiz, 1);
        pickRight(quiz, 2);
        words.resume();
        assertEquals("2", text(words.get(), R.id.ceshizongshu));
        // Two of two right answers give 100%.
        assertEquals("100%", text(words.get(), R.id.zhengquelu));
    }

    /**
     * 天数 counts the days the book was studied before today (sent as the quizzes send a day's study), 今日已学 starts
     * at 0 on a new day; once they are the plan's days, 开始测试 opens 速学 over 100 words of the book.
     */
    @Test
    public void studyDaysCountAndAFinishedPlanOpensTheTest() throws Exception {
        // The recite page is opened first so that the openid read for the posts below is in
        // SPhelper.
        open(WordActivity.class);
        settle();
        for (int day = 1; day <= 2; day++) {
            // Sends one day's study for each of the two days before today, dated by the day's
            // midnight in epoch seconds, with book_plan 2.
            StudyJobsTest.post(ApiUrl.OPENURL + "action=QDUpdateStudyInfo", "openId", SPhelper.getString("openid"), "bookId", "1",
                    "book_plan", "2", "todayNum", "10", "todayTime", "0", "addtime", "" + LocalDate.now().minusDays(day).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        }
        WordActivity words = open(WordActivity.class);
        settle();
        // Both posted days count, and today adds none.
        assertEquals("2", text(words, R.id.riqi));
        // Nothing was posted for today, so today's count is 0.
        assertEquals("0", text(words, R.id.jinriyixue));
        ((RadioGroup) words.findViewById(R.id.radiogroup)).check(R.id.branchbutton);
        settle();
        // With two studied days and a plan of 2, kaishiceshi opens 速学.
        words.findViewById(R.id.kaishiceshi).performClick();
        SuXueActivity quiz = follow(words);
        List<String> asked = Arrays.asList(quiz.getIntent().getStringExtra("bookcnt").split(","));
        // The 100 ids the quiz gets must be distinct: a repeated id would make the set smaller.
        assertEquals(100, new HashSet<>(asked).size());
        // Every id asked comes from the book's ids kept under bookcnt.
        assertTrue(Arrays.asList(SPhelper.getString("bookcnt").split(",")).containsAll(asked));
        MainLooper.idleUntil("the first word", 15_000, () -> !text(quiz, R.id.danci).isEmpty());
    }

    /** Yesterday's full session of the book's first 11 words, sent as a session sends it: the ids sent. */
    private String studiedYesterday() throws Exception {
        // The recite page is opened so the openid used by the post is in SPhelper.
        open(WordActivity.class);
        settle();
        // Builds "1,2,...,11," with a comma after each id, the form a session sends.
        String firstDay = IntStream.rangeClosed(1, 11).mapToObj(id -> id + ",").collect(Collectors.joining());
        // addtime is yesterday's midnight in epoch seconds, so the session falls on the day
        // before.
        StudyJobsTest.post(ApiUrl.TIJIAOSHUJU, "openId", SPhelper.getString("openid"), "bookId", "1", "words", firstDay,
                "todayNum", "11", "todayTime", "0", "addtime", "" + LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        return firstDay;
    }

    /** The next day's session starts on the word after the first day's 11 and counts it among 全部已学. */
    @Test
    public void laterDayCountsItsFirstWord() throws Exception {
        // firstDay is "1,2,...,11,", so the session's words must be it followed by "12,".
        String firstDay = studiedYesterday();
        WordActivity words = open(WordActivity.class);
        settle();
        ActivityController<WordStudyActivity> study = study(words);
        study.pause().stop().destroy();
        // The post in studiedYesterday makes the first recorded QDUpdateStudyInfo, and the session
        // closing makes the second.
        MainLooper.idleUntil("study saved", 10_000, () -> server.server().requestsTo("QDUpdateStudyInfo").size() == 2);
        String sent = URLDecoder.decode(server.server().requestsTo("QDUpdateStudyInfo").get(1).body, StandardCharsets.UTF_8);
        // The words sent hold yesterday's 11 and 12, the word this session started on.
        assertTrue(sent, sent.contains("words=" + firstDay + "12,"));
    }

    /** On a new day, 单词本's 详情 (sent with no count) leaves 今日已学 at 0, and 学习 goes on at the day's words. */
    @Test
    public void wordBookDetailsOnANewDayLeaveTheDayCount() throws Exception {
        studiedYesterday();
        WordActivity words = open(WordActivity.class);
        settle();
        words.findViewById(R.id.d).performClick();
        // Page 0 is 全部已学; the details of its first word are opened and closed at once.
        details(follow(words), 0, LearnFragment.class).pause().stop().destroy();
        settle();
        words = open(WordActivity.class);
        settle();
        // Opening the details on the new day must not raise 今日已学.
        assertEquals("0", text(words, R.id.jinriyixue));
        ActivityController<WordStudyActivity> study = study(words);
        // The session starts on affect.
        MainLooper.idleUntil("the day's first word", 15_000, () -> "affect".equals(text(study.get(), R.id.danci)));
    }

    /** A quiz learns no new word: after each of them on a new day 今日已学 is still 0. */
    @Test
    public void quizzesLeaveTheDayCount() throws Exception {
        studiedYesterday();
        // Every quiz screen is built over the one id 1 and closed without a click.
        for (Class<? extends Activity> cls : List.of(AuditionActivity.class, HanYiYingActivity.class, YingYiHanActivity.class,
                SpellActivity.class, ListenActivity.class, SuXueActivity.class)) {
            // Screens.intent gives each quiz its bookcnt extra, as the other tests pass it.
            ActivityController<? extends Activity> quiz = Robolectric.buildActivity(cls, Screens.intent(cls, "bookcnt", "1")).setup();
            settle();
            quiz.pause().stop().destroy();
            settle();
        }
        WordActivity words = open(WordActivity.class);
        settle();
        // Six quizzes opened and closed must leave today's count at 0.
        assertEquals("0", text(words, R.id.jinriyixue));
    }

    /** A changed book has its own progress: 考研 after six 专升本 words is left whole and starts at its first word. */
    @Test
    public void changedBookStartsWithItsOwnProgress() throws Exception {
        open(WordActivity.class);
        settle();
        // Six words of book 1 are posted as studied today.
        StudyJobsTest.post(ApiUrl.TIJIAOSHUJU, "openId", SPhelper.getString("openid"), "bookId", "1", "words", "1,2,3,4,5,6,",
                "todayNum", "6", "todayTime", "0", "addtime", "" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        // Changes the learner's book to id 2 through the server.
        StudyJobsTest.post(ApiUrl.GENGHUANDANCIKU, "openId", SPhelper.getString("openid"), "bookId", "2"); // as 词库's 确认
        WordActivity words = open(WordActivity.class);
        settle();
        assertEquals("当前词库：考研英语高频词(101)", text(words, R.id.dancinamenumber));
        // The new book shows all its 101 words left, not 95.
        assertEquals("101", text(words, R.id.shengyudanci));
        ActivityController<WordStudyActivity> study = study(words);
        // Book 2 starts on benefit.
        MainLooper.idleUntil("the book's first word", 15_000, () -> "benefit".equals(text(study.get(), R.id.danci)));
    }

    /**
     * 单词本's 详情 of a word not collected shows only 未收藏, and leaving it keeps the favourites; un-collecting the
     * last favourite empties 已收藏.
     */
    @Test
    public void wordBookDetailsUncollectTheLastFavourite() throws Exception {
        open(WordActivity.class);
        settle();
        // Words 1 and 2 are posted as studied today, and only word 2 as collected.
        StudyJobsTest.post(ApiUrl.TIJIAOSHUJU, "openId", SPhelper.getString("openid"), "bookId", "1", "words", "1,2,", "wordsFav", "2,",
                "todayNum", "2", "todayTime", "0", "addtime", "" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        WordActivity words = open(WordActivity.class);
        settle();
        words.findViewById(R.id.d).performClick();
        DanCiBenActivity book = follow(words);
        ActivityController<YiXueDanCiActivity> abandon = details(book, 0, LearnFragment.class);
        assertEquals("abandon", text(abandon.get(), R.id.danci));
        // Word 1 is not collected, so yishoucang stays hidden on its details.
        assertEquals(View.GONE, abandon.get().findViewById(R.id.yishoucang).getVisibility());
        abandon.pause().stop().destroy();
        settle();
        // Page 3 lists only word 2, ability, the single favourite.
        ActivityController<YiXueDanCiActivity> ability = details(book, 3, CollectFragment.class);
        assertEquals("ability", text(ability.get(), R.id.danci));
        // yishoucang un-collects ability; closing the details is what sends the change.
        ability.get().findViewById(R.id.yishoucang).performClick();
        ability.pause().stop().destroy();
        settle();
        words.findViewById(R.id.d).performClick();
        DanCiBenActivity again = follow(words);
        ((ViewPager) again.findViewById(R.id.viewpager)).setCurrentItem(3);
        // After un-collecting the one favourite, the reopened 已收藏 page counts 0 words.
        MainLooper.idleUntil("已收藏 empty", 10_000, () -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CollectFragment && f.getView() != null && "共有词汇0个".equals(text(f.getView().findViewById(R.id.gongy)))));
    }

    /** A learner with no words: 单词本's 显示释义 and 隐藏释义 are harmless on each page, and 生词本 counts no word. */
    @Test
    public void learnerWithNoWordsShowsMeaningsAndCountsNoNewWord() {
        WordActivity words = open(WordActivity.class);
        settle();
        words.findViewById(R.id.d).performClick();
        DanCiBenActivity book = follow(words);
        // All four pages, 0 to 3, are visited, each empty for this new learner.
        for (int page = 0; page < 4; page++) {
            ((ViewPager) book.findViewById(R.id.viewpager)).setCurrentItem(page);
            settle();
            // Both buttons are clicked on each page; a failing handler only shows in the log
            // checked below.
            book.findViewById(R.id.xianshishiyi).performClick();
            book.findViewById(R.id.yincangshiyi).performClick();
        }
        // EventBus catches what a page's handler throws and logs it
        assertEquals(List.of(), ShadowLog.getLogsForTag("EventBus").stream().map(l -> l.msg).filter(m -> m.startsWith("Could not dispatch")).collect(Collectors.toList()));
        NewWordActivity newWords = open(NewWordActivity.class);
        settle();
        // No word was marked, so 生词本 counts none.
        assertEquals("共有词汇0个", text(newWords, R.id.gongy));
    }

    /** 单词本's 朗读 of a one-word page (全部已学, 已掌握, 已收藏), read through, reads it through again. */
    @Test
    public void readAloudStartsAgainAfterItFinished() throws Exception {
        open(WordActivity.class);
        settle();
        // Word 1 is posted as studied, mastered and collected, so pages 0, 1 and 3 each list it.
        StudyJobsTest.post(ApiUrl.TIJIAOSHUJU, "openId", SPhelper.getString("openid"), "bookId", "1", "words", "1,", "wordsA", "1,", "wordsFav", "1,",
                "todayNum", "1", "todayTime", "0", "addtime", "" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        WordActivity words = open(WordActivity.class);
        settle();
        words.findViewById(R.id.d).performClick();
        DanCiBenActivity book = follow(words);
        // The list's index matches the page number, so tabs.get(page) is the fragment class on
        // that page.
        List<Class<? extends Fragment>> tabs = List.of(LearnFragment.class, MasteredFragment.class, NoMasterFragment.class, CollectFragment.class);
        for (int page : new int[] {0, 1, 3}) {
            ((ViewPager) book.findViewById(R.id.viewpager)).setCurrentItem(page);
            settle();
            RecyclerView list = book.getSupportFragmentManager().getFragments().stream().filter(tabs.get(page)::isInstance).findFirst().get()
                    .getView().findViewById(R.id.learn_recy);
            // Each page must list its one word before reading is started.
            MainLooper.idleUntil("page " + page, 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            for (int reading = 1; reading <= 2; reading++) {
                // The toast record is cleared, so the check below sees only this reading's toast.
                ShadowToast.reset();
                book.findViewById(R.id.yuedu).performClick();
                // Four seconds let the reading of the one word finish.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                // The second reading must end with the same toast, showing that reading restarts
                // after it finished.
                assertEquals("page " + page + " reading " + reading, "阅读完毕", Screens.lastToast());
            }
        }
    }

    /** The 详情 of the first word the word book's page {@code page} lists, opened by a tap on it and loaded. */
    private ActivityController<YiXueDanCiActivity> details(DanCiBenActivity book, int page, Class<? extends Fragment> tab) {
        ((ViewPager) book.findViewById(R.id.viewpager)).setCurrentItem(page);
        // The word book loads each page's list after the switch, so settle comes before the list
        // is looked up.
        settle();
        RecyclerView list = book.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get()
                .getView().findViewById(R.id.learn_recy);
        // Only waits for a non-empty list, so any page that lists words can be used.
        MainLooper.idleUntil("page " + page, 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(book);
        // Tapping the first row's ying opens the details screen.
        list.getChildAt(0).findViewById(R.id.ying).performClick();
        // peek leaves the intent in place, so the get below still returns it.
        MainLooper.idleUntil("详情", 10_000, () -> shadowOf(book).peekNextStartedActivity() != null);
        ActivityController<YiXueDanCiActivity> details = Robolectric.buildActivity(YiXueDanCiActivity.class,
                shadowOf(book).getNextStartedActivity()).setup();
        settle();
        return details;
    }

    /** A word whose 释义 is looked up in both rounds of 英译汉 is listed once under 未掌握. */
    @Test
    public void wordMarkedInTwoRoundsIsListedOnce() {
        WordActivity words = open(WordActivity.class);
        settle();
        ActivityController<YingYiHanActivity> quiz = Robolectric.buildActivity(YingYiHanActivity.class,
                Screens.intent(YingYiHanActivity.class, "bookcnt", "1")).setup();
        for (int round = 1; round <= 2; round++) {
            if (round == 2) popup().findViewById(R.id.zaice).performClick();
            // A copy for the lambda; in this test each round asks for options once, so round n is
            // ready at n requests.
            int asked = round;
            MainLooper.idleUntil("the options", 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == asked);
            settle();
            // chakangengduo opens the word's details in each round, marking it twice.
            quiz.get().findViewById(R.id.chakangengduo).performClick();
            quiz.get().findViewById(R.id.xiayige).performClick();
        }
        DanCiBenActivity book = closeAndOpenTheWordBook(quiz, words);
        ((ViewPager) book.findViewById(R.id.viewpager)).setCurrentItem(2);
        MainLooper.idleUntil("未掌握", 10_000, () -> book.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NoMasterFragment && f.getView() != null && "共有词汇1个".equals(text(f.getView().findViewById(R.id.gongy)))));
    }

    /** A 考研 word's options are 考研 words, though the learner's book is 专升本. */
    @Test
    public void kaoyanWordIsAskedAmongKaoyanWords() throws IOException {
        Set<String> kaoyan = new HashSet<>();
        // The words file is read from the directory named by the standin.data system property; it
        // is a JSON array of words with book_id and mean.
        for (JsonElement w : JsonParser.parseString(Files.readString(Path.of(System.getProperty("standin.data"), "words.json"))).getAsJsonArray()) {
            // Collects the meanings of every word of book 2.
            if (w.getAsJsonObject().get("book_id").getAsInt() == 2) kaoyan.add(w.getAsJsonObject().get("mean").getAsString());
        }
        // Id 102 is a 考研 word, while the learner's current book stays 专升本.
        Activity quiz = open(YingYiHanActivity.class, "bookcnt", "102");
        MainLooper.idleUntil("the options", 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == 1);
        settle();
        RecyclerView options = quiz.findViewById(R.id.recycle_suxue);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            layout(quiz);
            String mean = text(options.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.xuan1));
            // Each option's meaning must belong to book 2; the meaning itself is the failure
            // message.
            assertTrue(mean, kaoyan.contains(mean));
        }
    }

    /** Waits for the quiz's {@code asked}-th options, picks the right one and lets the next word come. */
    private void pickRight(Activity quiz, int asked) {
        // asked is the total of options requests recorded so far, so callers pass their base plus
        // the word's number.
        MainLooper.idleUntil("options " + asked, 15_000, () -> server.server().requestsTo("QDGetWordsByIDSEasyRand").size() == asked);
        settle();
        RecyclerView options = quiz.findViewById(R.id.recycle_suxue);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            layout(quiz);
            // Each row is bound only after it is scrolled to and the window laid out.
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            if (SPhelper.getString("mean").equals(text(row.findViewById(R.id.xuan1)))) {
                row.findViewById(R.id.xuanzhongssss).performClick();
                layout(quiz);
                // Two seconds let the next word come, or the summary show after the last word.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                return;
            }
        }
        // Reached only when no row's meaning equals the mean preference.
        throw new AssertionError("no right option");
    }

    /** The content of the popup shown last (a quiz's end-of-round summary). */
    private static View popup() {
        // Reads the application's latest popup window, so it must be called after the popup in
        // question has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void layout(Activity activity) {
        // Measures and lays out the whole window at a fixed 480 by 800, so RecyclerViews bind rows
        // and view holders exist for the positions scrolled to.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private void check(List<String> failures, String name, Callable<Activity> opener) {
        try {
            // The opened activity is not used; only a throw counts as a failure.
            opener.call();
            settle();
        } catch (Throwable t) {
            // The cause is appended when there is one, since the thrown error's own text may not
            // name it.
            failures.add(name + ": " + t + (t.getCause() != null ? " / " + t.getCause() : ""));
        }
    }
}
