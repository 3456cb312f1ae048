// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: a provider's credential: the provider's id, the token (or email) the
// signed-in user's uid is taken from, and a secret (an email account's password). Parcelable, as
// FirebaseUI passes it between its screens.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthCredential implements Parcelable {
    public static final Creator<AuthCredential> CREATOR = new Creator<AuthCredential>() {
        @Override
        public AuthCredential createFromParcel(Parcel in) {
            return new AuthCredential(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AuthCredential[] newArray(int size) {
            return new AuthCredential[size];
        }
    };

    private final String provider;
    private final String token;
    private final String secret;

    AuthCredential(String provider, String token, String secret) {
        this.provider = provider;
        this.token = token;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }

    String getToken() {
        return token;
    }

    String getSecret() {
        return secret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeString(token);
        dest.writeString(secret);
    }
}
