/*
 * View model for a returning user signing in with an identity-provider response. When the response
 * carries a credential to link, start looks up the providers registered for its email. Otherwise
 * it signs in and links through AuthOperationManager, then merges the profile with ProfileMerger.
 * Both a provider lookup and a sign-in collision can end in startProviderFlow, which takes the
 * first listed provider and posts a failure wrapping an IntentRequiredException so the observer
 * launches the matching prompt screen. onActivityResult turns that screen's result back into
 * success or failure, and every outcome goes out through setResult.
 */
package app.auth;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.IntentRequiredException;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.ui.email.WelcomeBackEmailLinkPrompt;
import com.firebase.ui.auth.ui.email.WelcomeBackPasswordPrompt;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.firebase.ui.auth.util.FirebaseAuthError;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import com.firebase.ui.auth.data.model.Resource;

import com.firebase.ui.auth.data.remote.ProfileMerger;

import java.util.List;

import app.util.StringDecoder;

import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.util.data.ProviderUtils;

/**
 * Helper that holds the logic used to sign in with welcome back flows involving IDPs.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WelcomeBackHandler extends SignInViewModelBase {
    public WelcomeBackHandler(Application application) {
        super(application);
    }

    /**
     * Attempts to sign in with the credentials returned in the {@link IdpResponse}.
     * <ul>
     * <li>If successful, continues to result or linking, if any.</li>
     * <li>If a collision occurs, attempts to continue the welcome back flow.</li>
     * </ul>
     */
    public void start(@NonNull final IdpResponse response) {
        // Recoverable error responses continue into the flow below; only other failures stop here.
        if (!response.isSuccessful() && !response.isRecoverableErrorResponse()) {
            setResult(Resource.forFailure(response.getError()));
            return;
        }

        // A provider matching either string in isEmailProvider is rejected with an exception
        // rather than a posted result.
        if (isEmailProvider(response.getProviderType())) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        setResult(Resource.forLoading());

        // With a credential to link, no sign-in is tried here; the email's providers are fetched
        // and a prompt is chosen from them.
        if (response.hasCredentialForLinking()) {
            fetchProviders(response);
        } else {
            final AuthCredential credential = ProviderUtils.getAuthCredential(response);
            // ProfileMerger runs on the sign-in result before success is posted; any failure goes
            // to onSignInError along with the credential so collisions can be handled.
            AuthOperationManager.getInstance()
                    .signInAndLinkWithCredential(getAuth(), getArguments(), credential)
                    .continueWithTask(new ProfileMerger(response))
                    .addOnSuccessListener(result -> onSignInSuccess(response, result))
                    .addOnFailureListener(e -> onSignInError(response, credential, e));
        }
    }

    /**
     * Each branch posts a failure holding an IntentRequiredException that the observer launches.
     * The first and last branches use request code 108 and the middle branch uses 112, and
     * onActivityResult reacts only to 108.
     */
    public void startProviderFlow(String provider, IdpResponse response) {
        if (provider == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        if (provider.equals(StringDecoder.decode("", ""))) {
            setResult(Resource.forFailure(new IntentRequiredException(
                    WelcomeBackPasswordPrompt.createIntent(
                            getApplication(),
                            getArguments(),
                            response),
                    108)));
        } else if (provider.equals(StringDecoder.decode("", ""))) {
            // Email link
            setResult(Resource.forFailure(new IntentRequiredException(
                    WelcomeBackEmailLinkPrompt.createIntent(
                            getApplication(),
                            getArguments(),
                            response),
                    112)));
        } else {
            // Any provider matching neither string gets the IDP prompt, with a User built from
            // that provider and the response email.
            setResult(Resource.forFailure(new IntentRequiredException(
                    WelcomeBackIdpPrompt.createIntent(
                            getApplication(),
                            getArguments(),
                            new User
                                    .Builder(provider, response.getEmail()).build(),
                            response),
                    108)));
        }
    }

    /**
     * Results with any other request code, including 112, are ignored here.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 108) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == Activity.RESULT_OK) {
                setResult(Resource.forSuccess(response));
            } else {
                // When no response comes back, a generic FirebaseUiException with code 0 is
                // posted.
                if (response != null) {
                    setResult(Resource.forFailure(response.getError()));
                } else {
                    setResult(Resource.forFailure(new FirebaseUiException(0, StringDecoder.decode("", ""))));
                }
            }
        }
    }

    private void fetchProviders(@NonNull final IdpResponse response) {
        ProviderUtils.fetchSortedProviders(
                getAuth(),
                getArguments(),
                response.getEmail())
                .addOnSuccessListener(providers ->
                        onProvidersFetched(response, providers))
                .addOnFailureListener(this::onFetchError);
    }

    private void onFetchError(Exception e) {
        setResult(Resource.forFailure(e));
    }

    private void onProvidersFetched(IdpResponse response, List<String> providers) {
        // An email with no registered providers fails with code 3 instead of choosing a prompt.
        if (providers.isEmpty()) {
            setResult(Resource.forFailure(new FirebaseUiException(3,
                    StringDecoder.decode("", ""))));
        } else {
            // Choose the first provider.
            String provider = providers.get(0);

            // Start provider specific flow
            startProviderFlow(provider, response);
        }
    }

    private void onSignInSuccess(IdpResponse response, AuthResult result) {
        handleSuccess(response, result);
    }

    private void onSignInError(final IdpResponse response,
                               final AuthCredential credential,
                               Exception exception) {
        // A deleted user (invalid-user exception) or a disabled account both set this flag and
        // fail with code 12.
        boolean cannotUpgradeAnonymous = exception instanceof FirebaseAuthInvalidUserException;
        if (exception instanceof FirebaseAuthException) {
            FirebaseAuthException e = (FirebaseAuthException) exception;
            if (FirebaseAuthError.fromException(e) == FirebaseAuthError.ERROR_USER_DISABLED) {
                cannotUpgradeAnonymous = true;
            }
        }

        if (cannotUpgradeAnonymous) {
            // The user was deleted or disabled.
            setResult(Resource
                    .forFailure(new FirebaseUiException(12)));
        } else if (exception instanceof FirebaseAuthUserCollisionException) {
            // On a collision the email is needed to look up the existing providers; without it the
            // original exception is reported.
            final String email = response.getEmail();
            if (email == null) {
                setResult(Resource.forFailure(exception));
                return;
            }
            ProviderUtils.fetchSortedProviders(getAuth(), getArguments(), email)
                    .addOnSuccessListener(providers ->
                            onCredentialCheck(response, credential, providers))
                    .addOnFailureListener(this::onCollisionError);
        } else {
            setResult(Resource.forFailure(exception));
        }
    }

    private void onCollisionError(Exception exception) {
        setResult(Resource.forFailure(exception));
    }

    private void onCredentialCheck(IdpResponse response,
                                   AuthCredential credential,
                                   List<String> providers) {
        // When the account already lists this response's provider, the credential goes to
        // handleMergeFailure instead of a prompt.
        if (providers.contains(response.getProviderType())) {
            handleMergeFailure(credential);
            return;
        }
        // Otherwise this matches onProvidersFetched: an empty list fails with code 3, and a
        // non-empty one starts the first provider's flow.
        if (providers.isEmpty()) {
            setResult(Resource.forFailure(new FirebaseUiException(3,
                    StringDecoder.decode("", ""))));
        } else {
            startProviderFlow(providers.get(0), response);
        }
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
