package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.util.Log;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.ui.activity.MainActivity;

import java.util.Locale;

import app.util.StringDecoder;

/**
 * 语言处理类
 * 主要功能：
 * 跟语言相关的工具类，包括包含应用内语言切换和手机系统设置的语言切换
 */
public class LocaleUtils {
    private static final String TAG = StringDecoder.decode("", "");


    private static Locale defaultLocale = new Locale(StringDecoder.decode("", ""));

    private static Locale localeFor(int languageCode) {
        Locale locale;
        switch (languageCode) {
            // 0: 跟随系统语言
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList localeList = LocaleList.getDefault();
                    int k = 0;
                    if (getSavedLanguage(BookApplication.getAppContext()) != 0
                            && localeList.size() > 1) {
                        k = 1;
                    }
                    locale = localeList.get(k);
                } else {
                    locale = Locale.getDefault();
                }
                break;

            case 1:
                locale = Locale.CHINESE;
                break;

            case 2:
                locale = Locale.ENGLISH;
                break;

            case 3:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;

            default:
                locale = defaultLocale;
                break;
        }
        return locale;
    }

    public static boolean isLocaleMatch(Context context, int languageCode) {
        Locale targetLocale = localeFor(languageCode);
        Locale currentLocale = context.getResources().getConfiguration().locale;
        boolean isMatch = currentLocale.equals(targetLocale);
        Log.d(TAG, StringDecoder.decode("", "") + targetLocale.toString() + StringDecoder.decode("", "") + currentLocale.toString() + StringDecoder.decode("", "") + isMatch);
        return isMatch;
    }

    public static void applySavedLocale(Context context) {
        int languageCode = getSavedLanguage(context);
        applyLocale(context, languageCode);
    }

    public static void applyLocale(Context context, int languageCode) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = localeFor(languageCode);
        Log.d(TAG, StringDecoder.decode("", "") + config.locale.toString());
        resources.updateConfiguration(config, metrics);
    }

    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }


    public static int getSavedLanguage(Context context) {
        return PrefStore.getInstance().getIntOr(StringDecoder.decode("", ""), 0);
    }

    public static void saveLanguage(Context context, int languageCode) {
        PrefStore.getInstance().putInt(StringDecoder.decode("", ""), languageCode);
    }
}
