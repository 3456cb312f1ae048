/*
 * One day in the check-in row: the day count, the gift count, whether the day is checked and
 * whether it is today.
 */
package com.valdalor.elfnovel.bean.wealCenter;

/**
 * 名  称 TCheckInBean
 * 功能描述：签到日
 */
public class TCheckInBean {
    private int dayCount;
    private int giftCount;
    private boolean hasCheck;
    private boolean today;

    public int getDayCount() {
        return dayCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public boolean isHasCheck() {
        return hasCheck;
    }

    public boolean isToday() {
        return today;
    }
}
