/*
 * A server reading-history entry: the book, chapter and page position, a creation time and whether
 * the book was added to the shelf. clone turns it into a local TBookHistoryBean. The setters let
 * callers change the book id, title, cover, chapter title and creation time, while chapter id,
 * index, page and size stay as received.
 */
package com.valdalor.elfnovel.bean.bookshelf;

import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;

/**
 * 名  称 TReadHistory
 * 功能描述：阅读历史
 */
public class TReadHistory {
    private long bookId;
    private String bookTitle;
    private String bookCover;
    private long chapterId;
    private String chapterTitle;
    private int chapterIndex;
    private int chapterSize;
    private int page;
    private long createTs;
    private boolean hasAddShelf;

    /**
     * The local reading record for this history entry.
     */
    @Override
    public TBookHistoryBean clone() {
        // Passes the long bookId as a string, so 42 becomes "42". chapterTitle, chapterSize,
        // createTs and hasAddShelf are not carried over.
        return new TBookHistoryBean(String.valueOf(bookId), chapterId, chapterIndex, page, bookTitle, bookCover);
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public int getChapterSize() {
        return chapterSize;
    }

    public int getPage() {
        return page;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public boolean isHasAddShelf() {
        return hasAddShelf;
    }
}
