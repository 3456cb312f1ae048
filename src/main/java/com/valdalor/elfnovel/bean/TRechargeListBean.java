/*
 * One recharge or expiry record, like TConsumeListBean but with a countString beside the numeric
 * count. Every field is read-only through getters.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TRechargeListBean
 * 功能描述：充值/过期记录
 */
public class TRechargeListBean {
    private int count;
    private String countString;
    private int resourceType;
    private String from;
    private long createTs;

    public int getCount() {
        return count;
    }

    public String getCountString() {
        return countString;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getFrom() {
        return from;
    }

    public long getCreateTs() {
        return createTs;
    }
}
