/*
 * Drives the local word-memorising screens under Robolectric; the data comes from the app's DAOs,
 * not from a server. Each test sets user 1001 through SPhelper, writes rows with UserInfoDAO,
 * SortWordDao and NewWordDAO to fix a plan, a unit's saved place or a new word, and then opens
 * screens, clicks through them and reads back text and DAO rows. Screens.idle runs the pending
 * main-thread work after a click that moves to the next word. A fixed 480×800 layout pass comes
 * before any list child or window location is read. Further tests check that each screen opens and
 * that the word book's child lists survive resumes.
 */
package com.peltetra;

import static com.peltetra.Screens.follow;
import static com.peltetra.Screens.open;
import static com.peltetra.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.peltetra.utils.SPhelper;
import com.peltetra.vocabulary.activity.BranchActivity;
import com.peltetra.vocabulary.activity.CompleteActivity;
import com.peltetra.vocabulary.activity.ReciteWordActivity;
import com.peltetra.vocabulary.activity.ReciteWordEdittextActivity;
import com.peltetra.vocabulary.activity.WordActivity;
import com.peltetra.vocabulary.activity.WordInfoActivity;
import com.peltetra.vocabulary.activity.WordSortListActivity;
import com.peltetra.vocabulary.dao.NewWordDAO;
import com.peltetra.vocabulary.dao.SortWordDao;
import com.peltetra.vocabulary.dao.UserInfoDAO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Word memorising from the local word list: a unit learnt word by word; every screen opens. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {
    /**
     * Application context shared by every DAO the tests create.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The signed-in user; WordActivity writes the user's plan row (20 words a unit) on first entry. */
    @Before
    public void user() {
        // Runs before each test; every DAO call below uses the same user id 1001.
        SPhelper.save("userid", "1001");
    }

    /**
     * Same fixed 480×800 pass as in the other tests: ListView children and window locations exist
     * only after it.
     */
    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    @Test
    public void unitLearntWordByWordThenComplete() {
        // This first entry writes the plan row, which WordSortListActivity reads to split the
        // words into units.
        WordActivity host = open(WordActivity.class);
        host.findViewById(R.id.reciteword_bt).performClick();
        WordSortListActivity units = follow(host);
        layout(units);
        ListView list = units.findViewById(R.id.listview);
        // 40 words at 20 a unit is 40 / 20 = 2 rows exactly.
        assertEquals("40 words, 20 a unit: no empty last unit", 2, list.getAdapter().getCount());
        // getChildAt(0) exists only after the layout above; position 0 is unit 1.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ReciteWordActivity recite = follow(units);
        assertEquals("apple", text(recite, R.id.word_text));
        // no_view on apple moves to book, and the checks at the end show it also files apple as a
        // new word.
        recite.findViewById(R.id.no_view).performClick();
        Screens.idle();
        assertEquals("book", text(recite, R.id.word_text));
        // 19 clicks on yes_view cover words 2 to 20 and finish the unit; each click needs idle
        // before the next word is shown.
        for (int i = 1; i < 20; i++) {
            recite.findViewById(R.id.yes_view).performClick();
            Screens.idle();
        }
        // The finished unit raises a dialog whose btnCancel leads to CompleteActivity.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("今天计划已经完成 给小伙伴们分享一下我的快乐吧", text(done.findViewById(R.id.dialogTitle)));
        assertEquals("查看学习成果", text(done.findViewById(R.id.btnCancel)));
        done.findViewById(R.id.btnCancel).performClick();
        assertEquals(CompleteActivity.class.getName(), org.robolectric.Shadows.shadowOf(recite).getNextStartedActivity().getComponent().getClassName());
        // Unit 1's saved place becomes 20, its full count, and apple, the only word marked with
        // no_view, is the only new word.
        assertEquals("20", new SortWordDao(context).findWord(1001, "1"));
        List<HashMap<String, Object>> newWords = new NewWordDAO(context).findAll(1001);
        assertEquals(1, newWords.size());
        assertEquals("apple", newWords.get(0).get("word"));
    }

    /** The book's last word learnt, 复习生词 opens the 生词 review (BranchActivity, flag 2). */
    @Test
    public void lastWordOfTheBookLeadsToTheNewWordReview() {
        // apple in the new-word list gives BranchActivity a word to show once the book is done.
        newWordApple();
        open(WordActivity.class);
        // 39 of the 40 words learnt: unit 2 stands at its last word
        new UserInfoDAO(context).updateYet_num_all(39, 1001, 1);
        new SortWordDao(context).insert(1001, "2", "19");
        // sort 2 opens the recite page on unit 2 at the place just saved.
        ReciteWordActivity recite = open(ReciteWordActivity.class, "flag", 1, "sort", 2);
        recite.findViewById(R.id.yes_view).performClick();
        Screens.idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Very Good！词库所有单词已经学习完毕！", text(done.findViewById(R.id.dialogTitle)));
        done.findViewById(R.id.btnCancel).performClick();
        // btnCancel on the book-finished dialog starts BranchActivity, which shows the seeded
        // apple.
        BranchActivity review = follow(recite);
        assertEquals("apple", text(review, R.id.word_text));
    }

    /** Plan 30 over the 40 words: a saved place past the 10 words of unit 2 opens it at its first word. */
    @Test
    public void savedPlacePastAShortLastUnitStartsItAtItsFirstWord() {
        open(WordActivity.class);
        // A plan of 30 splits the 40 words into units of 30 and 10. Unit 2's saved place 15 lies
        // past its 10 words, so opening it must start at its first word.
        new UserInfoDAO(context).updatePlan(30, 1001, 1);
        new SortWordDao(context).insert(1001, "1", "30");
        new SortWordDao(context).insert(1001, "2", "15");
        WordSortListActivity units = open(WordSortListActivity.class);
        layout(units);
        ListView list = units.findViewById(R.id.listview);
        // The second row is unit 2; both the list and BranchActivity with sort 2 must land on
        // computer.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("computer", text(follow(units), R.id.word_text));
        assertEquals("computer", text(open(BranchActivity.class, "flag", 1, "sort", 2), R.id.word_text));
    }

    /** 学习计划: a finish date a year ahead, more days than the 40 words, is refused. */
    @Test
    public void planDateFurtherAheadThanTheWordsIsRefused() {
        WordActivity host = open(WordActivity.class);
        ((RadioGroup) host.findViewById(R.id.radiogroup)).check(R.id.coursebutton);
        Screens.idle();
        host.findViewById(R.id.ll_date).performClick();
        // Walks the date dialog's own layout by index: the year picker is the first view of child
        // 1, and the button that submits is the second view of child 0.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // setValue fires no listener, so the shadow's change listener is called by hand with the
        // old and new year.
        year.setValue(year.getValue() + 1);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - 1, year.getValue());
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // A finish date one year ahead is more days than the 40 words need, so the date is refused
        // with this toast.
        assertEquals("请重新选择日期", Screens.lastToast());
    }

    @Test
    public void everyScreenOpens() {
        List<String> failures = new ArrayList<>();
        // A saved new word gives BranchActivity with flag 2 something to show.
        newWordApple();

        // A one-slot array lets the lambda hand back the opened activity for the tab checks.
        WordActivity[] host = new WordActivity[1];
        check(failures, "WordActivity", () -> host[0] = open(WordActivity.class));
        if (host[0] != null) {
            RadioGroup tabs = host[0].findViewById(R.id.radiogroup);
            for (int tab : new int[] {R.id.coursebutton, R.id.branchbutton}) {
                // The tab's resource entry name labels any failure.
                check(failures, "tab " + host[0].getResources().getResourceEntryName(tab), () -> {
                    tabs.check(tab);
                    Screens.idle();
                    return host[0];
                });
            }
        }
        check(failures, "WordSortList", () -> open(WordSortListActivity.class));
        check(failures, "ReciteWord", () -> open(ReciteWordActivity.class, "flag", 1, "sort", 1));
        check(failures, "Complete", () -> open(CompleteActivity.class));
        check(failures, "ReciteWordEdittext", () -> open(ReciteWordEdittextActivity.class));
        // flag 2 opens the new-word review at position 0, the seeded apple.
        check(failures, "Branch", () -> open(BranchActivity.class, "flag", 2, "position", 0));
        // The word details take the whole word through extras, with no DAO lookup needed before
        // they show.
        check(failures, "WordInfo", () -> open(WordInfoActivity.class, "piece", 1, "word", "apple", "soundmark", "/ˈæpl/",
                "explain", "n. 苹果", "example", "She eats an apple every morning.", "translate", "她每天早上吃一个苹果。", "leixing", "添加到生词本"));
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** 生词本 review: the meaning stays under the cover until the cover is tapped. */
    @Test
    public void reviewCoversTheMeaningUntilTapped() {
        newWordApple();
        open(WordActivity.class);
        BranchActivity review = open(BranchActivity.class, "flag", 2, "position", 0);
        layout(review);
        View cover = review.findViewById(R.id.cover_view);
        View meaning = review.findViewById(R.id.explain_text);
        // Window coordinates of cover and meaning; index 1 is the vertical position.
        int[] c = new int[2];
        int[] m = new int[2];
        cover.getLocationInWindow(c);
        meaning.getLocationInWindow(m);
        // The meaning's top and bottom both lie inside the cover's vertical span, so the cover
        // hides it.
        assertTrue("n. 苹果 under the cover", m[1] >= c[1] && m[1] + meaning.getHeight() <= c[1] + cover.getHeight());
        cover.performClick();
        // A tap hides the cover with GONE and shows the meaning.
        assertEquals(View.GONE, cover.getVisibility());
    }

    private void newWordApple() {
        // Column values NewWordDAO.insert takes; userid 1001 matches the user saved before each
        // test.
        Map<String, Object> word = new HashMap<>();
        word.put("userid", 1001);
        word.put("piece", 1);
        word.put("word", "apple");
        word.put("soundmark", "/ˈæpl/");
        word.put("explain", "n. 苹果");
        word.put("example", "She eats an apple every morning.");
        word.put("translate", "她每天早上吃一个苹果。");
        new NewWordDAO(context).insert(word);
    }

    /**
     * There is no server to settle here; any Throwable is recorded with its cause, and the
     * remaining screens are still tried.
     */
    private static void check(List<String> failures, String name, Callable<Activity> opener) {
        try {
            opener.call();
        } catch (Throwable t) {
            failures.add(name + ": " + t + (t.getCause() != null ? " / " + t.getCause() : ""));
        }
    }

    /** The word book's three lists are added once, however often the screen comes back. */
    @Test
    public void wordBookKeepsItsThreeListsAcrossResumes() {
        // A controller, not open, so the same activity can be paused and resumed.
        org.robolectric.android.controller.ActivityController<WordActivity> host =
                org.robolectric.Robolectric.buildActivity(WordActivity.class).setup();
        ((RadioGroup) host.get().findViewById(R.id.radiogroup)).check(R.id.branchbutton);
        Screens.idle();
        // pause then resume replays onResume; still three children afterwards means the lists were
        // not added a second time.
        host.pause().resume();
        Screens.idle();
        androidx.fragment.app.Fragment book = host.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Exactly three: mastered, new words and difficult.
        assertEquals(3, book.getChildFragmentManager().getFragments().size());
    }

    /** A word added to the new-word book is counted and listed when the word book comes back. */
    @Test
    public void wordBookListsReloadWithTheCounts() {
        org.robolectric.android.controller.ActivityController<WordActivity> host =
                org.robolectric.Robolectric.buildActivity(WordActivity.class).setup();
        ((RadioGroup) host.get().findViewById(R.id.radiogroup)).check(R.id.branchbutton);
        Screens.idle();
        WordInfoActivity info = open(WordInfoActivity.class, "piece", 1, "word", "apple", "soundmark", "/ˈæpl/",
                "explain", "n. 苹果", "example", "She eats an apple every morning.", "translate", "她每天早上吃一个苹果。", "leixing", "添加到生词本");
        // shengciben adds apple to the new-word book while the host is paused behind this screen.
        info.findViewById(R.id.shengciben).performClick();
        // Resuming reloads the counts and the lists, so the header now shows one unmastered word.
        host.pause().resume();
        Screens.idle();
        androidx.fragment.app.Fragment book = host.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("1个生词未掌握", text(book.getView().findViewById(R.id.coursebuttons)));
        // the children in the order added: mastered, new words, difficult
        ListView newWords = book.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        assertEquals(1, newWords.getAdapter().getCount());
    }
}
