/*
 * Account balance snapshot: two int balances, an unread count, ads and VIP flags, a country and a
 * price string, all read-only. Its enableAds flag is separate from the enableAds2 switch in
 * TAdsConfig that AdConfig.isEnabled checks.
 */
package com.valdalor.elfnovel.bean.balance;

/**
 * 名  称 TBalanceBean
 * 功能描述：余额
 */
public class TBalanceBean {
    private int bidBalance;
    private int couponBalance;
    private int unreadCount;
    private boolean enableAds;
    private boolean vip;
    private String country;
    private String price;

    public int getBidBalance() {
        return bidBalance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isEnableAds() {
        return enableAds;
    }

    public boolean isVip() {
        return vip;
    }

    public String getCountry() {
        return country;
    }

    public String getPrice() {
        return price;
    }
}
