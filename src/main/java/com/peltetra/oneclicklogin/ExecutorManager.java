/*
 * Runs tasks off the caller's thread on one shared cached pool, which creates threads on demand
 * and reuses idle ones.
 */
package com.peltetra.oneclicklogin;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ExecutorManager {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void run(Runnable runnable) {
        sExecutor.execute(runnable);
    }
}
