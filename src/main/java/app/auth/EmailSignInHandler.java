package app.auth;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.e_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import result.ResultHelper;

import app.util.StringDecoder;

import authutil.AuthFlowHelper;
import authutil.ProviderUtils;

/**
 * Helper that holds the logic used to sign in and link a pending credential.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class EmailSignInHandler extends e_2 {
    private AuthCredential pendingCredential;
    private String pendingEmail;

    public EmailSignInHandler(Application application) {
        super(application);
    }

    /**
     * Sets a credential that will be linked after sign in completes successfully in the
     * {@link #start(IdpResponse)} method.
     */
    public void setPendingCredential(@Nullable AuthCredential pendingCredential,
                                     @Nullable String pendingEmail) {
        this.pendingCredential = pendingCredential;
        this.pendingEmail = pendingEmail;
    }

    public boolean hasPendingCredential() {
        return pendingCredential != null;
    }

    /**
     * Attempts to sign in with the credentials returned in the {@link IdpResponse}. If a
     * sign-in credential was saved, this will also attempt to link the pending
     * credential and the credential upon successful sign-in.
     */
    public void start(@NonNull final IdpResponse response) {
        if (!response.r()) {
            e(ResultHelper.error(response.j()));
            return;
        }

        if (isEmailProvider(response.n())) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        if (pendingEmail != null && !pendingEmail.equals(response.i())) {
            e(ResultHelper.error(new FirebaseUiException(6)));
            return;
        }

        e(ResultHelper.loading());

        if (canLinkCredential(response.n())) {
            f().getCurrentUser()
                    .linkWithCredential(pendingCredential)
                    .addOnSuccessListener(result -> onLinkSuccess(response, result))
                    .addOnFailureListener(EmailSignInHandler::logError);
            return;
        }

        final AuthFlowHelper authFlowHelper = AuthFlowHelper.getInstance();
        final AuthCredential credential = ProviderUtils.credentialFrom(response);
        final boolean shouldLink = authFlowHelper.shouldLinkCredential(f(), a());

        if (shouldLink) {
            if (pendingCredential == null) {
                j(credential);
            } else {
                authFlowHelper.signInAndLink(credential, pendingCredential, a())
                        .addOnSuccessListener(result -> onSignInSuccess(credential, result))
                        .addOnFailureListener(this::onSignInFailure);
            }
        } else {
            f()
                    .signInWithCredential(credential)
                    .continueWithTask(this::linkCredential)
                    .addOnCompleteListener(task -> handleSignInResult(response, task));
        }
    }

    private void onSignInSuccess(AuthCredential credential, AuthResult result) {
        j(credential);
    }

    private void onSignInFailure(Exception e) {
        e(ResultHelper.error(e));
    }

    private void onLinkSuccess(IdpResponse response, AuthResult result) {
        k(response, result);
    }

    private static void logError(Exception e) {
        ResultHelper.error(e);
    }

    private void handleSignInResult(IdpResponse response, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            k(response, task.getResult());
        } else {
            e(ResultHelper.error(task.getException()));
        }
    }

    private boolean canLinkCredential(@NonNull String provider) {
        return AuthUI.l.contains(provider) &&
                pendingCredential != null &&
                f().getCurrentUser() != null &&
                !f().getCurrentUser().isAnonymous();
    }

    private Task<AuthResult> linkCredential(@NonNull Task<AuthResult> task) throws Exception {
        AuthResult authResult = task.getResult();
        if (pendingCredential == null) {
            // We have nothing to link
            return Tasks.forResult(authResult);
        }

        return authResult.getUser()
                         .linkWithCredential(pendingCredential)
                         .continueWith(t -> pickResult(authResult, t));
    }

    private static AuthResult pickResult(AuthResult authResult, Task task)
            throws Exception {
        // If we successfully link then return the new auth result, otherwise return
        // the result of the first sign in so that the user is signed in
        return task.isSuccessful() ? (AuthResult) task.getResult() : authResult;
    }

    private boolean isEmailProvider(@NonNull String provider) {
        return TextUtils.equals(provider, StringDecoder.decode("", ""))
                || TextUtils.equals(provider, StringDecoder.decode("", ""));
    }
}
