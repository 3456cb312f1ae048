/*
 * Holds one series, with its sid, its title and the THomeBook entries in it. There are getters
 * only, and nothing in the class assigns these fields.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import com.valdalor.elfnovel.bean.homeData.THomeBook;

import java.io.Serializable;
import java.util.List;

/**
 * 名  称 TBookSeries
 * 功能描述：系列
 */
public class TBookSeries implements Serializable {
    private String sid;
    private String title;
    private List<THomeBook> bookList;

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public List<THomeBook> getBookList() {
        return bookList;
    }
}
