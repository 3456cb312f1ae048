package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbxs;

import strings.StringDecoder;

public final class zzb implements Runnable {
    public final RewardedAdLoadCallback zzd;
    public final AdManagerAdRequest zzc;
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

    public zzb(Context context, String adUnitId, AdManagerAdRequest adManagerRequest, RewardedAdLoadCallback callback) {
        this.zza = context;
        this.zzb = adUnitId;
        this.zzc = adManagerRequest;
        this.zzd = callback;
    }
}
