package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public final class zzcg implements zzcl {
    public static final String[] zza = {StringDecoder.decode("", ""), StringDecoder.decode("", "")};

    @GuardedBy("ConfigurationContentLoader.class")
    private static final Map zzb = new ArrayMap();
    private final ContentObserver zzf;
    private final Object zzg;
    private final ContentResolver zzc;
    private final Uri zzd;
    private final Runnable zze;
    @GuardedBy("this")
    private final List zzi;
    private volatile Map zzh;

    private zzcg(ContentResolver resolver, Uri uri, Runnable runnable) {
        this.zzf = new zzcf(this, null);
        this.zzg = new Object();
        this.zzi = new ArrayList();
        resolver.getClass();
        uri.getClass();
        this.zzc = resolver;
        this.zzd = uri;
        this.zze = runnable;
        resolver.registerContentObserver(uri, false, this.zzf);
    }

    public static zzcg zza(ContentResolver resolver, Uri uri, Runnable runnable) {
        synchronized (zzcg.class) {
            Map instances = zzcg.zzb;
            zzcg loader = (zzcg) instances.get(uri);
            if (loader == null) {
                try {
                    instances.put(uri,
                            loader = new zzcg(resolver, uri, runnable));
                } catch (SecurityException e) {
                }
            }
            return loader;
        }
    }

    static synchronized void zzd() {
        for (zzcg loader : (Collection<zzcg>) zzb.values()) {
            loader.zzc.unregisterContentObserver(loader.zzf);
        }
        zzb.clear();
    }

    @Override
    public final Object zzb(String key) {
        Map cache = this.zzh;
        if (cache == null) {
            synchronized (this.zzg) {
                cache = this.zzh;
                if (cache == null) {
                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        cache = (Map) zzcj.zza(() -> {
                            Cursor cursor = zzc.query(zzd, zza, null, null, null);
                            if (cursor != null) {
                                try {
                                    int count = cursor.getCount();
                                    if (count == 0) {
                                        return Collections.emptyMap();
                                    } else {
                                        // Small result sets use an ArrayMap, larger ones a HashMap.
                                        Map map;
                                        if (count <= 256) {
                                            map = new ArrayMap(count);
                                        } else {
                                            map = new HashMap(count, 1.0f);
                                        }

                                        while (cursor.moveToNext()) {
                                            map.put(cursor.getString(0), cursor.getString(1));
                                        }

                                        return map;
                                    }
                                } finally {
                                    cursor.close();
                                }
                            } else {
                                return Collections.emptyMap();
                            }
                        });
                    } catch (SQLiteException | IllegalStateException | SecurityException e) {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        cache = null;
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }

                    this.zzh = (Map) cache;
                }
            }
        }

        if (cache == null) {
            cache = Collections.emptyMap();
        }

        return ((Map) cache).get(key);
    }

    public final void zze() {
        synchronized (this.zzg) {
            this.zzh = null;
            zzdc.zzd();
        }

        synchronized (this) {
            Iterator iterator = this.zzi.iterator();

            while (iterator.hasNext()) {
                zzch listener = (zzch) iterator.next();
                listener.zza();
            }

        }
    }
}
