/*
 * One search result: id, title, intro, cover, category name and completion state. These match
 * THomeBook's fields, but the id and title are named differently.
 */
package com.valdalor.elfnovel.bean.search;

/**
 * 名  称 TSearchBean
 */
public class TSearchBean {
    private long id;
    private String title;
    private String intro;
    private String cover;
    private String cateName;
    private int bookCompleteState;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getCover() {
        return cover;
    }

    public String getCateName() {
        return cateName;
    }

    public int getBookCompleteState() {
        return bookCompleteState;
    }
}
