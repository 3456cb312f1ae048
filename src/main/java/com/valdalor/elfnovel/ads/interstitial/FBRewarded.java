/*
 * Wraps a Facebook rewarded video as a TBaseInterstitial, with an AdMob rewarded fallback. loadAds
 * requests the Facebook ad. On qualifying errors, when the platform allows it, buildNextAd creates
 * and loads an AdmobRewarded for adNextList that uses the same listener. showAd and isLoadSuccess
 * prefer that fallback once it has loaded, and destoryAd tears down both ads.
 */
package com.valdalor.elfnovel.ads.interstitial;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.utils.LogUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.Calendar;

public class FBRewarded extends TBaseInterstitial{
    private RewardedVideoAd mInterstitialAd;
    protected TAdPLatform adNextList; // fallback platform used when the Facebook load fails
    /**
     * Stays null until buildNextAd runs after a qualifying Facebook error.
     */
    protected AdmobRewarded nextObject = null;

    public FBRewarded(Context context, TAdPLatform adSpaceList, TAdPLatform nextList, String mAdId, int laytype, InterstitialListener listener) {
        super(context, adSpaceList, mAdId, laytype, listener);
        this.adNextList = nextList;
        LogUtils.d("NativeAdModel", "Ads RewardedVideoAd Fb");
        mInterstitialAd = new RewardedVideoAd(context, mAdId);

    }

    @Override
    public void destoryAd() {
        listener = null;
        mIsLoadSuccess = false;
        mLastLoadTime = 0L;
        mLoadStartTime = 0L;
        // The Facebook ad is destroyed through its SDK, not just dereferenced.
        if(mInterstitialAd != null){
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }

        if (nextObject != null) {
            nextObject.destoryAd();
        }
    }

    @Override
    public boolean isTimeEnable(long time) {
        return isExpire(time);
    }

    @Override
    public void loadAds() {
        super.loadAds();
        if (mInterstitialAd == null) return;
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                LogUtils.d("NativeAdModel", "FB RewardedVideoAd onAdFailedToLoad: " + adError.getErrorCode());
                boolean is4Filure = adSpaceList.getNextAdEnable();
                // error codes 1000..2100 switch to the fallback platform when enabled
                if (adError.getErrorCode() >= 1000 && adError.getErrorCode() <= 2100 && is4Filure) {
                    // The caller then hears from the AdMob ad instead of getting this error. For
                    // example, code 1001 with the fallback enabled builds the AdMob ad, while code
                    // 2200, or any code with the fallback disabled, resets the time and reports
                    // the error.
                    buildNextAd();
                } else {
                    resetLastTime();
                    if (listener != null) listener.onError(adError.getErrorCode(),FBRewarded.this);
                }
            }
            @Override
            public void onAdLoaded(Ad ad) {
                LogUtils.d("NativeAdModel", "FB RewardedVideoAd onAdLoaded");
                // Success goes only to the listener; showAd later checks the Facebook ad's
                // readiness through isAdLoaded.
                if (listener != null) listener.onAdLoaded(FBRewarded.this);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoClosed() {
            }

            @Override
            public void onRewardedVideoCompleted() {

                // The time is stamped when the video completes, which is also when the reward is
                // reported.
                mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                if (listener != null) listener.onRewarded(FBRewarded.this);
            }
        };
        if(mInterstitialAd != null)
        mInterstitialAd.loadAd(
                mInterstitialAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());

    }

    @Override
    public void showAd() {
        // The fallback takes priority only while this object's flag is false and the AdMob ad has
        // loaded.
        if((!mIsLoadSuccess) ) {
            if(nextObject != null && nextObject.isLoadSuccess()) {
                nextObject.showAd();
                return;
            }
        }
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()){
            // An invalidated ad is skipped and no callback reports it.
            if(mInterstitialAd.isAdInvalidated()){
                return;
            }
            mInterstitialAd.show();
        }
    }

    @Override
    public boolean isLoadSuccess() {
        // Reports loaded if either the fallback or this object's own flag says so.
        if(nextObject != null && nextObject.isLoadSuccess()) return true;
        return mIsLoadSuccess;
    }

    public void buildNextAd() {
        // Uses adNextList's platform id as the AdMob unit id and passes the listener held at this
        // moment.
        nextObject = new AdmobRewarded(adViewContext, adNextList, adNextList.getPlatformId(), layoutType, listener);
        nextObject.loadAds();
    }

}
