package common;

public class AppConstants {
    public static final String d = m0.StringDecoder.decode("", "");
    public static final String e = m0.StringDecoder.decode("", "");
    public static final String f = m0.StringDecoder.decode("", "");
    public static final String g = m0.StringDecoder.decode("", "");
    public static final String h = m0.StringDecoder.decode("", "");
    public static final String i = m0.StringDecoder.decode("", "");
    public static final String j = m0.StringDecoder.decode("", "");
    public static final String k = m0.StringDecoder.decode("", "");
    public static final String l = m0.StringDecoder.decode("", "");
    public static String a = m0.StringDecoder.decode("", "");
    public static String b = m0.StringDecoder.decode("", "");
    public static String c = m0.StringDecoder.decode("", "");
    public static String m = m0.StringDecoder.decode("", "");
    public static String n = m0.StringDecoder.decode("", "");
    public static String o = m0.StringDecoder.decode("", "");
    public static String p = m0.StringDecoder.decode("", "");
    public static String q = m0.StringDecoder.decode("", "");
    public static String r = m0.StringDecoder.decode("", "");
    public static String s = m0.StringDecoder.decode("", "");
    public static String t = m0.StringDecoder.decode("", "");
    public static long sixHoursMs = 60 * 360 * 1000L;
    public static long fourHoursMs = 40 * 360 * 1000L;
    public static long twelveHoursMs = 120 * 360 * 1000L;
    public static final String x = m0.StringDecoder.decode("", "");
    public static final String y = m0.StringDecoder.decode("", "");
    public static String z = m0.StringDecoder.decode("", "");
    public static String A = m0.StringDecoder.decode("", "");
    public static String B = m0.StringDecoder.decode("", "");
}
