/*
 * A recommended book: its string id, name and cover, plus a sample title and a sample paragraph.
 * All fields are read-only.
 */
package com.valdalor.elfnovel.bean.bookDetail;

/**
 * 名  称 TReBookBean
 */
public class TReBookBean {
    /**
     * A String id, unlike the long bookId in THomeBook, so ids must be compared as strings when
     * the two are mixed.
     */
    private String bookStringId;
    private String bookName;
    private String cover;
    private String sampleTitle;
    private String sampleParagraph;

    public String getBookStringId() {
        return bookStringId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }

    public String getSampleTitle() {
        return sampleTitle;
    }

    public String getSampleParagraph() {
        return sampleParagraph;
    }
}
