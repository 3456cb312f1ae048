/*
 * One batch-purchase option with a code, a title and discount fields. Its natural ordering sorts
 * options by code, so sorting a list of options puts them in code order.
 */
package com.valdalor.elfnovel.bean.bookOrder;

/**
 * 名  称 TBatchConfigBean
 * 功能描述：批量购买档位
 */
public class TBatchConfigBean implements Comparable<TBatchConfigBean> {
    private String code;
    private String title;
    private int discount;
    private float fDiscount;
    private boolean intDiscount;
    private boolean showDiscount;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public int getDiscount() {
        return discount;
    }

    public float getFDiscount() {
        return fDiscount;
    }

    public boolean isIntDiscount() {
        return intDiscount;
    }

    public boolean isShowDiscount() {
        return showDiscount;
    }

    /**
     * Orders the options by code, a shorter numeric code first.
     */
    @Override
    public int compareTo(TBatchConfigBean o) {
        // A longer code sorts after a shorter one, so "5" comes before "10". Codes of equal length
        // fall back to String.compareTo, so "10" precedes "20".
        return code.length() != o.code.length() ? code.length() - o.code.length() : code.compareTo(o.code);
    }
}
