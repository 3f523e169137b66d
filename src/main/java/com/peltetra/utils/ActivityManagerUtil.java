/*
 * Keeps a process-wide list of activities that callers register and unregister, so exitSystem can
 * finish every one still open.
 */
package com.peltetra.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，exitSystem 关闭全部界面
 */
public class ActivityManagerUtil {

    private static ActivityManagerUtil instance;
    private List<Activity> mActivities = new ArrayList<>();

    private ActivityManagerUtil() {
    }

    public static synchronized ActivityManagerUtil getInstance() {
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // No duplicate check; an activity added twice is listed twice.
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 退出程序：关闭所有界面
     */
    public void exitSystem() {
        // Looping over a copy keeps iteration unaffected if mActivities changes while activities
        // are finishing.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
