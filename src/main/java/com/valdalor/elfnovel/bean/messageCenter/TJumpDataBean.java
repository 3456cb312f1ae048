/*
 * Where a message leads: a code, title, subtitle and url, plus a book id, name and cover. All of
 * them are strings with getters only.
 */
package com.valdalor.elfnovel.bean.messageCenter;

/**
 * 名  称 TJumpDataBean
 * 功能描述：消息跳转数据
 */
public class TJumpDataBean {
    private String code;
    private String title;
    private String subtitle;
    private String url;
    /**
     * A String here, while THomeBook keeps a long bookId, so a conversion is needed to compare
     * them.
     */
    private String bookId;
    private String bookName;
    private String cover;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }
}
