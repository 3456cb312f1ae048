/*
 * One spending record: a count, a numeric resource type, a source label and a long createTs
 * timestamp, all read-only.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TConsumeListBean
 * 功能描述：消费记录
 */
public class TConsumeListBean {
    private int count;
    private int resourceType;
    private String from;
    private long createTs;

    public int getCount() {
        return count;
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
