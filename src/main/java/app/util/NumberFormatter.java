/*
 * Formats text and numbers for display: it converts Chinese script through the OpenCC
 * ChineseConverter, abbreviates counts, builds date and relative-time strings, joins keys, turns a
 * key/value string into JSON and widens ASCII punctuation. The script conversions and formatCount
 * first ask UserAccountManager whether the subscription has expired and behave differently on the
 * answer. Conversion is further steered by the language saved through LocaleUtils and by an
 * integer read from PrefStore. The three conversion methods are synchronized on the class, so only
 * one of them runs at a time.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;
import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.purchase.UserAccountManager;
import app.util.StringDecoder;

public class NumberFormatter {
    private static final String label = StringDecoder.decode("","");

    /**
     * The input is returned unchanged while the subscription has not expired, and also when the
     * saved language is 3; in that last case a null input comes back as null, because the empty
     * check runs only afterwards. Otherwise null or empty input gives "" and other text is
     * converted from simplified to traditional (S2T).
     */
    public static synchronized String toTraditional(String cs) {
        if (!UserAccountManager.getInstance().isSubscriptionExpired()) {
            return cs;
        }
        BookApplication appContext = BookApplication.getInstance();
        int lang = LocaleUtils.getSavedLanguage(appContext);
        if (lang == 3) {
            return cs;
        }

        if (cs == null || cs.length() == 0) {
            return "";
        } else {
            return ChineseConverter.convert(cs, ConversionType.S2T, appContext);
        }

    }

    /**
     * Uses the same subscription gate as toTraditional but has no language check. Once the
     * subscription has expired, null or empty input gives "" and anything else is converted from
     * traditional to simplified.
     */
    public static synchronized String toSimplified(String cs) {
        if (!UserAccountManager.getInstance().isSubscriptionExpired()) {
            return cs;
        }
        if (cs == null || cs.length() == 0) {
            return "";
        } else {
            return ChineseConverter.convert(cs, ConversionType.T2S, BookApplication.getInstance());
        }
    }



    public static SpannableString shrinkUnitSpan(String str) {
        SpannableString sb = new SpannableString(str);
        // When the decoded marker occurs, everything from its first occurrence to the end of the
        // string is drawn at 85% of the normal size. Without the marker the string is returned
        // with no span.
        if (str.contains(StringDecoder.decode("",""))) {
            sb.setSpan(new RelativeSizeSpan(0.85f), str.indexOf(StringDecoder.decode("","")), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static synchronized String convertByPreference(String cs, Context appContext) {
        if (!UserAccountManager.getInstance().isSubscriptionExpired()) {
            return cs;
        }

        ConversionType type = ConversionType.S2T;

        int appLang = LocaleUtils.getSavedLanguage(appContext);

        // The fallback used when no integer is stored depends on the app language: it is 3
        // normally and 7 when the app language is 3. Example: app language 3 and nothing stored
        // gives 7, so the switch picks T2S.
        int default_lang = 3;
        if (appLang == 3) {
            default_lang = 7;
        }

        // Through holds() in PrefStore, a stored value that is not an integer also reads as the
        // fallback.
        int saved_lang = PrefStore.getInstance().getIntOr(StringDecoder.decode("",""), default_lang);

        // The empty check runs before the mode check, so null or empty input gives "" even for
        // mode 0.
        if (cs == null || cs.length() == 0) {
            return "";
        }

        // 3 and any unknown value keep S2T
        switch(saved_lang) {
            case 1: type = ConversionType.TW2SP; break;
            case 2: type = ConversionType.S2HK; break;
            case 4: type = ConversionType.S2TW; break;
            case 5: type = ConversionType.S2TWP; break;
            case 6: type = ConversionType.T2HK; break;
            case 7: type = ConversionType.T2S; break;
            case 8: type = ConversionType.T2TW; break;
            case 9: type = ConversionType.TW2S; break;
            case 10: type = ConversionType.HK2S; break;
        }

        // Mode 0 means no conversion, so the text is returned as given.
        if (saved_lang == 0) {
            return cs;
        } else {
            return ChineseConverter.convert(cs, type, appContext);
        }
    }


    /**
     * Each argument is prefixed with the decoded separator, so the joined string starts with one,
     * and replaceFirst then strips the first match. replaceFirst reads the separator as a regular
     * expression. No arguments give "", and a null argument appears as "null" through string
     * concatenation.
     */
    public static String concat(Object... os){
        String result = "";
        for(Object o : os){
            result += StringDecoder.decode("","") + o;
        }
        return result.replaceFirst(StringDecoder.decode("",""),"");
    }

    /**
     * SimpleDateFormat uses the device's default locale and time zone. An invalid pattern throws
     * IllegalArgumentException to the caller.
     */
    public static String formatDate(long timeMillis,String patten){
        Date date = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        return sdf.format(date);
    }

    public static String formatRelativeTime(String sourceTimeStr,String sourcePatten,Context context){
        DateFormat df = new SimpleDateFormat(sourcePatten);
        // currTime is read before calendar.setTime replaces the calendar's time with the parsed
        // date. After that the calendar serves only to give the parsed date's hour.
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = df.parse(sourceTimeStr);
            long currTime = calendar.getTimeInMillis();
            calendar.setTime(date);
            // diff is the absolute difference in whole seconds, so future times are described like
            // past ones; min, hour and day are truncated divisions of it. For example, 12600 s
            // gives min 210, hour 3 and day 0.
            long diff = Math.abs((currTime - date.getTime())/1000);
            long min = diff/60;
            long hour = min/60;
            long day = hour/24;

            // A parsed hour of 0 is taken to mean a date without a time of day, which is how a
            // date-only pattern parses, so only the day count is used. A count of 0 gives the
            // today string, 1 gives noToday, and 2 or more give the date formatted with the
            // decoded pattern.
            if(calendar.get(Calendar.HOUR_OF_DAY) == 0){
                if(day == 0){
                    return context.getResources().getString(R.string.today);
                }
                if(day < 2){
                    return context.getResources().getString(R.string.noToday);
                }
                String fullDate = StringDecoder.decode("","");
                return new SimpleDateFormat(fullDate).format(date);
            }else{
                // Otherwise the first unit under its limit wins: below 60 seconds, then below 60
                // minutes, then below 24 hours, then day 1 as noToday. Example: 12600 s fails the
                // first two checks and returns "3 " plus the hour string.
                if(diff < 60){
                    return diff + " " + context.getResources().getString(R.string.second);
                }
                if(min < 60){
                    return min + " " + context.getResources().getString(R.string.minute);
                }
                if(hour<24){
                    return hour + " " + context.getResources().getString(R.string.hour);
                }
                if(day < 2){
                    return context.getResources().getString(R.string.noToday);
                }
                String fullDate = StringDecoder.decode("","");
                return new SimpleDateFormat(fullDate).format(date);
            }
        } catch (ParseException e) {
            // A parse failure is printed, and the method falls through to the empty string.
            e.printStackTrace();
        }

        return "";
    }


    /**
     * An expired subscription switches to the ten-thousand unit of formatCountWithUnit. Otherwise
     * a count of 0 or less gives a decoded fallback, a count below 1000 gives the plain number, a
     * count below a million is shown in thousands, and anything larger in millions.
     */
    public static String formatCount(long count,Context context) {
        UserAccountManager userAccountManager = UserAccountManager.getInstance();
        if(userAccountManager.isSubscriptionExpired()){
            return formatCountWithUnit(count,context);
        }
        if (count<=0){
            return StringDecoder.decode("","");
        }
        if (count < 1000) {
            return "" + count;
        }
        // If rounding the quotient to one decimal leaves it unchanged, the integer part is
        // formatted; otherwise the rounded value is. Example: 2000 gives 2.0, which rounding
        // leaves unchanged, so the int 2 is used. For 1234 the quotient 1.234 rounds to 1.2, which
        // differs, so 1.2 is passed.
        float dec = count / 1000000f;
        if (dec < 1) {
            dec = count / 1000f;
            BigDecimal bg = new BigDecimal(dec);
            dec = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            if (dec == count / 1000f) {
                Double d = new Double(count / 1000f);
                String result = String.format(StringDecoder.decode("", ""), d.intValue());
                return result;
            } else {
                return String.format(StringDecoder.decode("",""), dec);
            }
        }

        // Counts of a million and up follow the same rule in millions; for example, 3000000
        // formats the int 3.
        float count2 = count / 1000000f;
        BigDecimal bg = new BigDecimal(count2);
        count2 = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        if (count2 == count / 1000000f) {
            Double d = new Double(count / 1000000f);
            String result = String.format(StringDecoder.decode("",""), d.intValue());
            return result;
        } else {
           return String.format(StringDecoder.decode("",""), count2);
        }
    }

    public static String formatNumber(int status) {
        try{
            // The pattern comes from StringDecoder. If it is invalid, DecimalFormat throws an
            // exception, which is logged through Logger.logNote and answered with a decoded
            // fallback.
            DecimalFormat df = new DecimalFormat(StringDecoder.decode("",""));
            return df.format(status);
        } catch (Exception e) {
            Logger.logNote(e.toString());
            return StringDecoder.decode("","");
        }
    }

    /**
     * Counts below 10000 are shown as plain numbers. Larger counts are shown in units of ten
     * thousand followed by the wan string, rounded as in formatCount. Example: 30000 gives 3.0,
     * unchanged, so 3 plus wan; 12345 gives 1.2345, which rounds to 1.2, so 1.2 plus wan.
     */
    public static String formatCountWithUnit(long count,Context mContext) {
        if (count<=0){
            return StringDecoder.decode("","");
        }
        if (count < 10000) {
            return "" + count;
        }
        float dec = count / 10000f;

        BigDecimal bg = BigDecimal.valueOf(dec);
        dec = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        if (dec == count / 10000f) {
            Double d = new Double(count / 10000f);
            String result = String.format(StringDecoder.decode("","")  , d.intValue())+ mContext.getResources().getString(R.string.wan);
            return result;
        }
        return String.format(StringDecoder.decode("",""), dec) + mContext.getResources().getString(R.string.wan);
    }

    /**
     * Splits the text into pairs with one decoded separator, then splits each pair into key and
     * value with another; split reads both as regular expressions. Pieces after the second are
     * appended to the value, joined with a further decoded string. Pairs with fewer than two
     * pieces are skipped, and a repeated key keeps its last value because JSONObject.put
     * overwrites. Null input gives "" rather than an empty JSON object.
     */
    public static String toJsonMap(String str) {
        if (str == null) {
            return "";
        }
        String[] arr = str.split(StringDecoder.decode("",""));
        JSONObject json = new JSONObject();
        for (int i=0; i<arr.length; i++) {
            String[] arr2 = arr[i].split(StringDecoder.decode("",""));
            if (arr2.length >= 2) {
                String key = arr2[0];
                String value = arr2[1];
                for (int j=2; j<arr2.length; j++) {
                    value = value + StringDecoder.decode("","") + arr2[j];
                }
                try {
                    json.put(key, value);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json.toString();
    }

    //将半角的符号转换为全角
    public static String toFullWidth(String str) {
        // 空格单独处理
        // 全角空格为12288，半角空格为32
        // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
        char c[] = str.toCharArray();
        // str must not be null, because toCharArray is called on it; the edits are made on that
        // char copy.
        for (int i = 0; i < c.length; i++) {
            if(c[i] == ' '){
                c[i] = (char) 12288;
                continue;
            }
            // Letters and digits, ASCII or not, stay as they are, so only the ASCII punctuation
            // and symbols in the 33–126 range are shifted; for example, '!' (33) becomes 65281.
            if (Character.isLetterOrDigit(c[i])){
                continue;
            }
            if (c[i]>32 && c[i]<127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    // The screens and presenters call the helpers above under these names.
    public static String format(String text) { return toTraditional(text); }
    /**
     * The long is cast to int before formatting, so values outside the int range wrap.
     */
    public static String format(long count) { return formatNumber((int) count); }
    /**
     * The application object serves as the context.
     */
    public static String formatText(String text) { return convertByPreference(text, BookApplication.getInstance()); }
    public static String formatAmount(long count) { return formatCountWithUnit(count, BookApplication.getInstance()); }
    public static String formatQuery(String query) { return toSimplified(query); }
    public static String getKey(Object... params) { return concat(params); }
    public static String parseParam(String query) { return toJsonMap(query); }
    public static String formatTimestamp(long timeMillis, String pattern) { return formatDate(timeMillis, pattern); }
    public static String convertFormat(String time, String pattern, Context context) { return formatRelativeTime(time, pattern, context); }

}
