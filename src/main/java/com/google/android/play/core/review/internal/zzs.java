/*
 * Service connection for zzt that logs each connect and disconnect and hands the follow-up work to
 * the connector's handler thread, so that work runs on that single thread rather than on the
 * thread delivering the callback.
 */
package com.google.android.play.core.review.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import util.StringDecoder;

final class zzs implements ServiceConnection {
    final zzt zza;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        zzt.zzf(this.zza).zzd(StringDecoder.decode("", ""), componentName);
        zzt reviewServiceConnector = this.zza;
        reviewServiceConnector.zzc().post(new zzp(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        zzt.zzf(this.zza).zzd(StringDecoder.decode("", ""), componentName);
        zzt reviewServiceConnector = this.zza;
        reviewServiceConnector.zzc().post(new zzq(this));
    }

    zzs(zzt reviewServiceConnector, zzr marker) {
        this.zza = reviewServiceConnector;
    }
}
