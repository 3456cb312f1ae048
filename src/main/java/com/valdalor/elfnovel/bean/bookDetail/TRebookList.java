/*
 * Pairs a list of TReBookBean recommendations with one TBookSeries. Both are exposed through
 * getters only.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import java.util.List;

/**
 * 名  称 TRebookList
 */
public class TRebookList {
    private List<TReBookBean> recommendBooks;
    private TBookSeries bookSeries;

    public List<TReBookBean> getRecommendBooks() {
        return recommendBooks;
    }

    public TBookSeries getBookSeries() {
        return bookSeries;
    }
}
