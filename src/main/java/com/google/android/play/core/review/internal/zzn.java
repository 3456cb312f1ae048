/*
 * Unbind task posted by zzt.zzr: when connected it unbinds the service and clears the binding
 * flag, remote interface and connection, and in every case it then fails all outstanding
 * completion sources.
 */
package com.google.android.play.core.review.internal;

import util.StringDecoder;

final class zzn extends zzj {
    final zzt zza;

    @Override
    public final void zza() {
        if (zzt.zzd(this.zza) != null) {
            zzt.zzf(this.zza).zzd(StringDecoder.decode("", ""));
            zzt.zza(this.zza).unbindService(zzt.zzb(this.zza));
            zzt.zzj(this.zza, false);
            zzt.zzk(this.zza, null);
            zzt.zzi(this.zza, null);
        }
        zzt.zzl(this.zza);
    }

    zzn(zzt reviewServiceConnector) {
        super();
        this.zza = reviewServiceConnector;
    }
}
