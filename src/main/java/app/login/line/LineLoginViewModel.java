/*
 * A FirebaseUI provider sign-in view model that starts LINE login with only the profile scope. On
 * the activity result it either posts the access token string on a LiveEventBus channel or sets a
 * failure Resource. A successful sign-in reaches setResult only through a Resource posted on a
 * second LiveEventBus channel, which this view model observes forever and forwards to setResult.
 * That observer is registered in the constructor and removed in onCleared.
 */
package app.login.line;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.StringDecoder;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Collections;

public class LineLoginViewModel extends com.firebase.ui.auth.viewmodel.ProviderSignInBase<AuthUI.IdpConfig> {

    private static final String RESULT_EVENT_KEY = StringDecoder.decode("", "");
    private static final String CHANNEL_ID = StringDecoder.decode("", "");
    /**
     * Kept in a field so onCleared can remove this same instance; a fresh method reference would
     * not match in removeObserver.
     */
    private final Observer<Resource> resultObserver = this::setResult;

    public LineLoginViewModel(Application application) {
        super(application);
        // observeForever has no lifecycle owner, so the subscription stays until it is removed
        // explicitly.
        LiveEventBus.get(StringDecoder.decode("", ""), Resource.class)
                .observeForever(resultObserver);
    }

    /**
     * Nothing to set up here; the event subscription is already made in the constructor.
     */
    @Override
    protected void onCreate() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results carrying the request code that startSignIn uses are handled; all others are
        // ignored.
        if (requestCode != 120) {
            return;
        }
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        switch (result.getResponseCode()) {
            case SUCCESS: {
                // A SUCCESS response can still lack a credential, which is reported as a
                // FirebaseUiException instead of posting a token.
                LineCredential cen = result.getLineCredential();
                if (cen != null) {
                    LineAccessToken accessToken = cen.getAccessToken();
                    // No Resource is set on this path; the raw token string is posted, and the
                    // outcome returns later through the observed Resource channel.
                    LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                            .post(accessToken.getTokenString());
                    return;
                }
                setResult(Resource.forFailure(new FirebaseUiException(
                        4, StringDecoder.decode("", ""))));
                return;
            }
            // User cancellation is reported as UserCancellationException.
            case CANCEL: {
                setResult(Resource.forFailure(new UserCancellationException()));
                return;
            }
            default: {
                String message = result.getErrorData().getMessage();
                // When the LINE error data carries no message, a fixed fallback text is used for
                // the FirebaseUiException.
                if (message == null) {
                    message = StringDecoder.decode("", "");
                }
                setResult(Resource.forFailure(new FirebaseUiException(
                        4, message)));
                return;
            }
        }

    }

    @Override
    public void startSignIn(@NonNull HelperActivityBase activity) {
        // Delegates to the three-argument overload, using the activity's FirebaseAuth and
        // CHANNEL_ID.
        startSignIn(activity.getAuth(), activity, CHANNEL_ID);
    }

    @Override
    public void startSignIn(@NonNull FirebaseAuth firebaseAuth, @NonNull HelperActivityBase activity, @NonNull String developerKey) {
        // The login intent always uses CHANNEL_ID and requests only Scope.PROFILE.
        Intent intent = LineLoginApi.getLoginIntent(activity.getApplicationContext(),
                CHANNEL_ID,
                new LineAuthenticationParams.Builder()
                        .scopes(Collections.singletonList(Scope.PROFILE))
                        .build());
        // The request code must match the check in onActivityResult, or the result would be
        // ignored.
        activity.startActivityForResult(intent, 120);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this removal, the event bus would keep the cleared view model reachable and keep
        // calling setResult on it.
        LiveEventBus.get(StringDecoder.decode("", ""), Resource.class)
                .removeObserver(resultObserver);
    }
}
