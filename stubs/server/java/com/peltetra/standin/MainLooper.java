// Part of the server stand-in (see README, "Server stand-in"): test support, not the app's code.
package com.peltetra.standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waiting for asynchronous work under Robolectric's PAUSED looper mode (the default): background
 * threads (OkHttp's dispatcher, android-async-http's pool, Glide's executors, a plain Thread) post
 * their results to the main looper, and nothing runs there until the test thread - which is the
 * main thread - idles it. So: idle, check, sleep a little (real time), repeat.
 */
public final class MainLooper {
    private MainLooper() {}

    private static final long STEP_MS = 10;

    /** Idles the main looper until {@code done} is true; fails after {@code timeoutMs}. */
    public static void idleUntil(String what, long timeoutMs, BooleanSupplier done) {
        for (long waited = 0; ; waited += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (waited >= timeoutMs) {
                throw new AssertionError("timed out after " + timeoutMs + " ms waiting for " + what);
            }
            sleep();
        }
    }

    /**
     * Idles the main looper until the stand-in server has had no request in flight for
     * {@code quietMs} (and at least one request was made), at most {@code timeoutMs}; it waits {@code quietMs} at
     * least, so a request the caller has just sent reaches the server before it counts as quiet. For the
     * 'start' run, which does not know what the first screen will load.
     */
    public static boolean idleUntilNetworkQuiet(StandInServer server, long quietMs, long timeoutMs) {
        for (long waited = 0; waited < timeoutMs; waited += STEP_MS) {
            shadowOf(Looper.getMainLooper()).idle();
            if (waited >= quietMs && !server.requests().isEmpty() && server.inFlight() == 0 && server.quietMillis() >= quietMs) {
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }
}
