/*
 * A lazily created singleton that reads, writes and removes long values in PrefStore under keys
 * prefixed with "CheckIn". Key "Day" is stored as "CheckInDay", so it cannot collide with the same
 * key written through TRecommSPUtil.
 */
package com.valdalor.elfnovel.utils;

import app.util.PrefStore;

/**
 * Singleton wrapper that puts the "CheckIn" prefix on check-in keys in PrefStore.
 */
public class TCheckInSPUtil {

    private static TCheckInSPUtil instance;

    private TCheckInSPUtil() {
    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized TCheckInSPUtil getInstance() {
        if (instance == null) {
            instance = new TCheckInSPUtil();
        }
        return instance;
    }

    public long getLong(String key, long defVal) {
        return PrefStore.getInstance().getLong("CheckIn"+key, defVal);
    }

    public void remove(String key) {
        PrefStore.getInstance().remove("CheckIn"+key);
    }

    public void putLong(String key, long val) {
        PrefStore.getInstance().putLong("CheckIn"+key, val);
    }




}
