// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: a Google credential, from the Google ID token (its "sub" is the uid).
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken, null);
    }
}
