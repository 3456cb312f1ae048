// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: whether a sign-in made a new user.
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    boolean isNewUser();
}
