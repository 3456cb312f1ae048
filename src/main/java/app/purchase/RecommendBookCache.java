package app.purchase;

import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend.RecommendBooks;
import com.valdalor.elfnovel.bean.homeData.THomeBook;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.util.AppDataManager;
import app.util.StringDecoder;

public class RecommendBookCache {

    private volatile static RecommendBookCache instance;

    private RecommendBookCache() {
    }

    public static RecommendBookCache getInstance() {
        if (instance == null) {
            synchronized (RecommendBookCache.class) {
                if (instance == null) {
                    instance = new RecommendBookCache();
                }
            }
        }
        return instance;
    }

    public void clearBooks() {
        AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);
        store.remove(StringDecoder.decode("", ""));
    }

    public boolean addBook(TRecommend.RecommendBooks bookBean) {
        if (containsBook(bookBean._id)) {
            return false;
        }
        List<RecommendBooks> books = getBooks();
        if (books == null) {
            books = new ArrayList<RecommendBooks>();
        }
        books.add(bookBean);
        saveBooks(books);
        return true;
    }

    public List<TRecommend.RecommendBooks> getBooks() {
        ArrayList books = null;
        try {
            AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);
            books = (ArrayList) store.getObject(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return books != null ? books : null;
    }

    public void saveBooks(List<TRecommend.RecommendBooks> books) {
        AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);
        store.put(StringDecoder.decode("", ""), (Serializable) books);
    }


    public void saveHomeBooks(List<THomeBook> books) {
        AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);
        store.put(StringDecoder.decode("", ""), (Serializable) books);
    }

    public void saveFeaturedBooks(List<THomeBook> books) {
        AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);
        store.put(StringDecoder.decode("", ""), (Serializable) books);
    }

    public List<THomeBook> getHomeBooks() {
        ArrayList books = null;
        try {
            AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);

            books = (ArrayList) store.getObject(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return books;
    }

    public List<THomeBook> getFeaturedBooks() {
        ArrayList books = null;
        try {
            AppDataManager store = AppDataManager.get(common.StorageConstants.recommendStore);

            books = (ArrayList) store.getObject(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return books;
    }

    public List<RecommendBooks> removeBooks(List<RecommendBooks> books) {
        List<RecommendBooks> cache = getBooks();
        if (cache == null) {
            return null;
        }
        cache.removeAll(books);
        saveBooks(cache);
        return cache;
    }

    public boolean containsBook(String id) {
        try {
            boolean hit_flag = false;
            List<RecommendBooks> books = getBooks();
            if (books == null || books.isEmpty()) {
                return hit_flag;
            }
            Iterator it = books.iterator();
            while (it.hasNext()) {
                RecommendBooks b = (RecommendBooks) it.next();
                if (b._id.equals(id)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public synchronized void updateBookProgress(String bookId, String lastReadChapter, String updated, int newChaptersCount, int chapterIndex) {
        List<RecommendBooks> books;
        books = getBooks();
        if (books == null) {
            return;
        }
        update:
        {
            try {
                RecommendBooks book;
                Iterator<RecommendBooks> iterator = books.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break update;
                    }
                    book = iterator.next();
                }
                while (book == null || !book._id.equalsIgnoreCase(bookId));
                book.lastReadChapter = lastReadChapter;
                book.updated = updated;
                book.newChaptersCount = newChaptersCount;
                book.chapterIndex = chapterIndex;
                book.showRefresh = false;
                book.hasRead = 1;
                books.remove(book);
                books.add(book);
                this.saveBooks(books);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
        LiveEventBus
                .get(StringDecoder.decode("", ""))
                .post("");
    }

    public List<TRecommend.RecommendBooks> getSortedBooks() {
        List<RecommendBooks> books = getBooks();
        if (books == null) {
            return null;
        }
        Collections.sort(books, new RecommendBookComparator());
        return books;
    }

    static class RecommendBookComparator implements Comparator {
        RecommendBookComparator() {
        }

        @Override
        public int compare(Object obj, Object ob2) {
            int comp_result;
            RecommendBooks bk1 = (RecommendBooks) obj;
            RecommendBooks bk2 = (RecommendBooks) ob2;
            if ((!bk1.isTop || !bk2.isTop) && (bk1.isTop || bk2.isTop)) {
                comp_result = bk1.isTop ? -1 : 1;
            } else if (bk2.updated == null) {
                comp_result = -1;
            } else if (bk1.updated == null) {
                comp_result = 1;
            } else {
                comp_result = bk2.updated.compareTo(bk1.updated);
            }
            return comp_result;
        }
    }
}
