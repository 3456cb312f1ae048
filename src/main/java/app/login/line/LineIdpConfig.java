package app.login.line;

import app.util.StringDecoder;

import com.firebase.ui.auth.AuthUI;

public final class LineIdpConfig extends AuthUI.IdpConfig.Builder {
    public LineIdpConfig() {
        super(StringDecoder.decode("", ""));
    }
}
