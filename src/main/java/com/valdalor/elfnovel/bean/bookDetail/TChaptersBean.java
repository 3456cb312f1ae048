/*
 * One chapter entry in the catalog: a numeric id, a string id, its order and title, pay and login
 * flags, and a local download flag.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import java.io.Serializable;

/**
 * 名  称 TChaptersBean
 * 功能描述：目录中的章节
 */
public class TChaptersBean implements Serializable {
    private long id;
    private String stringId;
    private int order;
    private String title;
    /**
     * -1 需付费，1 已购买
     */
    private int payState;
    private boolean needLogin;
    /**
     * 本地是否已缓存
     */
    public boolean isDownload;

    public long getId() {
        return id;
    }

    public String getStringId() {
        return stringId;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public int getPayState() {
        return payState;
    }

    /**
     * payState is the only received field with a setter, so the entry can change in place, for
     * example from -1 to 1.
     */
    public void setPayState(int payState) {
        this.payState = payState;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
