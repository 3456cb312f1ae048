// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the signed-in user and the email/password accounts are held in memory, with no network.
// There is no user until the code signs one in. signInWithCustomToken takes the uid from the token
// (the "uid" or "sub" claim of a JWT-shaped token, else the whole token), signInWithCredential from
// the credential's token (an email account's or a phone number's uid is made from the email or the
// number); signOut clears the user. No email or text message is sent. The tasks are the served
// play-services-tasks ones, already complete. FirebaseUI calls the members below too.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** One user store serves the one app the program sets up. */
    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn(FirebaseUser.fromToken(token, "custom"), null);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            return signInWithEmailAndPassword(credential.getToken(), credential.getSecret());
        }
        if (PhoneAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            return signIn(FirebaseUser.forPhone(credential.getToken()), credential);
        }
        return signIn(FirebaseUser.fromToken(credential.getToken(), credential.getProvider()), credential);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only the length is checked here; the real service also rejects a badly formed email,
        // which this stub stores as given.
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        if (passwords.putIfAbsent(email, password) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        return signIn(FirebaseUser.forEmail(email), null);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String known = passwords.get(email);
        if (known == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!known.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        return signIn(FirebaseUser.forEmail(email), null);
    }

    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        boolean known = passwords.containsKey(email);
        return Tasks.forResult(() -> known ? Collections.singletonList(EmailAuthProvider.PROVIDER_ID) : Collections.emptyList());
    }

    /** A sign-in started in another activity that is still waiting: never, here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /** No sign-in link is ever sent here, so no link is one. */
    public boolean isSignInWithEmailLink(String link) {
        return false;
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forResult(null);
    }

    public Task<Void> sendPasswordResetEmail(String email, ActionCodeSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setFirebaseUIVersion(String version) {
        return Tasks.forResult(null);
    }

    public void useAppLanguage() {
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user, AuthCredential credential) {
        // Here a user counts as new whenever its uid differs from the one signed in, so signing
        // back in after signOut reports a new user; the real service reports only an account just
        // created.
        boolean newUser = currentUser == null || !currentUser.getUid().equals(user.getUid());
        currentUser = user;
        return Tasks.forResult(user.asResult(credential, newUser));
    }
}
