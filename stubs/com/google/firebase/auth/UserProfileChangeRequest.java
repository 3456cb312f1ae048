// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: a change to a user's name or photo.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    private String displayName;
    private Uri photoUri;

    private UserProfileChangeRequest() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public static class Builder {
        private final UserProfileChangeRequest request = new UserProfileChangeRequest();

        public Builder setDisplayName(String displayName) {
            request.displayName = displayName;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            request.photoUri = photoUri;
            return this;
        }

        public UserProfileChangeRequest build() {
            return request;
        }
    }
}
