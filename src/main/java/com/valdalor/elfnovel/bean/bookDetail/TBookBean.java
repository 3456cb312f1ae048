/*
 * Book detail: name, author id and name, cover, intro, score, completion state, word, chapter,
 * comment and gift counts, tags, and three lists of THomeBook. Every field is read-only through
 * getters.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import com.valdalor.elfnovel.bean.homeData.THomeBook;

import java.util.List;

/**
 * 名  称 TBookBean
 * 功能描述：书籍详情
 */
public class TBookBean {
    private String bookName;
    private String authorId;
    private String authorName;
    private String cover;
    private String intro;
    /**
     * Held as a float here, while TBookComment keeps its bookScore as a String.
     */
    private float score;
    private int bookCompleteState;
    private int wordCount;
    private int chapterCount;
    private int commentCount;
    private int giftCount;
    private List<TBookTag> tags;
    /**
     * hotBooks, mayLikeBooks and popularBooks share the THomeBook element type, so code that shows
     * one list can show any of them.
     */
    private List<THomeBook> hotBooks;
    private List<THomeBook> mayLikeBooks;
    private List<THomeBook> popularBooks;

    public String getBookName() {
        return bookName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public float getScore() {
        return score;
    }

    public int getBookCompleteState() {
        return bookCompleteState;
    }

    public int getWordCount() {
        return wordCount;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public List<TBookTag> getTags() {
        return tags;
    }

    public List<THomeBook> getHotBooks() {
        return hotBooks;
    }

    public List<THomeBook> getMayLikeBooks() {
        return mayLikeBooks;
    }

    public List<THomeBook> getPopularBooks() {
        return popularBooks;
    }
}
