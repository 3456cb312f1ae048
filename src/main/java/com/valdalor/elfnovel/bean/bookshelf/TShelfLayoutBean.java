/*
 * Shelf page data: a top list of THomeBook recommendations and the server shelf entries as
 * TBookShelf, which can be cloned into local shelf items.
 */
package com.valdalor.elfnovel.bean.bookshelf;

import com.valdalor.elfnovel.bean.homeData.THomeBook;

import java.util.List;

/**
 * 名  称 TShelfLayoutBean
 */
public class TShelfLayoutBean {
    private List<THomeBook> topRecommendList;
    private List<TBookShelf> shelfList;

    public List<THomeBook> getTopRecommendList() {
        return topRecommendList;
    }

    public List<TBookShelf> getShelfList() {
        return shelfList;
    }
}
