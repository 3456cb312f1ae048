// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the type of a provider that signs in through a browser; FirebaseUI names
// it, and no such sign-in is made here.
package com.google.firebase.auth;

public abstract class FederatedAuthProvider {
}
