package common;

public class AppConstants {
    public static final String d = app.util.StringDecoder.decode("", "");
    public static final String e = app.util.StringDecoder.decode("", "");
    public static final String f = app.util.StringDecoder.decode("", "");
    public static final String g = app.util.StringDecoder.decode("", "");
    public static final String h = app.util.StringDecoder.decode("", "");
    public static final String i = app.util.StringDecoder.decode("", "");
    public static final String j = app.util.StringDecoder.decode("", "");
    public static final String WELFARE_REWARD_AD = app.util.StringDecoder.decode("", "");
    public static final String WELFARE_NATIVE_AD = app.util.StringDecoder.decode("", "");
    public static String a = app.util.StringDecoder.decode("", "");
    public static String b = app.util.StringDecoder.decode("", "");
    public static String c = app.util.StringDecoder.decode("", "");
    public static String m = app.util.StringDecoder.decode("", "");
    public static String n = app.util.StringDecoder.decode("", "");
    public static String o = app.util.StringDecoder.decode("", "");
    public static String p = app.util.StringDecoder.decode("", "");
    public static String q = app.util.StringDecoder.decode("", "");
    public static String KEY_SKIP_RANKING_LOAD = app.util.StringDecoder.decode("", "");
    public static String FIRST_OPEN_APP = app.util.StringDecoder.decode("", "");
    public static String configFlagKey = app.util.StringDecoder.decode("", "");
    public static long updateCheckIntervalMillis = 60 * 360 * 1000L;
    public static long fourHoursMillis = 40 * 360 * 1000L;
    public static long twelveHoursMs = 120 * 360 * 1000L;
    public static final String x = app.util.StringDecoder.decode("", "");
    public static final String y = app.util.StringDecoder.decode("", "");
    public static String z = app.util.StringDecoder.decode("", "");
    public static String A = app.util.StringDecoder.decode("", "");
    public static String B = app.util.StringDecoder.decode("", "");
    public static String configUpperA = A, configUpperB = B, AES_KEY = A, AES_IV = B;
}
