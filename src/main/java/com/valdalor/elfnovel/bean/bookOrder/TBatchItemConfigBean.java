/*
 * Quote for one batch option: its code, a stringId, a startIndex and a size, and the resource
 * count before and after discount.
 */
package com.valdalor.elfnovel.bean.bookOrder;

/**
 * 名  称 TBatchItemConfigBean
 */
public class TBatchItemConfigBean {
    private String code;
    private String stringId;
    private int startIndex;
    private int size;
    private int originResourceCount;
    /**
     * Subtracting this from originResourceCount gives the saving; for example, 100 and 80 give 20.
     */
    private int discountResourceCount;

    public String getCode() {
        return code;
    }

    public String getStringId() {
        return stringId;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getSize() {
        return size;
    }

    public int getOriginResourceCount() {
        return originResourceCount;
    }

    public int getDiscountResourceCount() {
        return discountResourceCount;
    }
}
