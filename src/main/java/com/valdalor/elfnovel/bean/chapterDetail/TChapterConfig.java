/*
 * Purchase setup for one chapter: its stringId and index, a consumeCount and an invest flag, plus
 * the bid and coupon balances and a VIP flag.
 */
package com.valdalor.elfnovel.bean.chapterDetail;

/**
 * 名  称 TChapterConfig
 * 功能描述：章节购买配置
 */
public class TChapterConfig {
    private String stringId;
    private int chapterIndex;
    private int consumeCount;
    private boolean invest;
    private int bidBalance;
    private int couponBalance;
    private boolean vip;

    public String getStringId() {
        return stringId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getConsumeCount() {
        return consumeCount;
    }

    public boolean isInvest() {
        return invest;
    }

    public int getBidBalance() {
        return bidBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    /**
     * Read through getVip rather than isVip, the same shape as in TBatchConfigText.
     */
    public boolean getVip() {
        return vip;
    }
}
