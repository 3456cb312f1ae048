// Stand-in for Google Mobile Ads' native ad loader (play-services-ads), which no registry here
// serves: loadAd hands a new native ad at once to each listener registered for one, then tells
// the AdListener it loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Unlike Google Mobile Ads, which fetches asynchronously, this stub calls every registered
     * listener before loadAd returns and ignores the request.
     */
    public void loadAd(AdRequest adRequest) {
        if (builder.unifiedListener != null) builder.unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        if (builder.nativeListener != null) builder.nativeListener.onNativeAdLoaded(new NativeAd());
        if (builder.adListener != null) builder.adListener.onAdLoaded();
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedListener = listener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * This stub ignores the options, unlike the real builder.
         */
        public Builder withNativeAdOptions(com.google.android.gms.ads.formats.NativeAdOptions options) {
            return this;
        }

        public Builder withNativeAdOptions(com.google.android.gms.ads.nativead.NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
