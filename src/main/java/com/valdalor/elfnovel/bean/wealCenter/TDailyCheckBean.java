/*
 * Result of a check-in or reward claim: the amount added, a gift code, new bid and coupon
 * balances, and a VIP flag. Only addCount has a setter, so it can be overwritten in place.
 */
package com.valdalor.elfnovel.bean.wealCenter;

/**
 * 名  称 TDailyCheckBean
 * 功能描述：签到/领奖结果
 */
public class TDailyCheckBean {
    private int addCount;
    private int giftCode;
    private int bidBalance;
    private int couponBalance;
    private boolean vip;

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getGiftCode() {
        return giftCode;
    }

    public int getBidBalance() {
        return bidBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public boolean isVip() {
        return vip;
    }
}
