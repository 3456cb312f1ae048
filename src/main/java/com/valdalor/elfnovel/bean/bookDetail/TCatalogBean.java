/*
 * Table of contents for a book: the TChaptersBean entries, a total count, a comment count and
 * whether the book is complete.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 名  称 TCatalogBean
 * 功能描述：目录
 */
public class TCatalogBean implements Serializable {
    /**
     * Typed as ArrayList rather than List, so callers get ArrayList methods directly. total is a
     * separate field and is not computed from this list's size.
     */
    private ArrayList<TChaptersBean> chapters;
    private int total;
    private int commentCount;
    private boolean completeBook;

    public ArrayList<TChaptersBean> getChapters() {
        return chapters;
    }

    public int getTotal() {
        return total;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isCompleteBook() {
        return completeBook;
    }
}
