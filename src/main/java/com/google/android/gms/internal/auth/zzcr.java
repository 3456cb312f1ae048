package com.google.android.gms.internal.auth;

import android.net.Uri;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import strings.StringDecoder;

public final class zzcr {

    @GuardedBy("PhenotypeConstants.class")
    private static final ArrayMap zza = new ArrayMap();

    public static synchronized Uri zza(String param) {
        String key = StringDecoder.decode("", "");
        Uri uri;
        Uri uri2;
        SimpleArrayMap cache;
        if ((uri = (Uri) (cache = zza).get(key)) == null) {
            String base = StringDecoder.decode("", "");
            String encoded = String.valueOf(Uri.encode(key));
            uri2 = Uri.parse(base.concat(encoded));
            cache.put(key, uri2);
            uri = uri2;
        }

        return uri;
    }
}
