package app.util;

/**
 * The app's hidden-string hook: every literal in the code goes through {@code decode(text, key)}.
 * The decoding itself is not part of this source; the strings stay as they are given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        // Callers get the literal exactly as passed in.
        return text;
    }
}
