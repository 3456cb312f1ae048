package com.valdalor.elfnovel.utils;

/**
 * Singleton wrapper that puts the "CheckIn" prefix on check-in keys in SharedParamUtil.
 */
public class TCheckInSPUtil {

    private static TCheckInSPUtil instance;

    private TCheckInSPUtil() {
    }

    public static synchronized TCheckInSPUtil getInstance() {
        if (instance == null) {
            instance = new TCheckInSPUtil();
        }
        return instance;
    }

    public long getLong(String key, long defVal) {
        return SharedParamUtil.getInstance().getLong("CheckIn"+key, defVal);
    }

    public void remove(String key) {
        SharedParamUtil.getInstance().remove("CheckIn"+key);
    }

    public void putLong(String key, long val) {
        SharedParamUtil.getInstance().putLong("CheckIn"+key, val);
    }




}
