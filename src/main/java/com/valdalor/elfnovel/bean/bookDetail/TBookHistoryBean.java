/*
 * Reading position for one book: book id, chapter id, chapter index, page position and an optional
 * name and cover. read and save store one instance per file with Java object serialisation. Only
 * chapterId and pagePos have setters, so a position can be moved on an existing record and saved
 * again.
 */
package com.valdalor.elfnovel.bean.bookDetail;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 名  称 TBookHistoryBean
 * 功能描述：本地阅读记录
 */
public class TBookHistoryBean implements Serializable {
    private String bookId;
    private long chapterId;
    /**
     * 章节序号
     */
    private int chapter;
    private int pagePos;
    private String bookName;
    private String cover;

    public TBookHistoryBean(String bookId, long chapterId, int chapter, int pagePos) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapter = chapter;
        this.pagePos = pagePos;
    }

    /**
     * The shorter constructor leaves bookName and cover null.
     */
    public TBookHistoryBean(String bookId, long chapterId, int chapter, int pagePos, String bookName, String cover) {
        this(bookId, chapterId, chapter, pagePos);
        this.bookName = bookName;
        this.cover = cover;
    }

    /**
     * Returns null when the file is missing or does not hold a record.
     */
    public static TBookHistoryBean read(String path) {
        // try-with-resources closes the stream on success and on failure. A missing file, a
        // different stored class or a corrupt stream all end in the catch and return null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return (TBookHistoryBean) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(String path, TBookHistoryBean record) {
        // FileOutputStream truncates an existing file, so each save replaces the previous record.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(record);
        } catch (Exception e) {
            // Errors are only printed, and the method returns normally either way.
            e.printStackTrace();
        }
    }

    public String getBookId() {
        return bookId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public int getChapter() {
        return chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCover() {
        return cover;
    }
}
