/*
 * Shows a Facebook banner in a LinearLayout and, on some load errors, replaces it with an AdMob
 * banner for the next platform entry. The constructor creates the Facebook AdView and adds it to
 * the container. loadAds requests the ad, then either reports the result to the listener or calls
 * buildNextAd.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.widget.LinearLayout;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.interstitial.InterstitialListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class TFBBanner extends TBaseBanner {

    private AdView adView = null;
    /**
     * Fallback banner created by buildNextAd; null until then.
     */
    protected TAdmobBanner nextObject = null;
    protected TAdPLatform adNextList;

    public TFBBanner(Context context, LinearLayout banner_container, TAdPLatform currentObj,
                     TAdPLatform nextObj,String adId, InterstitialListener listener) {
        super(context, banner_container, currentObj, adId, listener);
        this.adNextList = nextObj;
        adView = new AdView(context, adId, AdSize.BANNER_HEIGHT_50);
        banner_container.addView(adView);
    }

    @Override
    public void loadAds() {
        AdListener adListener = new AdListener() {


            @Override
            public void onError(Ad ad, AdError error) {
                boolean isNext = adSpaceList.getNextAdEnable();
                // Falls back only for codes 1000 to 2100 inclusive, and only when the current
                // platform has next-ad enabled and a next platform was given. In that case the
                // listener gets no Facebook error, only the fallback's outcome.
                if ((error.getErrorCode() >= 1000 && error.getErrorCode() <= 2100) && isNext
                        && adNextList != null) {
                    buildNextAd();
                } else {
                    if (listener != null) {
                        listener.onError(error.getErrorCode(), null);
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null) {
                    listener.onAdLoaded(null);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public void buildNextAd() {
        // The fallback shares the container and listener; its loadAds clears the container, which
        // removes the Facebook view.
        nextObject = new TAdmobBanner(adViewContext, banner_container, adNextList,adNextList.getPlatformId(), listener);
        nextObject.loadAds();
    }

    @Override
    public void destoryAd() {
        if (nextObject != null) {
            nextObject.destoryAd();
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }
}
