package com.peltetra;

import static com.peltetra.Screens.follow;
import static com.peltetra.Screens.open;
import static com.peltetra.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.AuditionActivity;
import com.peltetra.wordclock.activity.HanYiYingActivity;
import com.peltetra.wordclock.activity.LexiconActivity;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The word clock: the recite page shows the learner's book and starts with its first word; every screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WordClockTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Before
    public void signIn() {
        Screens.signIn("1001", "t", "13800000001");
    }

    private void settle() {
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
    }

    @Test
    public void reciteShowsTheBookAndStudiesItsFirstWord() {
        WordActivity words = open(WordActivity.class);
        settle();
        assertEquals("当前词库：专升本英语核心词汇(6)", text(words, R.id.dancinamenumber));
        words.findViewById(R.id.xuexi).performClick();
        WordStudyActivity study = follow(words);
        settle();
        assertEquals("abandon", text(study, R.id.danci));
    }

    @Test
    public void checkedTabMatchesThePageShown() {
        WordActivity words = open(WordActivity.class);
        settle();
        assertTrue(((RadioButton) words.findViewById(R.id.homepagebutton)).isChecked());
        assertTrue(page(words) instanceof ReciteWordsFragment);
        words.findViewById(R.id.coursebutton).performClick();
        Screens.idle();
        assertTrue(page(words) instanceof GoOverFragment);
    }

    private static Object page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void everyScreenOpens() {
        List<String> failures = new ArrayList<>();
        WordActivity[] host = new WordActivity[1];
        check(failures, "WordActivity", () -> host[0] = open(WordActivity.class));
        if (host[0] != null) {
            WordActivity w = host[0];
            check(failures, "WordStudy", () -> {
                w.findViewById(R.id.xuexi).performClick();
                return follow(w);
            });
            check(failures, "DanCiBen", () -> {
                w.findViewById(R.id.d).performClick();
                return follow(w);
            });
            RadioGroup tabs = w.findViewById(R.id.radiogroup);
            for (int tab : new int[] {R.id.coursebutton, R.id.branchbutton, R.id.mybutton}) {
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
        String bookcnt = SPhelper.getString("bookcnt");
        for (Class<? extends Activity> quiz : List.of(AuditionActivity.class, HanYiYingActivity.class, YingYiHanActivity.class,
                SpellActivity.class, ListenActivity.class, SuXueActivity.class)) {
            check(failures, quiz.getSimpleName(), () -> open(quiz, "bookcnt", bookcnt));
        }
        check(failures, "YiXueDanCi", () -> open(YiXueDanCiActivity.class, "ids", 1));
        check(failures, "ShengCiBen", () -> open(ShengCiBenActivity.class, "ids", 1));
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** 更换词库: the tapped book, confirmed, is sent and kept as the learner's book. */
    @Test
    public void tappedBookIsConfirmed() {
        WordActivity words = open(WordActivity.class);
        settle();
        int current = SPhelper.getInt("bookid");
        ((RadioGroup) words.findViewById(R.id.radiogroup)).check(R.id.mybutton);
        settle();
        words.findViewById(R.id.danciku).performClick();
        LexiconActivity lexicon = follow(words);
        settle();
        layout(lexicon);
        RecyclerView books = lexicon.findViewById(R.id.sses);
        View other = books.getChildAt(((RadioButton) books.getChildAt(0).findViewById(R.id.danradio)).isChecked() ? 1 : 0);
        other.findViewById(R.id.leibiao2).performClick();
        layout(lexicon);
        lexicon.findViewById(R.id.queren).performClick();
        settle();
        assertTrue(current != SPhelper.getInt("bookid"));
        assertTrue(server.requestsTo("QDChangeBook").get(0).body.contains("bookId=" + SPhelper.getInt("bookid")));
    }

    /** 汉译英 over one word: the right pick on the last word is counted in the summary. */
    @Test
    public void rightAnswerOnTheLastWordIsCounted() {
        HanYiYingActivity quiz = open(HanYiYingActivity.class, "bookcnt", "1");
        settle();
        RecyclerView options = quiz.findViewById(R.id.recycle_suxue);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            layout(quiz);
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            if (SPhelper.getString("mean").equals(text(row.findViewById(R.id.xuan1)))) {
                row.findViewById(R.id.xuanzhongssss).performClick();
                break;
            }
        }
        layout(quiz);
        PopupWindow summary = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("本轮共测试单词数：1个\n其中回答正确单词数：1个", text(summary.getContentView().findViewById(R.id.zongshu)));
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    private void check(List<String> failures, String name, Callable<Activity> opener) {
        try {
            opener.call();
            settle();
        } catch (Throwable t) {
            failures.add(name + ": " + t + (t.getCause() != null ? " / " + t.getCause() : ""));
        }
    }
}
