/*
 * Marshals calls into a remote binder. Each method takes a parcel from zza(), writes the callback
 * binder first with zzc.zze, then parcelables with zzc.zzd and strings directly. It then sends the
 * parcel with zzc under its own transaction code: 1, 2, 3, 4 or 6. zze passes a zzm callback, the
 * interface zzl implements to receive a Status and an AccountChangeEventsResponse.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.api.internal.IStatusCallback;

import strings.StringDecoder;

public final class zzp extends zza {
    zzp(IBinder iBinder) {
        super(iBinder, StringDecoder.decode("", ""));
    }

    public final void zzd(IStatusCallback iStatusCallback, zzbw request) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, iStatusCallback);
        zzc.zzd(parcel, request);
        // Write order must match the read order on the receiving side; putting the request before
        // the callback would corrupt the call.
        zzc(2, parcel);
    }

    public final void zze(zzm accountChangeCallback, AccountChangeEventsRequest accountChangeEventsRequest) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, accountChangeCallback);
        zzc.zzd(parcel, accountChangeEventsRequest);
        zzc(4, parcel);
    }

    public final void zzf(zzo callback, Account account, String text, Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, callback);
        zzc.zzd(parcel, account);
        parcel.writeString(text);
        zzc.zzd(parcel, bundle);
        zzc(1, parcel);
    }

    public final void zzg(zzk callback, Account account) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, callback);
        zzc.zzd(parcel, account);
        zzc(6, parcel);
    }

    public final void zzh(zzk callback, String text) throws RemoteException {
        Parcel parcel = zza();
        zzc.zze(parcel, callback);
        parcel.writeString(text);
        zzc(3, parcel);
    }
}
