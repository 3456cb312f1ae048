/*
 * Batch-purchase setup: the TBatchConfigBean options, bid and coupon balances, and a VIP flag read
 * through getVip.
 */
package com.valdalor.elfnovel.bean.bookOrder;

import java.util.List;

/**
 * 名  称 TBatchConfigText
 */
public class TBatchConfigText {
    /**
     * TBatchConfigBean is Comparable, so Collections.sort on this list orders it by code.
     */
    private List<TBatchConfigBean> config;
    private int bidBalance;
    private int couponBalance;
    private boolean vip;

    public List<TBatchConfigBean> getConfig() {
        return config;
    }

    public int getBidBalance() {
        return bidBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public boolean getVip() {
        return vip;
    }
}
