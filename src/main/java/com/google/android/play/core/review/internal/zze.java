/*
 * Converts a binder to the zzf interface: null stays null, an object in the same process is
 * returned directly, and a remote binder is wrapped in a new zzd proxy.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;

import util.StringDecoder;

public abstract class zze extends zzb implements zzf {
    public static zzf zzb(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", ""));
        if (queryLocalInterface instanceof zzf) {
            return (zzf) queryLocalInterface;
        }
        return new zzd(iBinder);
    }

    protected zze() {
        super(null);
    }
}
