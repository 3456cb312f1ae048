package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import strings.StringDecoder;

public abstract class zbq extends com.google.android.gms.internal.auth_api.zbb implements zbr {
    public zbq() {
        super(StringDecoder.decode("", ""));
    }

    // Dispatches incoming binder transactions to the callback methods.
    @Override // com.google.android.gms.internal.auth_api.zbb
    protected final boolean zba(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        GoogleSignInAccount account;
        switch (code) {
            case 101:
                account = (GoogleSignInAccount) com.google.android.gms.internal.auth_api.zbc.zba(data, GoogleSignInAccount.CREATOR);
                Status accountStatus = (Status) com.google.android.gms.internal.auth_api.zbc.zba(data, Status.CREATOR);
                com.google.android.gms.internal.auth_api.zbc.zbb(data);
                zbd(account, accountStatus);
                break;
            case 102:
                Status status = (Status) com.google.android.gms.internal.auth_api.zbc.zba(data, Status.CREATOR);
                com.google.android.gms.internal.auth_api.zbc.zbb(data);
                zbc(status);
                break;
            case 103:
                Status resultStatus = (Status) com.google.android.gms.internal.auth_api.zbc.zba(data, Status.CREATOR);
                com.google.android.gms.internal.auth_api.zbc.zbb(data);
                zbb(resultStatus);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
