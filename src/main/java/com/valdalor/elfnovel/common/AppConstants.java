/*
 * Holds shared keys and values used by other code: remote- and local-config keys, asset file
 * names, store product ids, analytics values and two time spans in milliseconds. Every field is
 * public static and not final, so any code can reassign it at runtime. The static block only
 * parses colour literals.
 */
package com.valdalor.elfnovel.common;

import android.graphics.Color;

/**
 * 名  称 AppConstants
 * 功能描述：appConfig
 */
public class AppConstants {
    public static String ADS_CONFIG_KEY = "android_adsConfig";
    public static String ADS_LOCAL_CONFIG = "adsConfig.json";
    public static String PRIVACY_CONFIG = "privacy.txt";
    public static String ADS_CONFIG_SP = "adsConfigSP";
    public static String appRewardCoins = "appRewardCoins";
    public static String appBanner = "appBanner";
    public static String appNative = "appNative";
    public static String lastFetchFireBaseTime = "lastFetchFireBaseTime";
    /**
     * 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours.
     */
    public static long sixtyMinuteTime = 2 * 60 * 60 * 1000;
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, which is four hours.
     */
    public static long homeTabMinuteTime = 4 * 60 * 60 * 1000;

    // 背景色，解析结果未被保存
    static {
        // This runs during class initialisation, so an unparsable literal would throw
        // IllegalArgumentException and stop AppConstants from loading.
        Color.parseColor("#90C5F0");
        Color.parseColor("#91CED5");
        Color.parseColor("#F88F55");
        Color.parseColor("#C0AFD0");
        Color.parseColor("#E78F8F");
        Color.parseColor("#67CCB7");
        Color.parseColor("#F6BC7E");
    }

    /**
     * Store product identifiers for the weekly, monthly and yearly subscription tiers.
     */
    public static String Product_Full_Weekly = "com.elfnovels.vip.week";
    public static String Product_Full_Monthly = "com.elfnovels.vip.month";
    public static String Product_Full_Yearly = "com.elfnovels.vip.year";
    /**
     * 埋点时的值 start
     * */
    public static String FM_BOOKID = "bookid";
    /**
     * Key paired with FM_BOOKID for analytics events raised from a popup.
     */
    public static String FM_BOOKID_POP = "bookid_pop";
    public static String FirstFetchFire = "FirstFetchFire";
    /**
     * 埋点时的值 end
     * */
}
