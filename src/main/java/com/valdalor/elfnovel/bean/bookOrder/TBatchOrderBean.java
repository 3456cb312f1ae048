/*
 * Result of a batch order. The chapter index and size have setters so callers can adjust them; the
 * bid and coupon balances are read-only.
 */
package com.valdalor.elfnovel.bean.bookOrder;

/**
 * 名  称 TBatchOrderBean
 */
public class TBatchOrderBean {
    private int chapterIndex;
    private int size;
    private int bidBalance;
    private int couponBalance;

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBidBalance() {
        return bidBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }
}
