/*
 * Client-side binder proxy base: zza() starts a request parcel with the interface token,
 * subclasses append arguments, and zzb sends it and then recycles it, so each parcel from zza() is
 * handed to zzb once and not reused.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import util.StringDecoder;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    protected final Parcel zza() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.zzb);
        return obtain;
    }

    protected final void zzb(int i, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply parcel is
            // passed.
            this.zza.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    protected zza(IBinder iBinder, String str) {
        this.zza = iBinder;
        this.zzb = StringDecoder.decode("", "");
    }

    @Override
    public final IBinder asBinder() {
        return this.zza;
    }
}
