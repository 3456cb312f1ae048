package app.util;

import app.purchase.UserAccountManager;

import app.util.StringDecoder;

public class SettingsStore {


    private static SettingsStore instance;


    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    private SettingsStore() {

    }

    public int getInt(String key, int defaultValue) {
        return PrefStore.getInstance().getIntOr(key + StringDecoder.decode("", ""),
                defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return PrefStore.getInstance().getLong(key + UserAccountManager.getInstance().getUserId(), defaultValue);
    }

    public void putInt(String key, int value) {
        PrefStore.getInstance().putInt(key + StringDecoder.decode("", ""), value);
    }

    public void putLong(String key, long param) {
        PrefStore.getInstance().putLong(key + UserAccountManager.getInstance().getUserId(), param);
    }

    //通过Key删除用户ID后存储的键值
    public void removeUserKey(String key) {
        PrefStore.getInstance().remove(key + UserAccountManager.getInstance().getUserId());
    }

    //通过Key删除其他键值
    public void removeKey(String key) {
        PrefStore.getInstance().remove(key + StringDecoder.decode("", ""));
    }

    // The rewarded-ad count of a day is kept beside the int above under its own key.
    public int getAdInt(String key, int defaultValue) {
        return getInt(key + AD_SUFFIX, defaultValue);
    }

    public void putAdInt(String key, int value) {
        putInt(key + AD_SUFFIX, value);
    }

    public void removeAd(String key) {
        removeKey(key + AD_SUFFIX);
    }

    private static final String AD_SUFFIX = "_ad";
}
