/*
 * Wraps a Facebook SDK interstitial so it fits the TBaseInterstitial contract used by
 * TBaseInterstitial.createAds. The constructor creates the SDK ad object, and loadAds registers a
 * listener that forwards SDK events to the InterstitialListener. On certain load errors,
 * buildNextAd builds a fallback Admob ad from the second platform entry and stores it in
 * nextObject. showAd, isLoadSuccess and destoryAd all check or cascade into that fallback, which
 * shares the same listener and is torn down with this object.
 */
package com.valdalor.elfnovel.ads.interstitial;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.utils.LogUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Calendar;

public class FbInterstitial extends TBaseInterstitial {
    private InterstitialAd mInterstitialAd;
    /**
     * Second platform entry, read only by buildNextAd to choose and configure the fallback;
     * createAds passes null when only one platform is configured.
     */
    protected TAdPLatform adNextList;
    /**
     * Fallback ad; it stays null until buildNextAd runs after a qualifying load error.
     */
    protected TBaseInterstitial nextObject = null;

    public FbInterstitial(Context context, TAdPLatform adSpaceList,
                          TAdPLatform adNextList,
                          String firsAdId, int layoutType,
                          InterstitialListener listener) {
        super(context, adSpaceList, firsAdId, layoutType, listener);
        this.adNextList = adNextList;

        LogUtils.d("NativeAdModel", "Ads create Fb");
        // firsAdId is the placement id of the first platform entry; nothing is requested until
        // loadAds is called.
        mInterstitialAd = new InterstitialAd(context, firsAdId);

    }
    @Override
    public void showAd() {
        // The fallback is shown only when this ad has not loaded and the fallback reports success;
        // otherwise control falls through to the SDK ad.
        if (!mIsLoadSuccess) {

            if (nextObject != null && nextObject.isLoadSuccess()) {
                nextObject.showAd();
                return;
            }
        }

        if ( mInterstitialAd != null && mInterstitialAd.isAdLoaded()){
            // An invalidated ad is skipped with no listener callback, so the caller sees nothing
            // shown.
            if (mInterstitialAd.isAdInvalidated()) {
                // Ad has been expired
                return;
            }
            mInterstitialAd.show();
        }

    }

    @Override
    public void loadAds() {
        // Records mLoadStartTime through the base class before the request is issued.
        super.loadAds();
        if (mInterstitialAd == null) return;
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
               if (listener != null) listener.onShow();
                // onRewarded fires on display together with onShow, so listeners get both as soon
                // as the ad appears.
                if (listener != null) listener.onRewarded(FbInterstitial.this);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
               if (listener != null) listener.onClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                LogUtils.d("NativeAdModel", "FB onAdFailedToLoad: "+adError.getErrorCode());

                boolean nextIsEnable = adSpaceList.getNextAdEnable();
                // Codes 1000 to 2100 inclusive trigger the fallback, but only when the current
                // entry enables it. For example, code 1001 with next enabled builds the fallback,
                // while code 3001 or a disabled next goes to onError. The fallback gets the same
                // listener, so its own result reaches the caller instead.
                if (adError.getErrorCode() >= 1000 && adError.getErrorCode() <= 2100
                        && nextIsEnable) {
                    buildNextAd();
                } else {
                    // Backdates mLastLoadTime so that the base isExpire reports expiry about ten
                    // seconds later, letting a retry happen soon instead of after the full
                    // interval.
                    resetLastTime();
                    if (listener != null) listener.onError(adError.getErrorCode(), FbInterstitial.this);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                LogUtils.d("NativeAdModel", "FB onAdLoaded");
                // Stamps the load time used by isExpire; mIsLoadSuccess is left untouched here.
                mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                if (listener != null) listener.onAdLoaded(FbInterstitial.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                if (listener != null) listener.onClickAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(
                    mInterstitialAd.buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build());
        }
    }

    @Override
    public boolean isExpire(long timerSecond) {
        boolean isExpiredTime = super.isExpire(timerSecond);
        // While the SDK ad object exists and is not invalidated, this never reports expiry,
        // however much time has passed; the time check decides only once the object is null or
        // invalidated.
        if (mInterstitialAd!= null && !mInterstitialAd.isAdInvalidated()) return false;
        return isExpiredTime;
    }

    @Override
    public void destoryAd() {
        // The listener is cleared first, so this object's SDK callbacks become no-ops during and
        // after teardown; the fallback is destroyed as well.
        listener = null;
        mIsLoadSuccess = false;
        mLastLoadTime = 0;
        mLoadStartTime = 0;
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }

        if (nextObject != null) {
            nextObject.destoryAd();
        }
    }

    @Override
    public boolean isLoadSuccess() {
        // Reports success if either the fallback or this ad has loaded, matching the choice made
        // in showAd.
        if (nextObject != null && nextObject.isLoadSuccess()) return true;
        return mIsLoadSuccess;
    }

    public void buildNextAd() {
        // The second entry's layout string picks the fallback: "reward" gives a rewarded Admob ad
        // and "interstitial" an interstitial one. Any other value leaves nextObject unchanged and
        // loads nothing. This object's layoutType is passed through, not the second entry's.
        String ads_type = adNextList.getLayoutType();
        if ( ads_type.equalsIgnoreCase("reward")) {
            nextObject = new AdmobRewarded(adViewContext, adNextList, adNextList.getPlatformId(),
                   layoutType,
                    listener);
        } else if (ads_type.equalsIgnoreCase("interstitial")) {
            nextObject = new AdmobInterstitial(adViewContext, adNextList, adNextList.getPlatformId(),
                    layoutType,
                    listener);
        }
        if (nextObject != null) nextObject.loadAds();
    }



}
