/*
 * Keeps the local list of browsed or collected books as one serialized list under the key
 * "collection" in an AppDataManager folder at Constants.PATH_HISTORY2. Every read or change loads
 * the whole list and writes the whole list back. Lookups and de-duplication go by each book's _id.
 * The sorted view orders pinned (isTop) books first, then others by their updated string, newest
 * first. Updating the last-read chapter moves that book to the end of the stored list and can
 * raise UsersDataModel.isLastSyncUpdateed.
 */
package com.valdalor.elfnovel.model;

import android.text.TextUtils;

import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.common.Constants;
import app.util.AppDataManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * THistoryModel（历史浏览记录model）：
 * 专门负责RecommendBooks的本地缓存操作
 * （增加/查询，与后端没有关系）
 */

public class THistoryModel {
    /**
     * volatile lets the double-checked locking in getInstance publish the instance safely.
     */
    private static volatile THistoryModel singleton = null;

    /*
    单例模式
    */
    private THistoryModel() {}
    public static THistoryModel getInstance() {
        if (singleton == null) {
            synchronized (THistoryModel.class) {
                if (singleton == null) {
                    singleton = new THistoryModel();
                }
            }
        }
        return singleton;
    }

    /**
     * 读取本地收藏书籍信息
     */
    public List<TRecommend.RecommendBooks> getCollectionList(){
        // Returns null, not an empty list, when nothing has been stored yet.
        AppDataManager mCache = AppDataManager.get(new File(Constants.PATH_HISTORY2));
        ArrayList<TRecommend.RecommendBooks> collBooks = (ArrayList<TRecommend.RecommendBooks>) mCache.getObject("collection");
        if (collBooks == null) {
            return null;
        }
        return collBooks;
    }

    /**
     * 将书籍信息写入本地
     * @param collBooks
     */
    public void putCollectionList(List<TRecommend.RecommendBooks> collBooks){
        AppDataManager mCache = AppDataManager.get(new File(Constants.PATH_HISTORY2));
        mCache.put("collection", (Serializable) collBooks);
    }

    public List<TRecommend.RecommendBooks> getCollectionListBySort() {
        List<TRecommend.RecommendBooks> list = getCollectionList();
        if (list == null) {
            return null;
        }

        // Sorts the loaded list in place before returning it.
        Collections.sort(list, new LatelyUpdateTimeComparator());
        return list;
    }
    /**
     * A null or empty stored list means no book is collected.
     */
    public boolean isCollected(String bookId) {
        List<TRecommend.RecommendBooks> list = getCollectionList();

        if (list != null && !list.isEmpty()) {
            for (TRecommend.RecommendBooks item : list) {
                if (item._id.equals(bookId)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean add(TRecommend.RecommendBooks book) {
        // Returns false when a user is logged in, so nothing is stored locally in that state.
        if (UsersDataModel.getInstance().isLogin()) {
            return false;
        }

        if (book == null) {
            return false;
        }

        // Adding a book whose _id is already present returns false, so the list holds at most one
        // entry per _id.
        if (isCollected(book._id)) {
            return false;
        }

        List<TRecommend.RecommendBooks> list = getCollectionList();
        if (list == null) {
            list = new ArrayList<>();
        }

        list.add(book);
        putCollectionList(list);

        return true;
    }

    /**
     * synchronized on the instance so that two updates do not interleave their load-modify-write
     * of the list. An unknown bookId or an empty store leaves everything unchanged.
     */
    public synchronized void setLastChapterAndLatelyUpdate(String bookId, String lastChapter, String latelyUpdateTime) {

        List<TRecommend.RecommendBooks> list = getCollectionList();
        if (list == null) {
            return;
        }

        for (TRecommend.RecommendBooks item : list) {
            if (TextUtils.equals(item._id, bookId)) {
                // The sync flag is raised only when a previous chapter existed and differs. A
                // first-time value coming from null does not raise it.
                if (item.lastReadChapter!=null && !item.lastReadChapter.equals(lastChapter)) {
                    UsersDataModel.isLastSyncUpdateed=true;
                }
                item.lastReadChapter = lastChapter;
                item.updated = latelyUpdateTime;
                // The item is moved to the end of the list. The loop breaks right after changing
                // the list it is iterating, so the iterator is never advanced again and no
                // ConcurrentModificationException occurs.
                list.remove(item);
                list.add(item);
                putCollectionList(list);
                break;
            }
        }
    }

   static class LatelyUpdateTimeComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            TRecommend.RecommendBooks item1 = (TRecommend.RecommendBooks) object1;
            TRecommend.RecommendBooks item2 = (TRecommend.RecommendBooks) object2;

            // Two items that are both pinned, or both unpinned, are ordered by updated. Otherwise
            // the pinned one comes first.
            if ((item1.isTop && item2.isTop) || (!item1.isTop && !item2.isTop)) {
                // 降序
                if(item2.updated==null) {
                    // Returns 0 when both are null, so two null items compare equal.
                    return item1.updated == null ? 0 : -1;
                }
                // Items with a null updated value sink below those with a value.
                if(item1.updated==null){
                    return 1;
                }
                // Reversed string compare gives descending order. For example, updated "b" sorts
                // before "a". This matches time order only when the strings sort lexically by
                // time.
                return item2.updated.compareTo(item1.updated);

            } else if (item1.isTop) {
                return -1;
            } else {
                return 1;
            }
        }
    }

}
