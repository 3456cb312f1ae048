/*
 * Returns today's and yesterday's dates as yyyy-MM-dd strings in the default time zone, logging
 * each one. Both methods return date strings, not millisecond values.
 */
package com.valdalor.elfnovel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    //获取当前日期
    public static String getTodyZeroTimeMillis() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String todyZero = sim.format(date);
        LogUtils.d("阅读时间","今天的零点时间" + todyZero);
        return todyZero;

    }

    public static String getLastZeroTimeMillis() {
        // Subtracts a fixed 86,400,000 ms from the current time before formatting the date.
        Date date = new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24));
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String lastZero = sim.format(date);
        LogUtils.d("阅读时间","昨天的零点时间" + lastZero);
        return lastZero;
    }



}
