/*
 * Thin wrappers over android.util.Log at the debug, error and info levels. Each one passes the
 * message through String.valueOf, so a null message is logged as the word null instead of being
 * passed on as null.
 */
package com.valdalor.elfnovel.utils;

import android.util.Log;

/**
 * Log helpers: with no tag given, the messages go under this class's name.
 */
public class LogUtils {

    private static final String TAG = LogUtils.class.getSimpleName();

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Same info level as i, but it goes through Log.println with a caller-given tag.
     */
    public static void p(String tag, String msg) {
        Log.println(Log.INFO, tag, String.valueOf(msg));
    }
}
