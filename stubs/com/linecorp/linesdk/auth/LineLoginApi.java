// Stand-in for the LINE SDK (com.linecorp.linesdk:linesdk), which no registry here serves, nor the LINE app it signs in through. The login intent asks for
// ACTION_LOGIN with the channel id and the scope codes as extras; whoever answers it puts the
// access token in the result intent's EXTRA_ACCESS_TOKEN. A result intent with a token is a
// SUCCESS carrying it, one without (or none) is a CANCEL.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) scopes.add(scope.getCode());
        return new Intent(ACTION_LOGIN)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (token == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, new LineApiError(null));
        }
        // The expiry is always 0 here, whereas a real login reports the token's lifetime.
        LineAccessToken accessToken = new LineAccessToken(token, 0L, System.currentTimeMillis());
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(accessToken), new LineApiError(null));
    }
}
