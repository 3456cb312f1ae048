/*
 * A featured list of TSubCategoryBean books together with a long expireTimestamp.
 */
package com.valdalor.elfnovel.bean.bookFetured;

import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

/**
 * 名  称 TFeaturedBaseBean
 */
public class TFeaturedBaseBean {
    private List<TSubCategoryBean> books;
    /**
     * Returned unchanged by getExpireTimestamp; this class does no time conversion.
     */
    private long expireTimestamp;

    public List<TSubCategoryBean> getBooks() {
        return books;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
