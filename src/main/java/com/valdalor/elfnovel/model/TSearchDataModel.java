/*
 * Keeps a guest's id list as a serialized ArrayList, and every call rereads or rewrites the whole
 * list. add checks, in order, the id's form, the login state, duplicates and the size cap before
 * appending. getSearchNum joins the stored ids into one comma-separated string.
 */
package com.valdalor.elfnovel.model;

import com.valdalor.elfnovel.common.Constants;
import app.util.AppDataManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stores up to ten numeric book ids for guests in an AppDataManager file under Constants.PATH_SEARCH,
 * key "search".
 */
public class TSearchDataModel {
    private static volatile TSearchDataModel singleton;

    private TSearchDataModel() {
    }

    public static TSearchDataModel getInstance() {
        if (singleton == null) {
            synchronized (TSearchDataModel.class) {
                if (singleton == null) {
                    singleton = new TSearchDataModel();
                }
            }
        }
        return singleton;
    }

    /**
     * Joins the ids with commas, so ["12","34"] gives "12,34". A missing or empty list gives an
     * empty string.
     */
    public String getSearchNum() {
        List<String> list = getCollectionList();
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        if (size > 0) {
            builder.append(list.get(0));
        }
        for (int i = 1; i < size; i++) {
            builder.append(",").append(list.get(i));
        }
        return builder.toString();
    }

    public List<String> getCollectionList() {
        File file = new File(Constants.PATH_SEARCH);
        AppDataManager aCache = AppDataManager.get(file);
        // The stored object is cast straight to ArrayList. A null result means nothing has been
        // saved under the key yet.
        ArrayList<String> mlist = (ArrayList<String>) aCache.getObject("search");
        if (mlist == null) {
            return null;
        }
        return mlist;
    }

    public void putCollectionList(List<String> mlist) {
        File file = new File(Constants.PATH_SEARCH);
        AppDataManager aCache = AppDataManager.get(file);
        // Overwrites the whole stored list. The cast needs a serializable List, such as the
        // ArrayList that add builds.
        aCache.put("search", (Serializable) mlist);
    }

    public boolean isCollected(String bookId) {
        // Any exception while reading, including a failed cast, is treated as not found.
        try {
            List<String> mlist = getCollectionList();
            if (mlist == null || mlist.isEmpty()) {
                return false;
            }
            for (String shelfBean : mlist) {
                if (shelfBean.equals(bookId)) {
                    return true;
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    public boolean isNumeric(String str) {
        // matches() must cover the whole string, so "123" passes and "12a" fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public boolean add(String bookId) {
        if (bookId == null) {
            return false;
        }
        if (!isNumeric(bookId)) {
            return false;
        }
        // Ids are never recorded while a user is signed in.
        if (UsersDataModel.getInstance().isLogin()) {
            return false;
        }
        if (isCollected(bookId)) {
            return false;
        }
        List<String> mlist = getCollectionList();
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        // Once ten ids are stored, further adds are refused. An eleventh distinct id returns false
        // and leaves the list unchanged.
        if (mlist.size() >= 10) {
            return false;
        }
        mlist.add(bookId);
        putCollectionList(mlist);
        return true;
    }

}
