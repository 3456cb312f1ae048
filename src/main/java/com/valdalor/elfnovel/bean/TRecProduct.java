/*
 * Adds an extra coupon count, a second gift total, a rec flag and countdown fields to TProduct.
 * totalGifts2 is kept separately from the inherited totalGifts.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TRecProduct
 * 功能描述：推荐商品
 */
public class TRecProduct extends TProduct {
    private int moreCouponCount;
    private int totalGifts2;
    private boolean rec;
    private boolean countdown;
    private long countDownSeconds;

    public int getMoreCouponCount() {
        return moreCouponCount;
    }

    public int getTotalGifts2() {
        return totalGifts2;
    }

    public boolean isRec() {
        return rec;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public long getCountDownSeconds() {
        return countDownSeconds;
    }
}
