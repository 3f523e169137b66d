/*
 * Lazily created singleton that records activities passed to addActivity as weak references, so an
 * entry does not keep its activity alive after it is destroyed.
 */
package com.peltetra.tiku.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 记录打开的播放界面
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Each entry may later hold null once its activity has been collected.
        activityStack.add(new WeakReference<>(activity));
    }
}
