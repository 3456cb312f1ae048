/*
 * Caches reader data on disk under Constants.BOOK_CACHE_PATH2, with one folder per book id: each
 * chapter's text as "<chapter>.nb", the reading record as "record.dat", and the chapter catalog as
 * "chapterlist.dat" written with Java object serialization. One lazily created instance serves the
 * writers and loaders, while the path and expiry checks are static. Write failures are printed and
 * swallowed. A failed catalog read returns null. Callers therefore learn of problems only through
 * null results or missing files.
 */
package com.valdalor.elfnovel.model;

import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;
import com.valdalor.elfnovel.common.Constants;
import app.util.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;

/**
 * 阅读的本地缓存Model层：
 * 以书籍ID为文件夹名，存储章节内容、阅读记录和章节目录
 */
public class ReaderRepositoryModel {
    /**
     * volatile is needed for double-checked locking, so that no thread sees a reference to a
     * half-built instance.
     */
    private volatile static ReaderRepositoryModel sInstance;


    public static ReaderRepositoryModel getInstance() {
        if (sInstance == null) {
            synchronized (ReaderRepositoryModel.class) {
                // Checked a second time inside the lock because another thread may have created
                // the instance while this one waited.
                if (sInstance == null) {
                    sInstance = new ReaderRepositoryModel();
                }
            }
        }
        return sInstance;
    }

    private ReaderRepositoryModel() {
    }

    public static File getBookFile(String source, String chapterUrl) {
        // Same layout as isChapterCached and isChapterExpired: root + book/source id + separator +
        // chapter key + ".nb".
        String filePath = Constants.BOOK_CACHE_PATH2 + source + File.separator + chapterUrl + ".nb";
        return FileUtils.getFile(filePath);
    }

     public void saveChapterInfo(String sourceId, String chapterUrl, String content) {
        File file = getBookFile(sourceId, chapterUrl);

        // The old chapter file is removed first, so the new text replaces it instead of sitting
        // beside it.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));

            writer.write(content);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(writer);
        }
    }




    public void saveBookRecord(TBookHistoryBean bookRecord) {
        // Record and catalog share the per-book folder that getBookRecord and getBookChapter read
        // back.
        String cacheFile = Constants.BOOK_CACHE_PATH2 + bookRecord.getBookId() + File.separator + "record.dat";
        FileUtils.deleteFile(cacheFile);
        // The folder may not exist yet for a book that has no cached chapters, so it is created
        // before the write.
        FileUtils.ensureDir(Constants.BOOK_CACHE_PATH2 + bookRecord.getBookId());
        TBookHistoryBean.save(cacheFile,bookRecord);
    }

     public void skipToChapter(int readPos, String bookId, long skipPos) {
        // Jumping to a chapter is stored as a fresh record, which overwrites any earlier record
        // for that book.
        saveBookRecord(new TBookHistoryBean(bookId, skipPos, readPos, 0));
    }


    public TCatalogBean getBookChapter(String bookId) {
        TCatalogBean info = null;
        String cacheFile = Constants.BOOK_CACHE_PATH2 + bookId + File.separator + "chapterlist.dat";
        try {
            // Any failure here, including a missing file or a class mismatch, is caught below, and
            // null is returned.
            ObjectInputStream objectInputStream = new ObjectInputStream(new FileInputStream(cacheFile));
            info = (TCatalogBean) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
    /**
     * Marks chapters at indexes start to start + count - 1 with pay state 1, then rewrites the
     * whole catalog. For example, start 5 and count 3 touch indexes 5, 6 and 7. start + count must
     * not exceed the list size, or list.get throws IndexOutOfBoundsException.
     */
    public void updateBookChapter(String bookId, int start, int count) {
        TCatalogBean info = getBookChapter(bookId);
        if (info != null) {
            List<TChaptersBean> list = info.getChapters();
            if (list != null) {
                for (int i = start; i < (start + count); i++) {
                    TChaptersBean chapter = list.get(i);
                    chapter.setPayState(1);
                }
                saveBookChapter(info, bookId);
            }
        }
    }


    public void saveBookChapter(TCatalogBean info, String bookId) {
        String cacheFile = Constants.BOOK_CACHE_PATH2 + bookId + File.separator + "chapterlist.dat";
        FileUtils.deleteFile(cacheFile);
        FileUtils.ensureDir(Constants.BOOK_CACHE_PATH2 + bookId);
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(new FileOutputStream(cacheFile));
            objectOutputStream.writeObject(info);
            objectOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void clearAllBookCache() {
        // Deleting the cache root removes every book's chapters, records and catalogs at once.
        String path = Constants.BOOK_CACHE_PATH2 + File.separator;
        try {
            FileUtils.deleteFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports every book cache as expired regardless of the id.
     */
    public static boolean isCacheExpired(String bookid){
        return true;
    }


    public static boolean isChapterCached(String bookId, String chapterId) {
        boolean state = false;
        try {
            File file = new File(Constants.BOOK_CACHE_PATH2 + bookId + File.separator + chapterId + ".nb");
            state = file.exists();
        } catch (Exception e) {
            state = false;
        }
        return state;
    }

    /**
     * A missing chapter file counts as expired. An existing file counts as expired only when
     * FileUtils.countHalfDaysBetween its last-modified time and now is greater than 1. If that
     * count throws, the file is treated as fresh.
     */
    public static boolean isChapterExpired(String bookId, String chapterId) {
        File file = new File(Constants.BOOK_CACHE_PATH2 + bookId + File.separator + chapterId + ".nb");
        if (!file.exists()) {
            return true;
        } else {
            try {
                int count = FileUtils.countHalfDaysBetween(new Date(file.lastModified()), new Date());
                if (count > 1) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return false;
    }






    public  TBookHistoryBean getBookRecord(String bookId) {
        String filePath = Constants.BOOK_CACHE_PATH2 + bookId + File.separator + "record.dat";
        File recordFile = new File(filePath);
        // Returns null without reading when no record exists, so a book that was never opened
        // yields null.
        if (!recordFile.exists()) return null;
        TBookHistoryBean bookRecord = TBookHistoryBean.read(filePath);
        return bookRecord;
    }

}
