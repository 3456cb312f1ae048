package com.google.android.gms.internal.auth;

import android.util.Log;

import javax.annotation.Nullable;

import strings.StringDecoder;

final class zzcw extends zzdc {
    zzcw(zzcz builder, String name, Boolean value, boolean deferred) {
        super(builder, name, value, true, null);
    }

    @Override
    @Nullable
    final Object zza(Object o) {
        if (zzcb.zzc.matcher((CharSequence) o).matches()) {
            return true;
        } else {
            if (zzcb.zzd.matcher((CharSequence) o).matches()) {
                return false;
            } else {
                String name = super.zzc();
                String text = String.valueOf(o);
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                                "").concat(name).concat(StringDecoder.decode("", "")).concat(text));
                return null;
            }
        }
    }
}
