/*
 * Short book summary shared by series, shelf-end and shelf-layout lists: id, name, cover, intro,
 * category name and completion state.
 */
package com.valdalor.elfnovel.bean.homeData;

import java.io.Serializable;

/**
 * 名  称 THomeBook
 * 功能描述：书籍简介
 */
public class THomeBook implements Serializable {
    private long bookId;
    private String bookName;
    private String cover;
    private String intro;
    private String cateName;
    /**
     * 0 连载中
     */
    private int bookCompleteState;

    public long getBookId() {
        return bookId;
    }

    /**
     * Formats the long id as a decimal string, so 1024 gives "1024", matching the String ids that
     * other beans use.
     */
    public String getBookIdString() {
        return String.valueOf(bookId);
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getCateName() {
        return cateName;
    }

    public int getBookCompleteState() {
        return bookCompleteState;
    }
}
