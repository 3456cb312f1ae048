package com.valdalor.elfnovel.ads.interstitial;

/**
 * Callbacks through which an interstitial or rewarded ad wrapper reports load, display, close,
 * reward, click and error events.
 */
public interface InterstitialListener {
    void onAdLoaded(TBaseInterstitial ads);
    void onShow();
    void onClosed();
    void onRewarded(TBaseInterstitial ads);
    void onClickAd();
    void onError(int errorCode, TBaseInterstitial ads);
}
