/*
 * Wraps one list of THomeBook recommendations, exposed through a getter only.
 */
package com.valdalor.elfnovel.bean.bookshelf;

import com.valdalor.elfnovel.bean.homeData.THomeBook;

import java.util.List;

/**
 * 名  称 TShelfEndBean
 */
public class TShelfEndBean {
    private List<THomeBook> recommendBooks;

    public List<THomeBook> getRecommendBooks() {
        return recommendBooks;
    }
}
