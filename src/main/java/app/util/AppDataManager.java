/*
 * Keeps one instance per folder in a static map keyed by the folder's absolute path. Every get for
 * the same folder returns the same object, so its synchronized methods serialize access to that
 * folder within the process. Values go to a file named after the key's hashCode, written either
 * with Java serialization through put and getObject or as UTF-8 text through putCache and
 * getCache. Readers return null for a missing or unreadable file, and a failed write deletes the
 * file it was writing.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache: each store is a folder (an absolute path, or a name under the app's cache
 * folder), each key one file in it holding a serialized object or a string.
 */
public class AppDataManager {

    private static final Map<String, AppDataManager> stores = new HashMap<>();

    private final File dir;

    private AppDataManager(File dir) {
        this.dir = dir;
    }

    public static AppDataManager getInstance() {
        // The default store is the folder named AppDataManager under the cache folder, because
        // that simple name is a relative path.
        return get(AppDataManager.class.getSimpleName());
    }

    public static AppDataManager get(String name) {
        File dir = new File(name);
        // A relative name such as "books" resolves to the folder books inside the cache folder; an
        // absolute path is used as given.
        return get(dir.isAbsolute() ? dir : new File(AppContext.getContext().getCacheDir(), name));
    }

    public static synchronized AppDataManager get(File dir) {
        AppDataManager store = stores.get(dir.getAbsolutePath());
        if (store == null) {
            store = new AppDataManager(dir);
            stores.put(dir.getAbsolutePath(), store);
        }
        return store;
    }

    private File file(String key) {
        // Keys with equal hash codes map to the same file, and the key text itself is not stored.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        // mkdirs runs on every write, so a folder removed by clear or from outside is recreated
        // before the file is opened.
        dir.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            file(key).delete();
        }
    }

    public synchronized Object getObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public synchronized void putCache(String key, String value) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }

    public synchronized String getCache(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length when read starts. The loop stops early at
            // end of stream, and only the bytes actually read are decoded.
            byte[] data = new byte[(int) f.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    public synchronized void clear() {
        // listFiles gives null when the folder does not exist yet, so clearing a store that was
        // never written does nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            f.delete();
        }
    }
}
