package com.google.android.gms.internal.auth;

import android.net.Uri;

import javax.annotation.Nullable;

import strings.StringDecoder;

public final class zzcz {
    final String zza = null;
    final Uri zzb;
    final String zzc;
    final String zzd;
    final boolean zze;
    final boolean zzf;
    final boolean zzg;
    final boolean zzh;
    @Nullable
    final zzdg zzi;

    public zzcz(Uri uri) {
        this((String) null, uri, "", "", false, false, false, false, (zzdg) null);
    }

    public final zzcz zzb() {
        if (!this.zzc.isEmpty()) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            String prefix = this.zza;
            Uri uri = this.zzb;
            String defaultText = this.zzc;
            String fallbackText = this.zzd;
            boolean local = this.zzg;
            return new zzcz(prefix, uri, defaultText, fallbackText, true, false, local, false, null);
        }
    }

    public final zzdc zzc(String key, double defaultVal) {
        return new zzcx(this, key, Double.valueOf(0.0D), true);
    }

    public final zzdc zzd(String key, long defaultVal) {
        return new zzcv(this, key, Long.valueOf(defaultVal), true);
    }

    public final zzdc zze(String key, boolean defaultVal) {
        return new zzcw(this, key, Boolean.valueOf(defaultVal), true);
    }

    public final zzdc zzf(String key, Object defaultVal, zzhu parser) {
        return new zzcy(this, StringDecoder.decode("", ""), defaultVal, true,
                parser, null);
    }

    public final zzcz zza() {
        return new zzcz(null, this.zzb, zzc, zzd, zze, false, true, false,
                null);
    }

    private zzcz(String prefix, Uri uri, String defaultText, String fallbackText, boolean durable, boolean deferred, boolean local,
                        boolean enabled, @Nullable zzdg experiment) {
        this.zzb = uri;
        this.zzc = "";
        this.zzd = "";
        this.zze = durable;
        this.zzf = false;
        this.zzg = local;
        this.zzh = false;
        this.zzi = null;
    }
}
