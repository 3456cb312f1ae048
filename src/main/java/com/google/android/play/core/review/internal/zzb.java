/*
 * Server-side binder stub base: it registers itself as the local interface under a decoded
 * descriptor, and onTransact checks each incoming call before handing it to the zza hook.
 */
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import util.StringDecoder;

public class zzb extends Binder implements IInterface {
    protected zzb(String str) {
        attachInterface(this, StringDecoder.decode("", ""));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user transaction range are handled by the base binder first.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User codes such as 2 must carry the interface token written by the proxy, otherwise
            // enforceInterface throws SecurityException.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return zza(i, parcel, parcel2, i2);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }
}
