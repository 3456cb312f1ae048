/*
 * Wraps AdMob's rewarded video as a TBaseInterstitial. loadAds installs a listener and requests
 * the ad for mAdId. The callbacks record a load, stamp mLastLoadTime when a reward is earned, and
 * forward load, show, close, reward and error events to the InterstitialListener. FBRewarded
 * builds one of these as its fallback with its own listener, so those events reach the same
 * caller.
 */
package com.valdalor.elfnovel.ads.interstitial;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Calendar;

/**
 * AdMob rewarded video; mIsLoadSuccess is set when the rewarded ad finishes loading.
 */
public class AdmobRewarded  extends TBaseInterstitial{
    private RewardedVideoAd mInterstitialAd;

    public AdmobRewarded(Context context, TAdPLatform adSpaceList, String mAdId, int laytype, InterstitialListener listener) {
        super(context, adSpaceList, mAdId, laytype, listener);
        // MobileAds returns a singleton, so every AdmobRewarded shares one ad object and one
        // listener slot, and the latest loadAds call wins.
        mInterstitialAd = MobileAds.getRewardedVideoAdInstance(context);
    }

    @Override
    public void destoryAd() {
        listener = null;
        mIsLoadSuccess = false;
        mLastLoadTime = 0L;
        mLoadStartTime = 0L;
        // Only the reference is dropped; the shared SDK object is not destroyed.
        mInterstitialAd = null;
    }

    @Override
    public boolean isTimeEnable(long time) {
        return isExpire(time);
    }

    @Override
    public void loadAds() {
        super.loadAds();
        if (mInterstitialAd == null) return;
        try {
            mInterstitialAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    mIsLoadSuccess = true;
                    if (listener != null) listener.onAdLoaded(AdmobRewarded.this);
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    if (listener != null) listener.onShow();
                }

                @Override
                public void onRewardedVideoStarted() {
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (listener != null) listener.onClosed();
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // The time is stamped when the reward is granted, not when the ad loads, so
                    // isExpire-based timing counts from the last earned reward.
                    mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                    if (listener != null) listener.onRewarded(AdmobRewarded.this);

                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    if (listener != null) listener.onError(i,AdmobRewarded.this);
                }

                @Override
                public void onRewardedVideoCompleted() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the interstitial, the unit id is passed at load time, because the shared instance
        // is not tied to one unit.
        if(mInterstitialAd != null)
        mInterstitialAd.loadAd(mAdId, new AdRequest.Builder().build());
    }

    @Override
    public void showAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
