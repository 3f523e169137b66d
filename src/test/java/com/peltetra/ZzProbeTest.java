package com.peltetra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {ZzProbeTest.RealTabHost.class, ZzProbeTest.RealTabActivity.class, ZzProbeTest.RealTabSpec.class})
public class ZzProbeTest {
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {}
    @org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec.class)
    public static class RealTabSpec {}
    @org.robolectric.annotation.Implements(android.app.TabActivity.class)
    public static class RealTabActivity extends org.robolectric.shadows.ShadowActivityGroup {}

    @Test
    public void probe() throws Exception {
        EverydayTestActivity t = Screens.open(EverydayTestActivity.class);
        android.app.LocalActivityManager m = t.getLocalActivityManager();
        System.out.println("PROBE current=" + m.getCurrentActivity() + " one=" + m.getActivity("OneTab") + " view=" + t.getTabHost().getCurrentView() + " tab=" + t.getTabHost().getCurrentTab());
        System.out.println("PROBE tabs=" + t.getTabHost().getTabWidget().getTabCount() + " content=" + t.getTabHost().getTabContentView().getChildCount() + " host=" + t.getTabHost());
        try { t.getTabHost().setCurrentTab(1); } catch (Throwable e) { e.printStackTrace(System.out); }
        System.out.println("PROBE after current=" + m.getCurrentActivity() + " view=" + t.getTabHost().getCurrentView());
        java.lang.reflect.Field f = android.app.LocalActivityManager.class.getDeclaredField("mActivityThread");
        f.setAccessible(true);
        System.out.println("PROBE thread=" + f.get(m));
        java.lang.reflect.Field r = android.app.LocalActivityManager.class.getDeclaredField("mResumed");
        r.setAccessible(true);
        System.out.println("PROBE resumed=" + r.get(m));
        java.lang.reflect.Field cs = android.app.LocalActivityManager.class.getDeclaredField("mCurState");
        cs.setAccessible(true);
        System.out.println("PROBE state=" + cs.get(m));
    }
}
