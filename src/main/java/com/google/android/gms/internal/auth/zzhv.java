/*
 * Holds fourteen static flag handles, all created once in the static initializer from one builder
 * chain. Each is registered with a literal default of type double, boolean or long, except zzf,
 * whose default is a parsed message. Only zzf, zzj and zzk are read here, through the three zzht
 * methods, which fetch the current value with zzb() and cast it.
 */
package com.google.android.gms.internal.auth;

import android.util.Base64;

import strings.StringDecoder;

public final class zzhv implements zzht {
    public static final zzdc zza;
    public static final zzdc zzb;
    public static final zzdc zzc;
    public static final zzdc zzd;
    public static final zzdc zze;
    public static final zzdc zzf;
    public static final zzdc zzg;
    public static final zzdc zzh;
    public static final zzdc zzi;
    public static final zzdc zzj;
    public static final zzdc zzk;
    public static final zzdc zzl;
    public static final zzdc zzm;
    public static final zzdc zzn;

    static {
        zzcz builder = new zzcz(zzcr.zza(StringDecoder.decode("", "")))
                .zzb()
                .zza();
        zza = builder.zzc(StringDecoder.decode("", ""), 0.0);
        zzb = builder.zze(StringDecoder.decode("", ""), true);
        zzc = builder.zzd(StringDecoder.decode("", ""), 20L);
        zzd = builder.zzd(StringDecoder.decode("", ""), 0L);
        zze = builder.zze(StringDecoder.decode("", ""), false);
        try {
            // Default value is a Base64-encoded serialized message.
            byte[] data = Base64.decode(StringDecoder.decode("", ""), 3);
            zzf = builder.zzf(StringDecoder.decode("", ""), zzhr.zzk(data), zzhu.zza);
        } catch (Exception exception) {
            // A failure while decoding or parsing the default stops class initialization with an
            // error instead of leaving zzf unset. Throwing here also lets the compiler treat zzf
            // as definitely assigned.
            throw new AssertionError(exception);
        }
        zzg = builder.zze(StringDecoder.decode("", ""), true);
        zzh = builder.zzd(StringDecoder.decode("", ""), 20L);
        zzi = builder.zzd(StringDecoder.decode("", ""), 20L);
        zzj = builder.zze(StringDecoder.decode("", ""), false);
        zzk = builder.zze(StringDecoder.decode("", ""), false);
        zzl = builder.zzd(StringDecoder.decode("", ""), 120L);
        zzm = builder.zze(StringDecoder.decode("", ""), true);
        zzn = builder.zzc(StringDecoder.decode("", ""), 0.0);
    }

    @Override
    public final zzhr zza() {
        return (zzhr) zzf.zzb();
    }

    @Override
    public final boolean zzb() {
        // The cast and the unboxing throw if zzj.zzb() returns anything other than a non-null
        // Boolean; zzc below reads zzk the same way.
        return ((Boolean) zzj.zzb()).booleanValue();
    }

    @Override
    public final boolean zzc() {
        return ((Boolean) zzk.zzb()).booleanValue();
    }
}
