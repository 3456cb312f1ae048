// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: an email account's credential, its email and password.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(PROVIDER_ID, email, password);
    }
}
