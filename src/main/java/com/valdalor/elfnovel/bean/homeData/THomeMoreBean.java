/*
 * A titled list of TSubCategoryBean books, read through two getters.
 */
package com.valdalor.elfnovel.bean.homeData;

import com.valdalor.elfnovel.bean.TSubCategoryBean;

import java.util.List;

/**
 * 名  称 THomeMoreBean
 */
public class THomeMoreBean {
    private String title;
    private List<TSubCategoryBean> books;

    public String getTitle() {
        return title;
    }

    public List<TSubCategoryBean> getBooks() {
        return books;
    }
}
