// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the signed-in user. getIdToken answers an unsigned JWT-shaped token
// (header {"alg":"none"}, payload {"sub": uid, "user_id": uid, "firebase": {"sign_in_provider": ..}},
// empty signature, each part base64url) from which a backend stand-in reads the uid.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
    private final String uid;
    private final String provider;
    private final String email;
    private final String phoneNumber;
    private volatile String displayName;
    private volatile String photoUrl;

    private FirebaseUser(String uid, String provider, JSONObject claims) {
        this.uid = uid;
        this.provider = provider;
        this.email = claims.optString("email", null);
        this.phoneNumber = claims.optString("phone_number", null);
        this.displayName = claims.optString("name", null);
        this.photoUrl = claims.optString("picture", null);
    }

    /** A user for the given token: the claims of a JWT-shaped token, or the token itself as uid. */
    static FirebaseUser fromToken(String token, String provider) {
        JSONObject claims = new JSONObject();
        // The payload is read without checking any signature; the real service accepts only tokens
        // it can verify.
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            try {
                claims = new JSONObject(new String(Base64.decode(parts[1], BASE64_FLAGS), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException | JSONException e) {
                claims = new JSONObject();
            }
        }
        String uid = claims.optString("uid", claims.optString("sub", ""));
        return new FirebaseUser(uid.isEmpty() ? token : uid, provider, claims);
    }

    /** The user of an email account; its uid is made from the email. */
    static FirebaseUser forEmail(String email) {
        return forClaim(EmailAuthProvider.PROVIDER_ID, "email", email);
    }

    /** The user of a phone number; its uid is made from the number. */
    static FirebaseUser forPhone(String phoneNumber) {
        return forClaim(PhoneAuthProvider.PROVIDER_ID, "phone_number", phoneNumber);
    }

    private static FirebaseUser forClaim(String provider, String claim, String value) {
        String uid = UUID.nameUUIDFromBytes((provider + ":" + value).getBytes(StandardCharsets.UTF_8)).toString();
        try {
            return new FirebaseUser(uid, provider, new JSONObject().put(claim, value));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    AuthResult asResult(AuthCredential credential, boolean newUser) {
        FirebaseUser user = this;
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }

            @Override
            public AuthCredential getCredential() {
                return credential;
            }

            @Override
            public AdditionalUserInfo getAdditionalUserInfo() {
                return () -> newUser;
            }
        };
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAnonymous() {
        return "anonymous".equals(provider);
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        // A null name or photo keeps the old value here; in the real request, setting null removes
        // it.
        if (request.getDisplayName() != null) displayName = request.getDisplayName();
        if (request.getPhotoUri() != null) photoUrl = request.getPhotoUri().toString();
        return Tasks.forResult(null);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject payload = new JSONObject().put("sub", uid).put("user_id", uid).put("email", email)
                    .put("iat", now).put("exp", now + 3600)
                    .put("firebase", new JSONObject().put("sign_in_provider", provider));
            String token = encode(new JSONObject().put("alg", "none").put("typ", "JWT")) + "." + encode(payload) + ".";
            return Tasks.forResult(new GetTokenResult(token, provider));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** Linking keeps this user, who may now also sign in with the credential. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return Tasks.forResult(asResult(credential, false));
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), BASE64_FLAGS);
    }
}
