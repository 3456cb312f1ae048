/*
 * Shows an AdMob banner inside a given LinearLayout and forwards its load outcome to an
 * InterstitialListener. Each loadAds call destroys any previous AdView, builds a new BANNER-sized
 * one, makes it the container's only child and requests an ad. destoryAd clears the listener and
 * releases the view.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.widget.LinearLayout;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.interstitial.InterstitialListener;
import com.valdalor.elfnovel.utils.LogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TAdmobBanner extends TBaseBanner {

    private AdView adBannerView = null;

    public TAdmobBanner(Context context, LinearLayout banner_container, TAdPLatform plattform,
                        String adId, InterstitialListener listener) {
        super(context, banner_container, plattform, adId, listener);
    }

    @Override
    public void loadAds() {
        // Destroying the old view first keeps repeated loads from leaving earlier banners alive.
        if (adBannerView != null) {
            adBannerView.destroy();
        }
        adBannerView = new AdView(adViewContext);
        adBannerView.setAdSize(AdSize.BANNER);
        adBannerView.setAdUnitId(mAdId);
        // Clearing the container also removes views another banner placed there, such as the
        // Facebook view of a TFBBanner that is falling back to this class.
        banner_container.removeAllViews();
        banner_container.addView(adBannerView);
        adBannerView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                LogUtils.p("TNativeAdModel", "onAdLoaded");
                if (listener != null) {
                    // Both outcomes pass null as the second argument; only the error code is
                    // forwarded on failure.
                    listener.onAdLoaded(null);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Codes 0, 2 and 3 get a named log line; every code is then logged and reported.
                if (errorCode == 0) {
                    LogUtils.p("TNativeAdModel", "ERROR_CODE_INTERNAL_ERROR " + errorCode);
                } else if (errorCode == 2) {
                    LogUtils.p("TNativeAdModel", "ERROR_CODE_NETWORK_ERROR " + errorCode);
                } else if (errorCode == 3) {
                    LogUtils.p("TNativeAdModel", "ERROR_CODE_NO_FILL " + errorCode);
                }
                LogUtils.p("TNativeAdModel", "ERROR_CODE--> " + errorCode);
                if (listener != null) {
                    listener.onError(errorCode, null);
                }
            }

            @Override
            public void onAdOpened() {
                LogUtils.e("AdxNativeBanner", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adBannerView.loadAd(adRequest);
    }

    @Override
    public void destoryAd() {
        // The listener is cleared before the view is destroyed, so late callbacks report nothing.
        listener = null;
        if (adBannerView != null) {
            adBannerView.destroy();
            adBannerView = null;
        }
    }
}
