package com.google.android.gms.internal.auth;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

import strings.StringDecoder;

final class zzcy extends zzdc {
    final zzhu zza;

    zzcy(zzcz builder, String name, Object value, boolean deferred,
              zzhu parser, byte[] bytes) {
        super(builder, StringDecoder.decode("", ""), value, true, null);
        this.zza = parser;
    }

    @Override
    final Object zza(Object o) {
        try {
            return zzhr.zzk(Base64.decode((String) o, 3));
        } catch (IOException | IllegalArgumentException e) {
            String concat = super.zzc();
            String concat2 = String.valueOf(o);
            Log.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "").concat(concat)
                            .concat(StringDecoder.decode("", "")).concat(concat2));
            return null;
        }
    }
}
