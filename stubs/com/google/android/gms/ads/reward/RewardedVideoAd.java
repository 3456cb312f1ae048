// Stand-in for Google Mobile Ads' rewarded video (play-services-ads, pre-20 API), which no registry
// here serves: a load completes at once, and a shown ad plays to its end, reports its reward and
// closes at once.
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * The ad unit and request are ignored and the load never fails here; the real ad may report
     * onRewardedVideoAdFailedToLoad.
     */
    public void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest adRequest) {
        loaded = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener == null) return;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
