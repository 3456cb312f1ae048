/*
 * A lazily created singleton that reads, writes and removes long values in PrefStore under keys
 * prefixed with "Recomm". Key "Last" is stored as "RecommLast", which keeps these entries apart
 * from the "CheckIn" keys.
 */
package com.valdalor.elfnovel.utils;

import app.util.PrefStore;

/**
 * Singleton wrapper that puts the "Recomm" prefix on recommendation keys in PrefStore.
 */
public class TRecommSPUtil {

    private static TRecommSPUtil instance;

    private TRecommSPUtil() {
    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized TRecommSPUtil getInstance() {
        if (instance == null) {
            instance = new TRecommSPUtil();
        }
        return instance;
    }

    public long getLong(String key, long defVal) {
        return PrefStore.getInstance().getLong("Recomm"+key, defVal);
    }

    public void remove(String key) {
        PrefStore.getInstance().remove("Recomm"+key);
    }

    public void putLong(String key, long val) {
        PrefStore.getInstance().putLong("Recomm"+key, val);
    }




}
