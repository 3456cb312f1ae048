// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: see FederatedAuthProvider.
package com.google.firebase.auth;

public class OAuthProvider extends FederatedAuthProvider {
    private OAuthProvider() {
    }
}
