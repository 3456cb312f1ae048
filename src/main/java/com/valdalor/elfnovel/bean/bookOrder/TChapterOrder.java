/*
 * Result of buying one chapter: the long chapter id plus the bid and coupon balances, all
 * read-only.
 */
package com.valdalor.elfnovel.bean.bookOrder;

/**
 * 名  称 TChapterOrder
 */
public class TChapterOrder {
    private long chapterId;
    private int bidBalance;
    private int couponBalance;

    public long getChapterId() {
        return chapterId;
    }

    public int getBidBalance() {
        return bidBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }
}
