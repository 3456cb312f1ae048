package app.util;

import app.purchase.UserSession;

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
        return PreferenceStore.getInstance().getInt(key + StringDecoder.decode("", ""),
                defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return PreferenceStore.getInstance().getLong(key + UserSession.getInstance().getUserId(), defaultValue);
    }

    public void putInt(String key, int value) {
        PreferenceStore.getInstance().putInt(key + StringDecoder.decode("", ""), value);
    }

    public void putLong(String key, long param) {
        PreferenceStore.getInstance().putLong(key + UserSession.getInstance().getUserId(), param);
    }

    //通过Key删除用户ID后存储的键值
    public void removeUserKey(String key) {
        PreferenceStore.getInstance().remove(key + UserSession.getInstance().getUserId());
    }

    //通过Key删除其他键值
    public void removeKey(String key) {
        PreferenceStore.getInstance().remove(key + StringDecoder.decode("", ""));
    }
}
