// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the signed-in user is held in memory, with no network: a provider's credential, the provider's name and the token (or other
// secret) that the signed-in user's uid is taken from.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    private final String token;

    protected AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }

    String getToken() {
        return token;
    }
}
