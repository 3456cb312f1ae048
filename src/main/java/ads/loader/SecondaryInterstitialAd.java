/*
 * Loads a Facebook rewarded video. For load errors with codes 1000 to 2100 it can switch to an
 * AdMob rewarded platform built on fallbackPlatform. The fallback is a BannerAdPlatform that
 * shares this object's listener, so its events reach the caller directly and name the fallback as
 * their source. isLoaded is true when either ad is loaded, show uses the fallback only when the
 * Facebook ad is not loaded, and reset tears down both.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.Calendar;

/**
 * Facebook 激励视频平台（布局类型 1），加载出错时改用备用平台的 AdMob 激励视频
 */
public class SecondaryInterstitialAd extends BaseAdPlatform {
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Stays null until a qualifying error creates it; each later qualifying error replaces it with
     * a new platform.
     */
    protected BaseAdPlatform subAdPlatform = null;
    protected TAdPLatform fallbackPlatform; // 加载出错时使用的备用广告平台

    public SecondaryInterstitialAd(Context context, Activity activity, TAdPLatform platform,
                                   TAdPLatform fallbackPlatform,
                                   String platformId, int type, AdLoadListener listener) {
        super(context, activity, platform, platformId, type, listener);
        this.fallbackPlatform = fallbackPlatform;
        rewardedVideoAd = new RewardedVideoAd(context, platformId);
    }

    @Override
    public void reset() {
        listener = null;
        loaded = false;
        lastLoadTime = 0;
        lastRequestTime = 0;
        if (rewardedVideoAd != null) {
            // destroy releases the Facebook ad before the reference is dropped, and the null check
            // lets reset run twice without failing.
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        if (subAdPlatform != null) {
            subAdPlatform.reset();
        }
    }

    @Override
    public boolean isLoaded() {
        // A loaded fallback makes this platform report loaded even when its own video failed.
        if (subAdPlatform != null && subAdPlatform.isLoaded()) {
            return true;
        }
        return loaded;
    }

    @Override
    public void markRequestTime() {
        super.markRequestTime();
        if (rewardedVideoAd == null) return;
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The fallback needs both the platform's next-ad flag and a fallbackPlatform. For
                // example, error 1001 with both present builds the fallback, while 1001 without a
                // fallback, or error 2101 in any case, goes to the retry branch.
                boolean hasSubAd = adPlatform.getNextAdEnable() && fallbackPlatform != null;
                if (adError.getErrorCode() >= 1000 && adError.getErrorCode() <= 2100 && hasSubAd) {//加载出错后，备用广告的重新加载
                    // In this branch no onAdError is sent for the Facebook failure; the caller
                    // next hears from the fallback, which reports itself as the source.
                    subAdPlatform = new BannerAdPlatform(context, activity, fallbackPlatform, fallbackPlatform.getPlatformId(), type, listener);
                    subAdPlatform.markRequestTime();
                } else {
                    scheduleRetry();
                    if (listener != null) listener.onAdError(adError.getErrorCode(), SecondaryInterstitialAd.this);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded = true;
                if (listener != null) listener.onAdLoaded(SecondaryInterstitialAd.this);
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                if (listener != null) listener.onAdShown();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // 只有获得奖励时才记录时间
                loaded = false;
                lastLoadTime = Calendar.getInstance().getTimeInMillis();
                if (listener != null) listener.onAdDisplayed(SecondaryInterstitialAd.this);
            }

            @Override
            public void onRewardedVideoClosed() {
                if (listener != null) listener.onAdDismissed();
            }
        };
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoAdListener).build());
    }

    @Override
    public void show() {
        // When both ads are loaded the Facebook one wins, because the fallback is tried only while
        // loaded is false.
        if (!loaded && subAdPlatform != null && subAdPlatform.isLoaded()) {
            subAdPlatform.show();
            return;
        }
        // Besides being loaded, the Facebook ad must not have been invalidated by the SDK, or
        // nothing is shown.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
            rewardedVideoAd.show();
        }
    }
}
