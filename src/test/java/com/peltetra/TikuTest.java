/*
 * Exercises the question bank screens against the server from StandInServerRule. Levels are
 * answered by ticking options found by their text or by typing into the short-answer box, each
 * answer followed by the next button, and the result screen's counts and buttons are checked. A
 * past paper is scored by objective and subjective parts, and a collected question is checked to
 * show no answer result. everyScreenOpens walks a chain of screens, reusing each opened activity
 * to reach the next. Most steps end with settle, which waits for the network to go quiet.
 */
package com.peltetra;

import static com.peltetra.Screens.follow;
import static com.peltetra.Screens.open;
import static com.peltetra.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.tiku.activity.CheckPointListActivity;
import com.peltetra.tiku.activity.ConfirmResultActivity;
import com.peltetra.tiku.activity.ErrorTopicDetailActivity;
import com.peltetra.tiku.activity.ModelTestRecordDetailActivity;
import com.peltetra.tiku.activity.MyQuestionBankCollectionActivity;
import com.peltetra.tiku.activity.QuestionBankDetailActivity;
import com.peltetra.tiku.activity.RecruitProblemActivity;
import com.peltetra.tiku.activity.SimulationQuestionActivity;
import com.peltetra.tiku.activity.TestResultActivity;
import com.peltetra.tiku.activity.ZhenTiTestResultActivity;
import com.peltetra.utils.SPhelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The question bank (tiku): levels answered and scored, past papers scored; every screen opens. */
@RunWith(RobolectricTestRunner.class)
public class TikuTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Used where there is no single view to wait on: it waits for the server's traffic to go
     * quiet, giving up after 10 seconds.
     */
    private void settle() {
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
    }

    /** Lays the screen out, so pagers make their pages. */
    private static void layout(Activity activity) {
        // Without a layout pass a ViewPager has no size and creates no page views, so
        // findViewsWithText and getChildAt would find nothing.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** Ticks the option whose text contains {@code option}, then goes on with "下一题"/"交卷". */
    private static void answer(Activity activity, String option) {
        layout(activity);
        // A null option skips ticking and only moves on, leaving the question unanswered.
        if (option != null) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text that contains the given string, ignoring case, so a
            // fragment such as 本质属性 finds the whole option.
            activity.getWindow().getDecorView().findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
            // Exactly one view may match, and a ViewPager keeps neighbouring pages too, so an
            // option's text must not also appear on those.
            assertEquals("option " + option, 1, found.size());
            ((CheckBox) found.get(0)).performClick();
        }
        activity.findViewById(R.id.next).performClick();
    }

    /** Types {@code typed} into the short-answer page on screen, then goes on with "下一题"/"交卷". */
    private static void answerTyped(Activity activity, String typed) {
        layout(activity);
        ViewPager pages = activity.findViewById(R.id.view_pager);
        // Every laid-out pager child is checked and only a visible answer_edit gets the text; each
        // page must have an answer_edit, or getVisibility is called on null and throws.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View box = pages.getChildAt(i).findViewById(R.id.answer_edit);
            if (box.getVisibility() == View.VISIBLE) ((EditText) box).setText(typed);
        }
        activity.findViewById(R.id.next).performClick();
    }

    /** Level 111 answered right is passed and leads to 112, which a right choice and short answer pass. */
    @Test
    public void levelAnsweredRightIsPassedWithThreeCrowns() {
        SPhelper.save("tiku_sid", "1");
        RecruitProblemActivity level = open(RecruitProblemActivity.class, "id", "111", "name", "教育的概念");
        // Settling first lets the level's questions arrive before answer looks for option text.
        settle();
        answer(level, "本质属性");
        answer(level, "《学记》");
        answer(level, "夸美纽斯");
        // Settling after the last answer lets the submission finish, so the result screen has been
        // started before it is followed.
        settle();
        ConfirmResultActivity result = follow(level);
        assertEquals("共3道题,答对3道题,答错0道题", text(result, R.id.content));
        assertEquals("下一关", text(result, R.id.next));
        result.findViewById(R.id.next).performClick();
        RecruitProblemActivity next = follow(result);
        // The next level is identified by its id extra, 112 after 111.
        assertEquals("112", next.getIntent().getStringExtra("id"));

        // level 112: a choice and a short answer; the reference answer typed (blanks around it) is right
        settle();
        answer(next, "政治经济制度");
        answerTyped(next, " 政治功能、经济功能、文化功能、人口功能。 ");
        settle();
        ConfirmResultActivity passed = follow(next);
        assertEquals("共2道题,答对2道题,答错0道题", text(passed, R.id.content));
        // 炫耀一下 on the share button marks a pass; the failing test expects 求安慰 there instead.
        assertEquals("炫耀一下", text(passed, R.id.share));
    }

    @Test
    public void wrongAnswersFailTheLevel() {
        RecruitProblemActivity level = open(RecruitProblemActivity.class, "id", "111", "name", "教育的概念");
        settle();
        answer(level, "社会属性");
        // Questions two and three are left blank, so all three count as wrong.
        answer(level, null);
        answer(level, null);
        settle();
        ConfirmResultActivity result = follow(level);
        assertEquals("共3道题,答对0道题,答错3道题", text(result, R.id.content));
        assertEquals("求安慰", text(result, R.id.share));
        result.findViewById(R.id.next).performClick();
        // Pressing next after a failed level only shows 您还未通关 as a toast.
        assertEquals("您还未通关", Screens.lastToast());
    }

    @Test
    public void collectedQuestionShowsNoAnswerResult() {
        SPhelper.save("tiku_sid", "1");
        RecruitProblemActivity level = open(RecruitProblemActivity.class, "id", "111", "name", "教育的概念");
        settle();
        // All three questions are skipped, so the record holds no answers, and the collection must
        // then show no answer result.
        for (int i = 0; i < 3; i++) answer(level, null);
        // The level finishing is taken as the sign that the result screen was started, in place of
        // settle.
        MainLooper.idleUntil("result", 10_000, level::isFinishing);
        ConfirmResultActivity result = follow(level);
        result.findViewById(R.id.check).performClick();
        Activity record = follow(result);
        // The collect button is pressed only once the record's pager has an adapter, so it acts on
        // a loaded question.
        MainLooper.idleUntil("record", 10_000, () -> ((ViewPager) record.findViewById(R.id.view_pager)).getAdapter() != null);
        record.findViewById(R.id.collection).performClick();
        MainLooper.idleUntil("collected", 10_000, () -> "已收藏".equals(text(record, R.id.collection_text)));
        MyQuestionBankCollectionActivity collection = open(MyQuestionBankCollectionActivity.class, "tiku_id", "1");
        // layout runs inside the wait because answer_result sits in a pager page, which exists
        // only after a layout pass.
        MainLooper.idleUntil("collection", 10_000, () -> {
            layout(collection);
            return collection.findViewById(R.id.answer_result) != null;
        });
        assertEquals(View.GONE, collection.findViewById(R.id.answer_result).getVisibility());
    }

    @Test
    public void pastPaperIsScoredByQuestionType() {
        SimulationQuestionActivity paper = open(SimulationQuestionActivity.class, "tiku_id", "1", "name", "教育知识与能力 真题一", "zhenti_id", "501");
        settle();
        answer(paper, "本质属性");
        answer(paper, "《论语》");
        answer(paper, "政治经济制度");
        // the short answer typed right counts as subjective (主观) points
        answerTyped(paper, "政治功能、经济功能、文化功能、人口功能。");
        answer(paper, "外部动机");
        // The result screen is followed first and then settled, so its scores have loaded before
        // they are read.
        ZhenTiTestResultActivity result = follow(paper);
        settle();
        // 18 points in all, of which 16 were scored: 6 objective from the choices plus 10
        // subjective from the typed short answer.
        assertEquals("总分: 18", text(result, R.id.total_score));
        assertEquals("16", text(result, R.id.user_score));
        assertEquals("6分", text(result, R.id.objective_score));
        assertEquals("10分", text(result, R.id.subjective_score));
        assertEquals("练习类型: 教育知识与能力 真题一", text(result, R.id.title));

        // a paper the server does not have: the result page stays open and empty
        ZhenTiTestResultActivity missing = open(ZhenTiTestResultActivity.class, "tiku_id", "1", "zhenti_id", "9999");
        settle();
        // An unknown paper leaves the title empty while the page stays open.
        assertEquals("", text(missing, R.id.title));
    }

    @Test
    public void everyScreenOpens() {
        // Failures are gathered rather than thrown, so one broken screen does not hide the rest;
        // the final assert prints them all.
        List<String> failures = new ArrayList<>();
        // The slots hand activities from one lambda to the next, since a lambda can capture only
        // effectively final locals; a slot stays null when its screen failed, and the checks
        // needing it are skipped.
        Activity[] a = new Activity[8];
        check(failures, "QuestionBankDetail", () -> a[0] = open(QuestionBankDetailActivity.class, "id", "1", "name", "教育知识与能力"));
        if (a[0] != null) {
            // Each button opens its own screen from the detail page; a[1] keeps the last one that
            // opened, so after the loop it normally holds the simulation_questions screen, whose
            // tool bar the next check uses.
            for (int id : new int[] {R.id.test_data, R.id.my_practice, R.id.my_collection, R.id.error_topic, R.id.all_questions, R.id.simulation_questions}) {
                // The resource entry name of each id labels its failure.
                check(failures, a[0].getResources().getResourceEntryName(id), () -> {
                    a[0].findViewById(id).performClick();
                    return a[1] = follow(a[0]);
                });
            }
        }
        if (a[1] != null) {
            check(failures, "ModelTestRecord", () -> {
                a[1].findViewById(R.id.ctb_right_text).performClick();
                return follow(a[1]);
            });
        }
        check(failures, "CheckPointList", () -> open(CheckPointListActivity.class, "id", "11", "name", "教育基础知识"));
        check(failures, "RecruitProblem", () -> a[2] = open(RecruitProblemActivity.class, "id", "111", "name", "教育的概念"));
        if (a[2] != null) {
            check(failures, "MoNiSheet", () -> {
                a[2].findViewById(R.id.answer_sheet).performClick();
                return follow(a[2]);
            });
            check(failures, "ConfirmResult", () -> {
                // The level is answered blank only so it can be submitted and reach ConfirmResult.
                for (int i = 0; i < 3; i++) answer(a[2], null);
                settle();
                return a[3] = follow(a[2]);
            });
        }
        if (a[3] != null) {
            check(failures, "MyPracticeNoteDetail", () -> {
                a[3].findViewById(R.id.check).performClick();
                return a[4] = follow(a[3]);
            });
        }
        if (a[4] != null) {
            check(failures, "MoniRecordSheet", () -> {
                a[4].findViewById(R.id.sheet).performClick();
                return follow(a[4]);
            });
        }
        check(failures, "ErrorTopicDetail", () -> open(ErrorTopicDetailActivity.class, "id", "111", "name", "教育的概念"));
        // Name and value pairs shared by both result screens; shiti_id is an empty JSON object.
        String[] result = {"shiti_id", "{}", "tiku_id", "1", "time", "65", "zhenti_id", "501"};
        // The cast passes the String array as the varargs array itself, not as one element of it.
        check(failures, "TestResult", () -> open(TestResultActivity.class, (Object[]) result));
        check(failures, "ZhenTiTestResult", () -> a[5] = open(ZhenTiTestResultActivity.class, (Object[]) result));
        if (a[5] != null) {
            check(failures, "TestResultDetail", () -> {
                a[5].findViewById(R.id.prasing).performClick();
                return a[6] = follow(a[5]);
            });
        }
        if (a[6] != null) {
            check(failures, "ZhenTiTestResultSheet", () -> {
                a[6].findViewById(R.id.sheet).performClick();
                return follow(a[6]);
            });
            // The detail record is opened with the same id the parse screen was started with.
            check(failures, "ModelTestRecordDetail", () -> open(ModelTestRecordDetailActivity.class,
                    "id", a[6].getIntent().getStringExtra("id"), "name", "模拟组卷", "tiku_id", "1", "is_zhenti", "moni"));
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /**
     * Opens one screen and settles; any Throwable, assertion errors included, is recorded with its
     * cause instead of ending the test. The returned activity is not kept here, so openers store
     * it in a[] themselves when a later step needs it.
     */
    private void check(List<String> failures, String name, Callable<Activity> opener) {
        try {
            opener.call();
            settle();
        } catch (Throwable t) {
            failures.add(name + ": " + t + (t.getCause() != null ? " / " + t.getCause() : ""));
        }
    }
}
