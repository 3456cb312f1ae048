/*
 * Receives incoming binder transactions for account-change results and handles only code 2. For
 * that code it reads a Status and then an AccountChangeEventsResponse from the parcel and hands
 * both to zzb.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;

import strings.StringDecoder;

public abstract class zzl extends zzb implements zzm {
    public zzl() {
        super(StringDecoder.decode("", ""));
    }

    // Transaction 2 delivers the status and the account change events response.
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, reporting the transaction as not handled here.
        if (code != 2) {
            return false;
        }
        // Fields must be read in the order the sender wrote them; swapping these two reads would
        // mis-parse the parcel.
        Status status = (Status) zzc.zza(data, Status.CREATOR);
        AccountChangeEventsResponse accountChangeEventsResponse = (AccountChangeEventsResponse) zzc.zza(data, AccountChangeEventsResponse.CREATOR);
        zzc.zzb(data);
        zzb(status, accountChangeEventsResponse);
        return true;
    }
}
