package app.login.line;

import app.util.StringDecoder;

import com.firebase.ui.auth.AuthUI;

public final class LineIdpConfig extends AuthUI.IdpConfig.Builder {
    public LineIdpConfig() {
        super(AuthUI.ANONYMOUS_PROVIDER); // FirebaseUI's builder takes only its own providers: LINE's id is set after
        setProviderId(StringDecoder.decode("", ""));
    }
}
