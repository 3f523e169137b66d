package com.peltetra;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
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
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void homePageShowsBannersNewsAndCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        View home = view(main, HomePageFragment.class);
        RecyclerView news = home.findViewById(R.id.newestrecycle);
        RecyclerView courses = home.findViewById(R.id.jingxuanrecycle);
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        MainLooper.idleUntil("home content", 15_000, () -> count(news) > 0 && count(courses) > 0
                && banner.getAdapter() != null);

        assertEquals("banners: news with posid 41", 3, banner.getAdapter().getCount());
        assertEquals("news of catid 32", 4, count(news));
        assertEquals("春季专升本课程开课啦", Screens.text(news.getLayoutManager().findViewByPosition(0).findViewById(R.id.newstvbiao)));
        assertEquals(6, count(courses));
        assertEquals("专升本英语基础精讲", Screens.text(courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)));
        assertEquals(6, count(home.findViewById(R.id.rela_popularcourses)));
    }

    @Test
    public void courseTabShowsSubjectsAndCourses() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        Screens.idle();
        View tab = view(main, CourseFragment.class);
        RecyclerView courses = tab.findViewById(R.id.course_recycler);
        TabLayout subjects = tab.findViewById(R.id.course_tab);
        MainLooper.idleUntil("course tab", 15_000, () -> count(courses) > 0 && subjects.getTabCount() > 0);

        assertEquals(6, count(courses));
        assertEquals("专升本英语基础精讲", Screens.text(courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)));
        assertEquals("不限 + the three subjects", 4, subjects.getTabCount());
        assertEquals("高等数学", subjects.getTabAt(2).getText().toString());
    }

    private static View view(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not in MainActivity");
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
