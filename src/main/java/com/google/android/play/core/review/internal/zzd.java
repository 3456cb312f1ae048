/*
 * Proxy that serializes one request by writing the string, bundle and callback after the interface
 * token, in the order the receiving stub must read them back, then sends it one-way as code 2.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import util.StringDecoder;

public final class zzd extends zza implements zzf {
    zzd(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    @Override
    public final void zzc(String str, Bundle bundle, zzh callback) throws RemoteException {
        Parcel newParcel = zza();
        newParcel.writeString(str);
        zzc.zzc(newParcel, bundle);
        zzc.zzd(newParcel, callback);
        zzb(2, newParcel);
    }
}
