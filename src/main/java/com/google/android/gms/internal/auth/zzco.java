package com.google.android.gms.internal.auth;

import android.content.Context;
import android.database.ContentObserver;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.core.content.PermissionChecker;

import javax.annotation.Nullable;

import strings.StringDecoder;

final class zzco implements zzcl {
    @GuardedBy("GservicesLoader.class")
    private static zzco zza;
    @Nullable
    private final Context zzb;
    @Nullable
    private final ContentObserver zzc;

    static zzco zza(Context context) {
        synchronized (zzco.class) {
            if (zza == null) {
                zza =
                        PermissionChecker.checkSelfPermission(context,
                                StringDecoder.decode("", "")) == 0 ? new zzco(
                                context) : new zzco();
            }

            return zza;
        }
    }

    static synchronized void zze() {
        if (zza != null && zza.zzb != null && zza.zzc != null) {
            zza.zzb.getContentResolver().unregisterContentObserver(zza.zzc);
        }

        zza = null;
    }

    @Override
    @Nullable
    public final String zzb(String key) {
        if (this.zzb == null) {
            return null;
        } else if (!zzcc.zza(this.zzb)) {
            try {
                return (String) zzcj.zza(
                        () -> zzcb.zza(this.zzb.getContentResolver(), key, null));
            } catch (IllegalStateException | SecurityException | NullPointerException e) {
                String concat2 = String.valueOf(key);
                Log.e(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "").concat(concat2),
                        e);
            }
        }
        return null;
    }

    private zzco() {
        this.zzb = null;
        this.zzc = null;
    }

    private zzco(Context context) {
        this.zzb = context;
        this.zzc = new zzcn(this, null);
        context.getContentResolver().registerContentObserver(zzcb.zza, true,
                this.zzc);
    }
}
