// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: the settings of an email sign-in link. Parcelable, as FirebaseUI passes
// it between its screens.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionCodeSettings implements Parcelable {
    public static final Creator<ActionCodeSettings> CREATOR = new Creator<ActionCodeSettings>() {
        @Override
        public ActionCodeSettings createFromParcel(Parcel in) {
            ActionCodeSettings settings = new ActionCodeSettings();
            settings.url = in.readString();
            settings.handleCodeInApp = in.readInt() != 0;
            settings.iosBundle = in.readString();
            settings.androidPackageName = in.readString();
            settings.androidInstallApp = in.readInt() != 0;
            settings.androidMinimumVersion = in.readString();
            return settings;
        }

        @Override
        public ActionCodeSettings[] newArray(int size) {
            return new ActionCodeSettings[size];
        }
    };

    private String url;
    private boolean handleCodeInApp;
    private String iosBundle;
    private String androidPackageName;
    private boolean androidInstallApp;
    private String androidMinimumVersion;

    private ActionCodeSettings() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public boolean canHandleCodeInApp() {
        return handleCodeInApp;
    }

    public String getIOSBundle() {
        return iosBundle;
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public boolean getAndroidInstallApp() {
        return androidInstallApp;
    }

    public String getAndroidMinimumVersion() {
        return androidMinimumVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(handleCodeInApp ? 1 : 0);
        dest.writeString(iosBundle);
        dest.writeString(androidPackageName);
        dest.writeInt(androidInstallApp ? 1 : 0);
        dest.writeString(androidMinimumVersion);
    }

    public static class Builder {
        private final ActionCodeSettings settings = new ActionCodeSettings();

        public Builder setUrl(String url) {
            settings.url = url;
            return this;
        }

        public Builder setHandleCodeInApp(boolean handleCodeInApp) {
            settings.handleCodeInApp = handleCodeInApp;
            return this;
        }

        public Builder setIOSBundleId(String iosBundleId) {
            settings.iosBundle = iosBundleId;
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            settings.androidPackageName = packageName;
            settings.androidInstallApp = installIfNotAvailable;
            settings.androidMinimumVersion = minimumVersion;
            return this;
        }

        /**
         * In this stub, build hands back the Builder's own object, so setters called afterwards
         * still change it, and a missing URL passes; Firebase's build makes a new object and
         * throws IllegalArgumentException when no URL was set.
         */
        public ActionCodeSettings build() {
            return settings;
        }
    }
}
