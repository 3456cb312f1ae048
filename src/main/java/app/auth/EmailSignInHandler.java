/*
 * View model that signs in with an identity-provider response and, when setPendingCredential
 * stored a credential, links it to the resulting account. start takes one of three paths: link
 * straight to a signed-in non-anonymous user, go through AuthOperationManager when the current
 * user can be upgraded, or sign in with the response credential and then link. Every outcome is
 * published through setResult as loading, success via handleSuccess, or failure, and the upgrade
 * branch always ends in handleMergeFailure. The pending fields are state shared by these paths, so
 * they must be set before start for any linking to happen.
 */
package app.auth;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import com.firebase.ui.auth.data.model.Resource;

import app.util.StringDecoder;

import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.util.data.ProviderUtils;

/**
 * Helper that holds the logic used to sign in and link a pending credential.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class EmailSignInHandler extends SignInViewModelBase {
    /**
     * Credential to attach after sign-in; null means there is nothing to link.
     */
    private AuthCredential pendingCredential;
    /**
     * When non-null, start rejects a response whose email differs from it.
     */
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
        // Unsuccessful responses are reported as failures before any other check.
        if (!response.isSuccessful()) {
            setResult(Resource.forFailure(response.getError()));
            return;
        }

        // A provider matching either string in isEmailProvider is rejected with an exception
        // rather than a posted result.
        if (isEmailProvider(response.getProviderType())) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        // A null pendingEmail skips this check; any mismatch, including a null response email,
        // fails with error code 6.
        if (pendingEmail != null && !pendingEmail.equals(response.getEmail())) {
            setResult(Resource.forFailure(new FirebaseUiException(6)));
            return;
        }

        // Loading is posted before the asynchronous work starts, so observers see progress first.
        setResult(Resource.forLoading());

        // Direct-link path: the current user stays signed in and gains the pending credential, and
        // success reaches handleSuccess with the original response.
        if (canLinkCredential(response.getProviderType())) {
            getAuth().getCurrentUser()
                    .linkWithCredential(pendingCredential)
                    .addOnSuccessListener(result -> onLinkSuccess(response, result))
                    .addOnFailureListener(this::onSignInFailure);
            return;
        }

        final AuthOperationManager authFlowHelper = AuthOperationManager.getInstance();
        final AuthCredential credential = ProviderUtils.getAuthCredential(response);
        // Asks AuthOperationManager whether the current user may be upgraded under the launch
        // arguments; this picks the upgrade branch over plain sign-in.
        final boolean shouldLink = authFlowHelper.canUpgradeAnonymous(getAuth(), getArguments());

        if (shouldLink) {
            // With no pending credential nothing can be safe-linked, so the conflict flow runs
            // with the response credential alone.
            if (pendingCredential == null) {
                handleMergeFailure(credential);
            } else {
                // Even a successful safeLink ends in handleMergeFailure through onSignInSuccess;
                // only its failure posts an error.
                authFlowHelper.safeLink(credential, pendingCredential, getArguments())
                        .addOnSuccessListener(result -> onSignInSuccess(credential, result))
                        .addOnFailureListener(this::onSignInFailure);
            }
        } else {
            // Plain path: sign in, let linkCredential attach any pending credential, then the
            // combined task decides success or failure.
            getAuth()
                    .signInWithCredential(credential)
                    .continueWithTask(this::linkCredential)
                    .addOnCompleteListener(task -> handleSignInResult(response, task));
        }
    }

    private void onSignInSuccess(AuthCredential credential, AuthResult result) {
        handleMergeFailure(credential);
    }

    private void onSignInFailure(Exception e) {
        setResult(Resource.forFailure(e));
    }

    private void onLinkSuccess(IdpResponse response, AuthResult result) {
        handleSuccess(response, result);
    }

    private void handleSignInResult(IdpResponse response, Task<AuthResult> task) {
        if (task.isSuccessful()) {
            handleSuccess(response, task.getResult());
        } else {
            setResult(Resource.forFailure(task.getException()));
        }
    }

    /**
     * All four must hold: the provider is in AuthUI.SOCIAL_PROVIDERS, a pending credential exists,
     * a user is signed in, and that user is not anonymous.
     */
    private boolean canLinkCredential(@NonNull String provider) {
        return AuthUI.SOCIAL_PROVIDERS.contains(provider) &&
                pendingCredential != null &&
                getAuth().getCurrentUser() != null &&
                !getAuth().getCurrentUser().isAnonymous();
    }

    /**
     * task.getResult() rethrows a failed sign-in, so linking is skipped and handleSignInResult
     * receives a failed task.
     */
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

    /**
     * True when the provider equals either decoded string; TextUtils.equals also treats two nulls
     * as equal.
     */
    private boolean isEmailProvider(@NonNull String provider) {
        return TextUtils.equals(provider, StringDecoder.decode("", ""))
                || TextUtils.equals(provider, StringDecoder.decode("", ""));
    }
}
