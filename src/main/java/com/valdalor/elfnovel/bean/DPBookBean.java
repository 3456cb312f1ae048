/*
 * Read-only holder of one book's long id, title, cover and description, exposed only through
 * getters.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 DPBookBean
 * 功能描述：应用链接打开的书籍
 */
public class DPBookBean {
    private long bookId;
    private String bookTitle;
    private String bookCover;
    private String bookDesc;

    public long getBookId() {
        return bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookDesc() {
        return bookDesc;
    }
}
