package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbxs;

import strings.StringDecoder;

public final class zzc implements Runnable {
    public final RewardedAdLoadCallback zzd;
    public final AdRequest zzc;
    public final String zzb;
    public final Context zza;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new zzbxs(this.zza, this.zzb).zza(this.zzc.zza(), this.zzd);
        } catch (IllegalStateException e) {
            zzbus.zza(this.zza).zzf(e, StringDecoder.decode("", ""));
        }
    }

    public zzc(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        this.zza = context;
        this.zzb = adUnitId;
        this.zzc = adRequest;
        this.zzd = callback;
    }
}
