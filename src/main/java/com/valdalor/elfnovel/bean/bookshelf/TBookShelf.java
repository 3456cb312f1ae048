/*
 * A server bookshelf entry that converts itself into the app's local forms. clone builds a new
 * TRecommend.RecommendBooks shelf item, and cloneRecord builds a TBookHistoryBean reading record
 * from the same id, chapter and page fields.
 */
package com.valdalor.elfnovel.bean.bookshelf;

import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;

/**
 * 名  称 TBookShelf
 * 功能描述：服务器书架上的书
 */
public class TBookShelf {
    private long bookId;
    private String bookTitle;
    private String bookCover;
    private long chapterId;
    private String chapterTitle;
    private int chapterIndex;
    private int chapterSize;
    private int page;
    private long createTs;

    /**
     * The shelf entry as a local bookshelf book.
     */
    @Override
    public TRecommend.RecommendBooks clone() {
        // Overrides Object.clone as public with a covariant return type. It never calls
        // super.clone, so the class needs no Cloneable.
        TRecommend.RecommendBooks book = new TRecommend.RecommendBooks();
        book._id = String.valueOf(bookId);
        book.title = bookTitle;
        book.cover = bookCover;
        book.lastReadChapter = chapterTitle;
        book.chapterIndex = chapterIndex;
        book.chaptersCount = chapterSize;
        // Set to the full chapterSize, the same value as chaptersCount.
        book.newChaptersCount = chapterSize;
        // Turns seconds into milliseconds, so 1700000000 becomes "1700000000000". The product is a
        // long and does not overflow int.
        book.updated = String.valueOf(createTs * 1000);
        // Marks the item as already joined to the shelf, since it comes from the server shelf.
        book.isJoinCollection = true;
        return book;
    }

    /**
     * Delegates to clone, so each call also returns a new RecommendBooks.
     */
    public TRecommend.RecommendBooks clone2() {
        return clone();
    }

    /**
     * The shelf entry as a local reading record.
     */
    public TBookHistoryBean cloneRecord() {
        return new TBookHistoryBean(String.valueOf(bookId), chapterId, chapterIndex, page, bookTitle, bookCover);
    }

    public long getBookId() {
        return bookId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public int getPage() {
        return page;
    }
}
