package app.purchase;

import com.valdalor.elfnovel.bean.bookDetail.TBookHistoryBean;
import com.valdalor.elfnovel.bean.bookDetail.TCatalogBean;
import com.valdalor.elfnovel.bean.bookDetail.TChaptersBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.List;

import app.util.FileUtils;
import app.util.Logger;
import common.StorageConstants;
import app.util.StringDecoder;

public class BookCache {

    public static boolean isAvailable(final String bookId) {
        return true;
    }

    private BookCache() {
    }

    private static volatile BookCache instance;

    public static BookCache getInstance() {
        if (instance == null) {
            synchronized (BookCache.class) {
                if (instance == null) {
                    instance = new BookCache();
                }
            }
        }
        return instance;
    }



    public TCatalogBean getCatalog(String bookId) {
        String path = StorageConstants.bookCacheRoot + bookId + File.separator + StringDecoder.decode("", "");
        ObjectInputStream objIn = null;
        TCatalogBean catalogBean = null;
        try {
            objIn = new ObjectInputStream(new FileInputStream(path));
            catalogBean = (TCatalogBean) objIn.readObject();
            objIn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return catalogBean;
    }


    public TBookHistoryBean readHistory(String bookId) {
        String path = StorageConstants.bookCacheRoot + bookId + File.separator + StringDecoder.decode("", "");
        TBookHistoryBean recorder;
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        recorder = TBookHistoryBean.read(path);
        return recorder;
    }

    public void saveCatalog(TCatalogBean catalog, String bookId) {
        String path = StorageConstants.bookCacheRoot + bookId + File.separator + StringDecoder.decode("", "");
        FileUtils.deleteFile(path);
        // 创建目录
        FileUtils.ensureDir(StorageConstants.bookCacheRoot + bookId);
        try {
            ObjectOutputStream objOut = new ObjectOutputStream(new FileOutputStream(path));
            objOut.writeObject(catalog);
            objOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 保存历史
     */
    public void writeHistory(TBookHistoryBean history) {
        String path = StorageConstants.bookCacheRoot + history.getBookId() + File.separator + StringDecoder.decode("", "");
        // 删除文件
        FileUtils.deleteFile(path);
        // 创建目录
        FileUtils.ensureDir(StorageConstants.bookCacheRoot + history.getBookId());
        TBookHistoryBean.save(path, history);
    }

    public synchronized boolean saveChapterContent(String bookId, String fileName, String data) {
        File file = getFile(bookId, fileName);
        BufferedWriter writer = null;
        boolean writeSuccess = false;
        try {
            if (file.exists() && file.isFile()) {
                Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                file.delete();
            }
            Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + fileName);
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(data);
            Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            writeSuccess = true;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logTagged(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            writeSuccess = false;
        } finally {
            try {
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return writeSuccess;
    }





    public void saveReadPosition(int chapter, String bookId, long chapterId, String cover, String bookName) {
        TBookHistoryBean history = new TBookHistoryBean(bookId, chapterId, chapter, 0, bookName, cover);
        writeHistory(history);
    }

    public static File getFile(String bookId, String path) {
        return FileUtils.getFile(getPath(bookId, path));
    }

    public static String getPath(String bookId, String path) {
        return StorageConstants.bookCacheRoot + bookId + File.separator + path + StringDecoder.decode("", "");
    }

    public static boolean exists2(String bookId, String path) {
        try {
            File file = new File(getPath(bookId, path));
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static BufferedReader openReader(String bookId, String path) {
        File file = new File(getPath(bookId, path));
        if(!file.exists()) {
            return null;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return br;
    }

    public static boolean isExpired(String bookId, String path) {
        boolean expired = false;
        File file = new File(getPath(bookId, path));
        if(!file.exists()) {
            return true;
        }

        try {
            int halfDays = FileUtils.countHalfDaysBetween(new Date(file.lastModified()), new Date());
            if(halfDays > 1) {
                expired = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expired;
    }

    /**
     * 保存章节是被解锁
     */
    public void setChaptersPaid(String bookId, int chapterIdx, int realChapterIdx) {
        TCatalogBean catalog = getCatalog(bookId);
        if (catalog != null) {
            List<TChaptersBean> chaptersList = catalog.getChapters();
            if (chaptersList != null) {
                int end = chapterIdx + realChapterIdx;
                for (int idx = chapterIdx; idx < end; idx++) {
                    chaptersList.get(idx).setPayState(1);
                }
                saveCatalog(catalog, bookId);
            }
        }
    }

    public void updatePayState(String bookId, int startIndex, int count) {
        setChaptersPaid(bookId, startIndex, count);
    }

    public TBookHistoryBean getHistory(String bookId) {
        return readHistory(bookId);
    }

    public TBookHistoryBean getBook(String bookId) {
        return readHistory(bookId);
    }

    public void saveHistory(TBookHistoryBean history) {
        writeHistory(history);
    }

    public void saveBook(TBookHistoryBean history) {
        writeHistory(history);
    }

    public static boolean isChapterCached(String bookId, String chapterId) {
        return exists2(bookId, chapterId);
    }

    public static boolean isChapterDownloaded(String bookId, String chapterId) {
        return exists2(bookId, chapterId);
    }

    public static boolean isCatalogExpired(String bookId) {
        File file = new File(StorageConstants.bookCacheRoot + bookId + File.separator + StringDecoder.decode("", ""));
        return !file.exists() || FileUtils.countHalfDaysBetween(new Date(file.lastModified()), new Date()) > 1;
    }
}
