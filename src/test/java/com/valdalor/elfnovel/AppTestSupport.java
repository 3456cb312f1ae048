package com.valdalor.elfnovel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BookServer;

/**
 * Shared by the job tests: one book-server stand-in per test JVM, the app pointed at it through the
 * base-URL setting before anything builds its network client, and a bounded wait that idles the main
 * looper while the app's Rx work runs on its own threads.
 */
public final class AppTestSupport {

    public static final BookServer SERVER = new BookServer();

    static {
        System.setProperty("app.baseUrl", SERVER.start());
    }

    private AppTestSupport() {
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
