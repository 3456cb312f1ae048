// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the signed-in user is held in memory, with no network. There is no user until the code signs one
// in; signInWithCustomToken takes the uid from the token (the "uid" or "sub" claim of a JWT-shaped
// token, else the whole token), signInWithCredential from the credential; signOut clears the user.
// The tasks are the served play-services-tasks ones, already complete.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn(FirebaseUser.fromToken(token, "custom"));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(FirebaseUser.fromToken(credential.getToken(), credential.getProvider()));
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(user.asResult());
    }
}
