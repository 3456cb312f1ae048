/*
 * A topic page: one listCover string and the TSubCategoryBean books under it, with getters only.
 */
package com.valdalor.elfnovel.bean.bookTopic;

import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

/**
 * 名  称 TTopicList
 */
public class TTopicList {
    private String listCover;
    private List<TSubCategoryBean> books;

    public String getListCover() {
        return listCover;
    }

    public List<TSubCategoryBean> getBooks() {
        return books;
    }
}
