package app.purchase;

import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend.RecommendBooks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.util.AppDataManager;
import app.util.StringDecoder;

public class BookshelfCache {

    private volatile static BookshelfCache instance;

    private BookshelfCache() {
    }

    public static BookshelfCache getInstance() {
        if (instance == null) {
            synchronized (BookshelfCache.class) {
                if (instance == null) {
                    instance = new BookshelfCache();
                }
            }
        }
        return instance;
    }

    public List<TRecommend.RecommendBooks> getBooks() {
        String key = StringDecoder.decode("", "") + UserAccountManager.getInstance().getUserId();

        AppDataManager store = AppDataManager.get(common.StorageConstants.bookshelfStore);

        ArrayList books = (ArrayList) store.getObject(key);
        if (books == null) {
            return null;
        }
        return books;
    }

    public boolean addBook(TRecommend.RecommendBooks book) {
        if (book == null) {
            return false;
        }
        if (containsBook(book._id)) {
            return false;
        }
        List<RecommendBooks> books = getBooks();
        if (books == null) {
            books = new ArrayList<RecommendBooks>();
        }
        if (UserAccountManager.getInstance().isLoggedIn() && books.size() >= 4) {
            books.subList(4, books.size()).clear();
        }
        books.add(book);
        saveBooks(books);
        return true;
    }

    public void saveBooks(List<TRecommend.RecommendBooks> books) {
        String key = StringDecoder.decode("", "") + UserAccountManager.getInstance().getUserId();
        AppDataManager store = AppDataManager.get(common.StorageConstants.bookshelfStore);
        store.put(key, (Serializable) books);
    }

    public List<TRecommend.RecommendBooks> getSortedBooks() {
        List<RecommendBooks> books = getBooks();
        if (books == null) {
            return null;
        }
        Collections.sort(books, new BookshelfComparator());
        return books;
    }

    public boolean containsBook(String id) {
        List<RecommendBooks> books = getBooks();
        if (books == null || books.isEmpty()) {
            return false;
        }
        Iterator it = books.iterator();
        while (it.hasNext()) {
            RecommendBooks b = (RecommendBooks) it.next();
            if (b._id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void updateBook(String id, String chapter, String updated) {
        List<RecommendBooks> books = getBooks();
        if (books == null) {
            return;
        }
        Iterator<RecommendBooks> iterator = books.iterator();
        while (iterator.hasNext()) {
            RecommendBooks book = iterator.next();
            if (book._id.equalsIgnoreCase(id)) {
                book.lastReadChapter = chapter;
                book.updated = updated;
                books.remove(book);
                books.add(book);
                saveBooks(books);
                return;
            }
        }
    }

    static class BookshelfComparator implements Comparator<RecommendBooks> {
        BookshelfComparator() {
        }

        @Override
        public int compare(RecommendBooks b1, RecommendBooks b2) {
            if ((b1.isTop && b2.isTop) || (!b1.isTop && !b2.isTop)) {
                if (b2.updated == null) {
                    return -1;
                }
                if (b1.updated == null) {
                    return 1;
                }
                return b2.updated.compareTo(b1.updated);
            } else if (b1.isTop) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
