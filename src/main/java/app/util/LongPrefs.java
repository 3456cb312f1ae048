/*
 * Lazily created singleton that reads, writes and removes long values in PrefStore, always
 * prepending the same decoded prefix to the caller's key. PrefStore.init must run before any call,
 * because PrefStore.getInstance returns null until then.
 */
package app.util;

import app.util.StringDecoder;

public class LongPrefs {
    private static LongPrefs instance;

    public static synchronized LongPrefs getInstance(){
        if(instance == null){
            instance = new LongPrefs();
        }
        return instance;
    }

    private LongPrefs() {}

    public long getLong(String key, long defaultValue){
        return PrefStore.getInstance().getLong(StringDecoder.decode("","") + key,defaultValue);
    }

    public void putLong(String key,long value){
        PrefStore.getInstance().putLong(StringDecoder.decode("","") + key,value);
    }

    public void remove(String key){
        PrefStore.getInstance().remove(StringDecoder.decode("","") + key);
    }
}
