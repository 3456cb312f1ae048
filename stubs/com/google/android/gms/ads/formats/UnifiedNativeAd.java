// Stand-in for Google Mobile Ads' native ad (play-services-ads, pre-20 API), which no registry here
// serves: an ad with no content, handed to the listener when an AdLoader loads.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /**
     * Frees nothing here; the real ad releases what it holds.
     */
    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
