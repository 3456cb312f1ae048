package common;

public class AppConstants {
    public static final String d = app.util.StringDecoder.decode("", "");
    public static final String e = app.util.StringDecoder.decode("", "");
    public static final String f = app.util.StringDecoder.decode("", "");
    public static final String g = app.util.StringDecoder.decode("", "");
    public static final String h = app.util.StringDecoder.decode("", "");
    public static final String i = app.util.StringDecoder.decode("", "");
    public static final String j = app.util.StringDecoder.decode("", "");
    public static final String k = app.util.StringDecoder.decode("", "");
    public static final String l = app.util.StringDecoder.decode("", "");
    public static String a = app.util.StringDecoder.decode("", "");
    public static String b = app.util.StringDecoder.decode("", "");
    public static String c = app.util.StringDecoder.decode("", "");
    public static String m = app.util.StringDecoder.decode("", "");
    public static String n = app.util.StringDecoder.decode("", "");
    public static String o = app.util.StringDecoder.decode("", "");
    public static String p = app.util.StringDecoder.decode("", "");
    public static String q = app.util.StringDecoder.decode("", "");
    public static String r = app.util.StringDecoder.decode("", "");
    public static String s = app.util.StringDecoder.decode("", "");
    public static String t = app.util.StringDecoder.decode("", "");
    public static long sixHoursMs = 60 * 360 * 1000L;
    public static long fourHoursMs = 40 * 360 * 1000L;
    public static long twelveHoursMs = 120 * 360 * 1000L;
    public static final String x = app.util.StringDecoder.decode("", "");
    public static final String y = app.util.StringDecoder.decode("", "");
    public static String z = app.util.StringDecoder.decode("", "");
    public static String A = app.util.StringDecoder.decode("", "");
    public static String B = app.util.StringDecoder.decode("", "");
}
