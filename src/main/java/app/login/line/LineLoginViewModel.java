package app.login.line;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.line.core.LoginScope;
import app.login.model.SignInResource;
import app.util.StringDecoder;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Collections;

public class LineLoginViewModel extends com.firebase.ui.auth.viewmodel.c<AuthUI.IdpConfig> {

    private static final String RESULT_EVENT_KEY = StringDecoder.decode("", "");
    private static final String CHANNEL_ID = StringDecoder.decode("", "");

    public LineLoginViewModel(Application application) {
        super(application);
    }

    @Override
    protected void c() {
    }

    @Override
    public void g(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 120) {
            return;
        }
        LineLoginResult result = com.linecorp.linesdk.auth.a_2.d(data);
        LiveEventBus.get(StringDecoder.decode("", ""), SignInResource.class)
                .observeForever(this::e);
        switch (result.k()) {
            case SUCCESS: {
                LineCredential cen = result.g();
                if (cen != null) {
                    LineAccessToken accessToken = cen.a();
                    LiveEventBus.get(StringDecoder.decode("", ""), String.class)
                            .post(accessToken.a());
                    return;
                }
                e(SignInResource.forFailure(new FirebaseUiException(
                        4, StringDecoder.decode("", ""))));
                return;
            }
            case CANCEL: {
                e(SignInResource.forFailure(new UserCancellationException()));
                return;
            }
            default: {
                String message = result.e().c();
                if (message == null) {
                    message = StringDecoder.decode("", "");
                }
                e(SignInResource.forFailure(new FirebaseUiException(
                        4, message)));
                return;
            }
        }

    }

    @Override
    public void h(@NonNull FirebaseAuth firebaseAuth, @NonNull HelperActivityBase activity, @NonNull String developerKey) {
        Intent intent = com.linecorp.linesdk.auth.a_2.b(activity.getApplicationContext(),
                CHANNEL_ID,
                new LineAuthenticationParams.b_2()
                        .f(Collections.singletonList(LoginScope.SIGN_IN))
                        .e());
        activity.startActivityForResult(intent, 120);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
