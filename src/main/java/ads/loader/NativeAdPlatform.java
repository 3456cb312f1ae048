/*
 * Wraps an AdMob InterstitialAd whose unit id is fixed in the constructor, in the same shape as
 * the rewarded platform. markRequestTime records the request, attaches a fresh AdListener that
 * forwards SDK events to the AdLoadListener and updates loaded and lastLoadTime, then loads.
 * Unlike the rewarded platform, it stamps lastLoadTime both on load and on open, and it reports
 * onAdDisplayed as soon as the ad opens.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

/**
 * AdMob 插屏广告平台（布局类型 0），也是 FacebookInterstitialAd 的备用广告
 */
public class NativeAdPlatform extends BaseAdPlatform {
    private InterstitialAd interstitialAd;

    public NativeAdPlatform(Context context, Activity activity, TAdPLatform platform, String platformId, int type, AdLoadListener listener) {
        super(context, activity, platform, platformId, type, listener);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(platformId);
    }

    @Override
    public void reset() {
        listener = null;
        loaded = false;
        lastLoadTime = 0;
        lastRequestTime = 0;
        // With the ad set to null, markRequestTime and show return early, so the object cannot
        // serve ads again after reset.
        interstitialAd = null;
    }

    @Override
    public void markRequestTime() {
        super.markRequestTime();
        if (interstitialAd == null) return;
        // A new listener is attached on each request and replaces the one set by the previous
        // call.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                lastLoadTime = Calendar.getInstance().getTimeInMillis();
                if (listener != null) listener.onAdLoaded(NativeAdPlatform.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loaded = false;
                scheduleRetry();
                if (listener != null) listener.onAdError(errorCode, NativeAdPlatform.this);
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onAdOpened() {
                // 打开即消耗广告
                loaded = false;
                lastLoadTime = Calendar.getInstance().getTimeInMillis();
                if (listener != null) listener.onAdShown();
                // Both callbacks fire on open, onAdShown first, because an interstitial has no
                // reward step to wait for.
                if (listener != null) listener.onAdDisplayed(NativeAdPlatform.this);
            }

            @Override
            public void onAdClosed() {
                if (listener != null) listener.onAdDismissed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void show() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
