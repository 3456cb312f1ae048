// Stand-in for Google Mobile Ads' native ad (play-services-ads, v20 API), which no registry here
// serves: an ad with no content, handed to the listener when an AdLoader loads.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /**
     * Frees nothing here; the real ad releases what it holds.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
