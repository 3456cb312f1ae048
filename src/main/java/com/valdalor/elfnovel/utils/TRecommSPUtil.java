package com.valdalor.elfnovel.utils;

/**
 * Singleton wrapper that puts the "Recomm" prefix on recommendation keys in SharedParamUtil.
 */
public class TRecommSPUtil {

    private static TRecommSPUtil instance;

    private TRecommSPUtil() {
    }

    public static synchronized TRecommSPUtil getInstance() {
        if (instance == null) {
            instance = new TRecommSPUtil();
        }
        return instance;
    }

    public long getLong(String key, long defVal) {
        return SharedParamUtil.getInstance().getLong("Recomm"+key, defVal);
    }

    public void remove(String key) {
        SharedParamUtil.getInstance().remove("Recomm"+key);
    }

    public void putLong(String key, long val) {
        SharedParamUtil.getInstance().putLong("Recomm"+key, val);
    }




}
