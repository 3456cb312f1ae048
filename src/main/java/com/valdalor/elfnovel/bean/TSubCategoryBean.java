/*
 * Book row in a subcategory list: id, name, cover, intro, category name, tag strings and a numeric
 * completion state. Only bookId and cover have setters, so those two can be replaced on an
 * existing row while the other fields keep their values.
 */
package com.valdalor.elfnovel.bean;

import java.util.List;

/**
 * 名  称 TSubCategoryBean
 */
public class TSubCategoryBean {
    private long bookId;
    private String bookName;
    private String cover;
    private String intro;
    private String cateName;
    private List<String> bookTags;
    private int bookCompleteState;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getCateName() {
        return cateName;
    }

    public List<String> getBookTags() {
        return bookTags;
    }

    public int getBookCompleteState() {
        return bookCompleteState;
    }
}
