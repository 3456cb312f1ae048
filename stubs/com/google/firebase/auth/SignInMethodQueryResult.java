// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the ways an email may sign in.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
