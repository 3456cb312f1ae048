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
import com.firebase.ui.auth.viewmodel.e_2;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import result.ResultHelper;

import continuation.ResponseContinuation;

import java.util.List;

import app.util.StringDecoder;

import authutil.AuthFlowHelper;
import authutil.ProviderUtils;

/**
 * Helper that holds the logic used to sign in with welcome back flows involving IDPs.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WelcomeBackHandler extends e_2 {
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
        if (!response.r() && !response.q()) {
            e(ResultHelper.error(response.j()));
            return;
        }

        if (isEmailProvider(response.n())) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        e(ResultHelper.loading());

        if (response.p()) {
            fetchProviders(response);
        } else {
            final AuthCredential credential = ProviderUtils.credentialFrom(response);
            AuthFlowHelper.getInstance()
                    .signInWithCredential(f(), a(), credential)
                    .continueWithTask(new ResponseContinuation(response))
                    .addOnSuccessListener(result -> onSignInSuccess(response, result))
                    .addOnFailureListener(e -> onSignInError(response, credential, e));
        }
    }

    public void startProviderFlow(String provider, IdpResponse response) {
        if (provider == null) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        if (provider.equals(StringDecoder.decode("", ""))) {
            e(ResultHelper.error(new IntentRequiredException(
                    WelcomeBackPasswordPrompt.h1(
                            getApplication(),
                            a(),
                            response),
                    108)));
        } else if (provider.equals(StringDecoder.decode("", ""))) {
            // Email link
            e(ResultHelper.error(new IntentRequiredException(
                    WelcomeBackEmailLinkPrompt.e1(
                            getApplication(),
                            a(),
                            response),
                    112)));
        } else {
            e(ResultHelper.error(new IntentRequiredException(
                    WelcomeBackIdpPrompt.g1(
                            getApplication(),
                            a(),
                            new User
                                    .b_2(provider, response.i()).a(),
                            response),
                    108)));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 108) {
            IdpResponse response = IdpResponse.g(data);
            if (resultCode == Activity.RESULT_OK) {
                e(ResultHelper.success(response));
            } else {
                if (response != null) {
                    e(ResultHelper.error(response.j()));
                } else {
                    e(ResultHelper.error(new FirebaseUiException(0, StringDecoder.decode("", ""))));
                }
            }
        }
    }

    private void fetchProviders(@NonNull final IdpResponse response) {
        ProviderUtils.fetchSignInMethods(
                f(),
                a(),
                response.i())
                .addOnSuccessListener(providers ->
                        onProvidersFetched(response, providers))
                .addOnFailureListener(this::onFetchError);
    }

    private void onFetchError(Exception e) {
        e(ResultHelper.error(e));
    }

    private void onProvidersFetched(IdpResponse response, List<String> providers) {
        if (providers.isEmpty()) {
            e(ResultHelper.error(new FirebaseUiException(3,
                    StringDecoder.decode("", ""))));
        } else {
            // Choose the first provider.
            String provider = providers.get(0);

            // Start provider specific flow
            startProviderFlow(provider, response);
        }
    }

    private void onSignInSuccess(IdpResponse response, AuthResult result) {
        k(response, result);
    }

    private void onSignInError(final IdpResponse response,
                               final AuthCredential credential,
                               Exception exception) {
        boolean cannotUpgradeAnonymous = exception instanceof FirebaseAuthInvalidUserException;
        if (exception instanceof FirebaseAuthException) {
            FirebaseAuthException e = (FirebaseAuthException) exception;
            if (FirebaseAuthError.fromException(e) == FirebaseAuthError.ERROR_USER_DISABLED) {
                cannotUpgradeAnonymous = true;
            }
        }

        if (cannotUpgradeAnonymous) {
            // The user was deleted or disabled.
            e(ResultHelper
                    .error(new FirebaseUiException(12)));
        } else if (exception instanceof FirebaseAuthUserCollisionException) {
            final String email = response.i();
            if (email == null) {
                e(ResultHelper.error(exception));
                return;
            }
            ProviderUtils.fetchSignInMethods(f(), a(), email)
                    .addOnSuccessListener(providers ->
                            onCredentialCheck(response, credential, providers))
                    .addOnFailureListener(this::onCollisionError);
        }
    }

    private void onCollisionError(Exception exception) {
        e(ResultHelper.error(exception));
    }

    private void onCredentialCheck(IdpResponse response,
                                   AuthCredential credential,
                                   List<String> providers) {
        if (providers.contains(response.n())) {
            j(credential);
            return;
        }
        if (providers.isEmpty()) {
            e(ResultHelper.error(new FirebaseUiException(3,
                    StringDecoder.decode("", ""))));
        } else {
            startProviderFlow(providers.get(0), response);
        }
    }

    private boolean isEmailProvider(@NonNull String provider) {
        return TextUtils.equals(provider, StringDecoder.decode("", ""))
                || TextUtils.equals(provider, StringDecoder.decode("", ""));
    }
}
