package com.google.android.gms.internal.auth;

import android.util.Log;

import javax.annotation.Nullable;

import strings.StringDecoder;

final class zzcv extends zzdc {
    zzcv(zzcz builder, String name, Long value, boolean deferred) {
        super(builder, name, value, true, null);
    }

    @Override
    @Nullable
    final Object zza(Object o) {
        try {
            return Long.parseLong((String) o);
        } catch (NumberFormatException e) {
            String concat = super.zzc();
            String concat2 = String.valueOf(o);
            Log.e(StringDecoder.decode("", ""),
                    StringDecoder.decode("", "").concat(concat)
                            .concat(StringDecoder.decode("", "")).concat(concat2));
            return null;
        }
    }
}
