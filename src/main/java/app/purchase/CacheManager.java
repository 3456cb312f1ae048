package app.purchase;

import java.util.List;

import app.util.AppContext;
import app.util.FileUtils;
import app.util.Logger;
import app.util.PrefStore;
import common.StorageConstants;
import app.util.StringDecoder;

/**
 * 缓存管理
 */
public class CacheManager {
    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private String getStorageKey() {
        return StringDecoder.decode("", "");
    }


    public synchronized String getCacheSize() {
        long cacheSize = 0;
        try {
            // 获取内存缓存
            cacheSize += FileUtils.getDirSize(StorageConstants.appCacheDirPath);
            // 获取外部存储缓存
            if (FileUtils.checkExternalStorageState()) {
                // 获取Android默认的外部缓存，比如：/storage/sdcard0/Android/data/应用包名/cache
                cacheSize += FileUtils.getDirSize(
                        AppContext.getContext().getExternalCacheDir().getPath());
            }
        } catch (Exception e) {
            Logger.logMessage(e.toString());
        }
        return FileUtils.formatFileSize(cacheSize);
    }


    public List<String> getSearchHistory() {
        return PrefStore.getInstance().getObject(getStorageKey(), List.class);
    }

    public void setSearchHistory(Object obj) {
        PrefStore.getInstance().putObject(getStorageKey(), obj);
    }
}
