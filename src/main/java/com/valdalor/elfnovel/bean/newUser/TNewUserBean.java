/*
 * Holds one new-user task entry: title, subtitle, completion text and code, gift count and a
 * separate code. Each text getter passes its stored value through StringUtils.S2T on every call,
 * while setters store the raw value, so the fields always keep the unconverted text. The numeric
 * getters return their fields unchanged.
 */
package com.valdalor.elfnovel.bean.newUser;

import com.valdalor.elfnovel.utils.StringUtils;

import java.io.Serializable;

/**
 * 名  称 TNewUserBean
 */
public class TNewUserBean implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = -4934516244108544347L;
    /**
     * 子标题
     */
    private String detail;
    /**
     * 完成状态
     */
    private String completeStateTitle;
    /**
     * 标题
     */
    private String title;
    /**
     * 礼包数量
     */
    private int giftCount;
    /**
     * 是否完成
     */
    private int completeStateCode;
    /**
     * Separate from completeStateCode; nothing here links the two values.
     */
    private int code;

    public String getDetail() {
        // Converted on every read rather than once on write, so repeated calls redo the work and
        // the detail field itself is never changed.
        return StringUtils.S2T(detail);
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCompleteStateTitle() {
        return StringUtils.S2T(completeStateTitle);
    }

    public void setCompleteStateTitle(String completeStateTitle) {
        this.completeStateTitle = completeStateTitle;
    }

    public String getTitle() {
        return StringUtils.S2T(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getCompleteStateCode() {
        return completeStateCode;
    }

    public void setCompleteStateCode(int completeStateCode) {
        this.completeStateCode = completeStateCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
