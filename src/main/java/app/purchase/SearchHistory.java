package app.purchase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.AppDataManager;
import app.util.StringDecoder;

public class SearchHistory {

    private volatile static SearchHistory instance;

    private SearchHistory() {
    }

    public static SearchHistory getInstance() {
        if (instance == null) {
            synchronized (SearchHistory.class) {
                if (instance == null) {
                    instance = new SearchHistory();
                }
            }
        }
        return instance;
    }

    public List<String> getKeywords() {
        try {
            AppDataManager store = AppDataManager.get(common.StorageConstants.searchStore);
            return (ArrayList<String>) store.getObject(StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String joinKeywords() {
        List<String> keywords = getKeywords();
        if (keywords == null || keywords.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = keywords.size();
        if (size > 0) {
            builder.append(keywords.get(0));
        }
        for (int i = 1; i < size; i++) {
            builder.append(StringDecoder.decode("", ""));
            builder.append(keywords.get(i));
        }
        return builder.toString();
    }

    public void saveKeywords(List<String> list) {
        AppDataManager store = AppDataManager.get(common.StorageConstants.searchStore);
        store.put(StringDecoder.decode("", ""), (Serializable) list);
    }

    public boolean containsKeyword(String keyword) {
        try {
            List<String> list = getKeywords();
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String s = (String) it.next();
                    if (s.equals(keyword)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public boolean isValidKeyword(String keyword) {
        Matcher matcher = Pattern.compile(
                StringDecoder.decode("", ""))
                .matcher(keyword);
        return matcher.matches();
    }

    public boolean addKeyword(String keyword) {
        if (!isValidKeyword(keyword)) {
            return false;
        }

        if (UserAccountManager.getInstance().isLoggedIn()) {
            return false;
        }

        if (keyword == null) {
            return false;
        }

        if (containsKeyword(keyword)) {
            return false;
        }

        List<String> list = getKeywords();
        if (list == null) {
            list = new ArrayList<String>();
        }

        final int max_count = 10;
        if (list.size() >= max_count) {
            return false;
        }

        list.add(keyword);
        saveKeywords(list);
        return true;
    }

}
