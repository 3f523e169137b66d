package com.peltetra;

import static com.peltetra.Screens.follow;
import static com.peltetra.Screens.open;
import static com.peltetra.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.standin.MainLooper;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
    public void wordBookListsTheStudiedWords() {
        WordActivity words = open(WordActivity.class);
        settle();
        words.findViewById(R.id.d).performClick();
        follow(words); // the word book keeps the learner's openid, which the study screen sends
        MainLooper.idleUntil("openid", 10_000, () -> !SPhelper.getString("openid").isEmpty());
        words.findViewById(R.id.xuexi).performClick();
        ActivityController<WordStudyActivity> study = Robolectric.buildActivity(WordStudyActivity.class,
                shadowOf(words).getNextStartedActivity()).setup();
        settle();
        study.pause().stop().destroy();
        MainLooper.idleUntil("study saved", 10_000, () -> !server.server().requestsTo("QDUpdateStudyInfo").isEmpty());
        settle();
        words.findViewById(R.id.d).performClick();
        DanCiBenActivity book = follow(words);
        RecyclerView list = book.findViewById(R.id.learn_recy);
        MainLooper.idleUntil("the word book", 10_000, () -> list.getChildCount() > 0);
        assertEquals("共有词汇1个", text(book, R.id.gongy));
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

    private void check(List<String> failures, String name, Callable<Activity> opener) {
        try {
            opener.call();
            settle();
        } catch (Throwable t) {
            failures.add(name + ": " + t + (t.getCause() != null ? " / " + t.getCause() : ""));
        }
    }
}
