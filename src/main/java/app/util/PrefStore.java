/*
 * Wraps one process-wide SharedPreferences file chosen by init, offering typed getters and
 * setters, per-user keys and Base64-encoded Java serialization of objects. init must run before
 * getInstance, which otherwise returns null, and each call to init replaces the instance. Every
 * write goes through the single shared editor and calls commit at once, so each put or remove is
 * written synchronously. The plain typed getters check the stored value's type with holds before
 * reading; the per-user getters and getObject do not.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import app.purchase.UserAccountManager;
import app.util.StringDecoder;

public class PrefStore {
    private static PrefStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;



    public static synchronized PrefStore getInstance(){
        return instance;
    }

    /**
     * The context is kept as given. The editor is created once here and then reused by every put
     * and remove.
     */
    public static void init(Context context, String name, int mode){
        instance = new PrefStore();
        instance.context = context;
        instance.prefs = context.getSharedPreferences(name, mode);
        instance.editor = instance.prefs.edit();
    }

    private PrefStore(){

    }

    // The hidden key names are all the same string in this build, so a key can hold a value that another
    // caller stored with another type: such a value reads as absent instead of failing the cast.
    private boolean holds(String key, Class<?> type) {
        Object value = prefs.getAll().get(key);
        // An absent key counts as holding the type, so the normal getter runs and returns the
        // caller's default.
        return value == null || type.isInstance(value);
    }

    public boolean contains(String key){
        return prefs.contains(key);
    }

    /**
     * The per-user key comes from a decoded format string filled with the key and the user id.
     * With no user id, the default is returned without any read.
     */
    public boolean getUserBoolean(String key,boolean defaultValue){
        String userId = UserAccountManager.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            return defaultValue;
        }
        String realKey = String.format(StringDecoder.decode("",""),key,userId);
        return prefs.getBoolean(realKey,defaultValue);
    }

    /**
     * Reads the stored string, Base64-decodes it and deserializes it with ObjectInputStream. The
     * cast to T is unchecked, so a stored object of another class fails with ClassCastException
     * where the caller uses the result. Stream and class errors are printed and give null, as does
     * an absent key.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        if (prefs.contains(key)) {
            String objectVal = prefs.getString(key, null);
            byte[] buffer =  Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                T t = (T)ois.readObject();
                return t;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally{
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public boolean getBoolean(String key){
        return holds(key, Boolean.class) && prefs.getBoolean(key, false);
    }

    public boolean getBooleanOr(String key,boolean defaultValue){
        return holds(key, Boolean.class) ? prefs.getBoolean(key,defaultValue) : defaultValue;
    }

    /**
     * Unlike the boolean variant, an empty user id is replaced by a decoded fallback id, so the
     * read still happens. putUserString uses the same fallback, so both reach the same key.
     */
    public String getUserString(String key,String defaultValue){
        String userId = UserAccountManager.getInstance().getUserId();

        if(TextUtils.isEmpty(userId)){
            userId = StringDecoder.decode("","");
        }
        String realKey = String.format(StringDecoder.decode("",""),key,userId);
        return prefs.getString(realKey,defaultValue);
    }

    public long getLong(String key) {
        // Returns 0 when the key is absent or holds another type.
        return holds(key, Long.class) ? prefs.getLong(key, 0) : 0;
    }

    public long getLong(String key, long defaultValue) {
        return holds(key, Long.class) ? prefs.getLong(key, defaultValue) : defaultValue;
    }

    public int getInt(String key){
        return holds(key, Integer.class) ? prefs.getInt(key,0) : 0;
    }

    public int getIntOr(String key, int defaultValue) {
        return holds(key, Integer.class) ? prefs.getInt(key, defaultValue) : defaultValue;
    }

    public String getString(String key){
        return holds(key, String.class) ? prefs.getString(key,null) : null;
    }

    public String getStringOr(String key, String defaultValue) {
        return holds(key, String.class) ? prefs.getString(key, defaultValue) : defaultValue;
    }


    public PrefStore putUserString(String key,String value){
        String userId = UserAccountManager.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            userId = StringDecoder.decode("","");
        }
        String realKey = String.format(StringDecoder.decode("",""),key,userId);
        editor.putString(realKey,value);
        editor.commit();
        return this;
    }

    public PrefStore remove(String key) {
        editor.remove(key);
        editor.commit();
        return this;
    }

    /**
     * The object, and everything it references, must be Serializable; otherwise writeObject throws
     * NotSerializableException, an IOException, which is printed and leaves nothing stored. The
     * bytes are Base64-encoded with DEFAULT flags, the same flags getObject decodes with.
     */
    public void putObject(String key, Object object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            editor.putString(key, objectVal);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public PrefStore putBoolean(String key,boolean value){
        editor.putBoolean(key,value);
        editor.commit();
        return this;
    }

    /**
     * With no user id nothing is written, to match getUserBoolean, which then returns its default.
     */
    public PrefStore putUserBoolean(String key,boolean value){
        String userId = UserAccountManager.getInstance().getUserId();
        if(TextUtils.isEmpty(userId)){
            return this;
        }
        String realKey = String.format(StringDecoder.decode("",""),key,userId);
        editor.putBoolean(realKey,value);
        editor.commit();
        return this;
    }

    public PrefStore putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
        return this;
    }

    public PrefStore putLong(String key,long value){
        editor.putLong(key, value);
        editor.commit();
        return this;
    }

    public PrefStore putString(String key,String value){
        editor.putString(key, value);
        editor.commit();
        return this;
    }

}
