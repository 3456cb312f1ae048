// Stand-in for the GoogleMobileAdsConsentManager helper of Google's Mobile Ads samples, over the
// User Messaging Platform, which no registry here serves: consent is gathered at once without a
// form, ads may be requested, and no privacy options form is required.
package com.google.android.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.FormError;

public final class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;
    private boolean isMobileAdsInitializeCalled;

    private GoogleMobileAdsConsentManager() {
    }

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) instance = new GoogleMobileAdsConsentManager();
        return instance;
    }

    public boolean canRequestAds() {
        // Always true here; the sample asks the User Messaging Platform's consent state.
        return true;
    }

    public boolean isPrivacyOptionsRequired() {
        return false;
    }

    public boolean getIsMobileAdsInitializeCalled() {
        return isMobileAdsInitializeCalled;
    }

    public void setIsMobileAdsInitializeCalled(boolean called) {
        isMobileAdsInitializeCalled = called;
    }

    /** Gathers consent without showing anything; the listener, if any, hears no error. */
    public void prepareConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        if (listener != null) listener.consentGatheringComplete(null);
    }

    public void showConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        prepareConsent(activity, listener);
    }

    public void showPrivacyOptionsForm(Activity activity, OnConsentGatheringCompleteListener listener) {
        prepareConsent(activity, listener);
    }

    /** Answers whether the privacy options entry should be shown. */
    public void requestPrivacyOption(Activity activity, OnPrivacyOptionListener listener) {
        listener.onPrivacyOptionRequired(isPrivacyOptionsRequired());
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public interface OnPrivacyOptionListener {
        void onPrivacyOptionRequired(boolean required);
    }
}
