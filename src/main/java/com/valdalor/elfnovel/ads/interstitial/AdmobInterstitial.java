/*
 * Wraps an AdMob InterstitialAd as a TBaseInterstitial. The constructor creates the ad with the
 * given unit id, loadAds attaches a listener and requests an ad, and showAd shows it once the SDK
 * reports it loaded. The listener keeps the inherited mIsLoadSuccess and mLastLoadTime fields
 * current and forwards events to the InterstitialListener. After destoryAd nulls the ad, loadAds
 * and showAd do nothing.
 */
package com.valdalor.elfnovel.ads.interstitial;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.utils.LogUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class AdmobInterstitial extends TBaseInterstitial{
    private InterstitialAd mInterstitialAd;
    public AdmobInterstitial(Context context, TAdPLatform adSpaceList, String mAdId, int layoutType, InterstitialListener listener) {
        super(context, adSpaceList, mAdId, layoutType, listener);
        LogUtils.d("NativeAdModel", "Ads create Admob");
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(mAdId);
    }

    @Override
    public long getCacheTime() {
        // Multiplies the platform interval by 1000; for example, 1800 gives 1,800,000. Casting to
        // long first keeps large intervals from overflowing int.
        return ((long) adSpaceList.getPlatformIntervals() *1000);
    }

    @Override
    public void destoryAd() {
        listener = null;
        mIsLoadSuccess = false;
        mLastLoadTime = 0L;
        mLoadStartTime = 0L;
        mInterstitialAd = null;
    }

    @Override
    public void loadAds() {
        super.loadAds();
        if(mInterstitialAd == null) return;
        try {
            // Each load installs a fresh listener, which replaces the previous one.
            mInterstitialAd.setAdListener(new AdListener(){

                public void onAdImpression(){
                    super.onAdImpression();
                }

                public void onAdFailedToLoad(int errorCode){
                    super.onAdFailedToLoad(errorCode);
                    // A failed load clears the loaded flag and passes the error code along with
                    // this wrapper, so the caller can tell which ad failed.
                    mIsLoadSuccess = false;
                    LogUtils.d("NativeAdModel", "Admob onAdFailedToLoad: %d"+errorCode);
                    resetLastTime();
                    if(listener != null)
                    listener.onError(errorCode, AdmobInterstitial.this);
                }

                public void onAdLeftApplication(){
                    super.onAdLeftApplication();

                }

                public void onAdLoaded(){
                    super.onAdLoaded();
                    mIsLoadSuccess = true;
                    LogUtils.d("NativeAdModel", "ADMOB onAdLoaded");
                    mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                    if(listener != null) listener.onAdLoaded(AdmobInterstitial.this);
                }

                public void onAdOpened(){
                    super.onAdOpened();
                    // Opening uses up the loaded ad, so the flag is cleared and the open time is
                    // recorded. Both onShow and onRewarded fire, so an interstitial counts as
                    // rewarded as soon as it opens.
                    mIsLoadSuccess = false;
                    mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                    if(listener != null) listener.onShow();
                    if(listener != null) listener.onRewarded(AdmobInterstitial.this);
                }

                public void onAdClosed(){
                    super.onAdClosed();
                    mIsLoadSuccess = false;
                    if(listener != null) listener.onClosed();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(mInterstitialAd != null) mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showAd() {
        // When nothing is loaded, the call does nothing and no callback reports it.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
