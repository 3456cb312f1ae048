/*
 * Wraps the AdMob rewarded video instance taken in the constructor as a BaseAdPlatform.
 * markRequestTime must run before show: it records the request through the base class, installs a
 * listener that maps each SDK event onto the AdLoadListener and the shared loaded and lastLoadTime
 * fields, then starts the load under platformId. Once reset has run the ad instance is null, so
 * later markRequestTime and show calls return without doing anything.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Calendar;

/**
 * AdMob 激励视频平台（布局类型 1），也是 Facebook 广告的备用广告
 */
public class BannerAdPlatform extends BaseAdPlatform {
    private RewardedVideoAd rewardedVideoAd;

    public BannerAdPlatform(Context context, Activity activity, TAdPLatform platform, String platformId, int type, AdLoadListener listener) {
        super(context, activity, platform, platformId, type, listener);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    }

    @Override
    public void reset() {
        // The listener is dropped together with the ad, and every callback checks it for null, so
        // SDK events that arrive after reset reach nobody.
        listener = null;
        loaded = false;
        lastLoadTime = 0;
        lastRequestTime = 0;
        rewardedVideoAd = null;
    }

    @Override
    public void markRequestTime() {
        super.markRequestTime();
        if (rewardedVideoAd == null) return;
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // loaded is set here and cleared on open or on load failure, so it is true only
                // between a successful load and the video being opened.
                loaded = true;
                if (listener != null) listener.onAdLoaded(BannerAdPlatform.this);
            }

            @Override
            public void onRewardedVideoAdOpened() {
                loaded = false;
                if (listener != null) listener.onAdShown();
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                if (listener != null) listener.onAdDismissed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // 只有获得奖励时才记录时间
                lastLoadTime = Calendar.getInstance().getTimeInMillis();
                // onAdDisplayed comes only with the reward. A video closed early produces
                // onAdShown and onAdDismissed but no onAdDisplayed.
                if (listener != null) listener.onAdDisplayed(BannerAdPlatform.this);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                loaded = false;
                // loaded is cleared and scheduleRetry runs before the listener hears of the error,
                // so the listener sees the platform already marked as not loaded.
                scheduleRetry();
                if (listener != null) listener.onAdError(errorCode, BannerAdPlatform.this);
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        rewardedVideoAd.loadAd(platformId, new AdRequest.Builder().build());
    }

    @Override
    public void show() {
        // When no ad is loaded, show does nothing and no callback tells the caller so.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }
}
