package app.util;

import app.util.StringDecoder;

/**
 * 取消掉了所有的日志输出，各方法均为空实现
 */
public class Logger {


    private static final String TAG = StringDecoder.decode("", "");

    /**
     * Callers still evaluate their arguments, so string building at a call site costs time even
     * though nothing is written.
     */
    public static void logMessage(String msg) {
    }

    public static void logPair(String key, String value) {
    }

    public static void logFailure(String marker, String detail, Exception error) {
    }

    public static void logNote(String info) {
    }

    public static void logEvent(String key, String value) {
    }

    public static void logLine(String message) {
    }

    public static void logTagged(String tag, String message) {
    }

    public static void logStep(String stage, String detail) {
    }

    public static void debug(String tag, String message) {
    }

    public static void error(String tag, String message, Exception error) {
    }

    public static void logError(String message) {
    }

    public static void debug(String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }
}
