package ads.loader;

import android.app.Activity;
import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Calendar;

import app.util.Logger;
import app.util.StringDecoder;

/**
 * Facebook Interstitial Ad 平台
 */
public class FacebookInterstitialAd extends BaseAdPlatform {
    private final String logTag = StringDecoder.decode("","");
    private InterstitialAd interstitialAd;
    protected BaseAdPlatform subAdPlatform = null;
    protected TAdPLatform fallbackPlatform; // 加载出错时使用的备用广告平台

    public FacebookInterstitialAd(Context context, Activity activity, TAdPLatform platform,
                                  TAdPLatform fallbackPlatform,
                                  String platformId, int type, AdLoadListener listener){
        super(context, activity, platform, platformId, type, listener);
        this.fallbackPlatform = fallbackPlatform;
        Logger.logTagged(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        interstitialAd = new InterstitialAd(context, platformId);
    }

    @Override
    public void reset() {
        listener = null;
        loaded = false;
        lastLoadTime = 0;
        lastRequestTime = 0;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (subAdPlatform != null) {
            subAdPlatform.reset();
        }
    }

    @Override
    public boolean isIntervalElapsed(long forceIntervalSeconds) {
        boolean intervalElapsed = super.isIntervalElapsed(forceIntervalSeconds);
        // 已有未失效的广告时不需要重新加载
        if (interstitialAd != null && !interstitialAd.isAdInvalidated()) {
            return false;
        }
        return intervalElapsed;
    }

    @Override
    public boolean isLoaded() {
        if (subAdPlatform != null && subAdPlatform.isLoaded()) {
            return true;
        }
        return loaded;
    }

    @Override
    public void markRequestTime() {
        super.markRequestTime();
        if (interstitialAd == null) return;
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // 广告显示记录
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                if(listener != null)listener.onAdShown();
                if (listener != null)listener.onAdDisplayed(FacebookInterstitialAd.this);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if(listener != null)listener.onAdDismissed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Logger.logTagged(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adError.getErrorCode());
                boolean hasSubAd = adPlatform.getNextAdEnable() && fallbackPlatform != null;
                if (adError.getErrorCode() >= 1000 && adError.getErrorCode() <= 2100 && hasSubAd) {//加载出错后，备用广告的重新加载
                    loadSubPlatform();
                } else {
                    scheduleRetry();
                    // 加载失败后通知上层
                    if (listener != null) {
                        listener.onAdError(adError.getErrorCode(), FacebookInterstitialAd.this);
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Logger.logTagged(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                lastLoadTime = Calendar.getInstance().getTimeInMillis();
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(FacebookInterstitialAd.this);
                }
            }
        };
        if (interstitialAd != null) {
            InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener)
                    .build();
            interstitialAd.loadAd(interstitialLoadAdConfig);
        }
    }

    @Override
    public void show() {
        if (!loaded && subAdPlatform != null && subAdPlatform.isLoaded()) {
            subAdPlatform.show();
            return;
        }
        // Check if interstitialAd has loaded
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.show();
        }
    }


    /**
     * 加载备用广告
     */
    public void loadSubPlatform(){
        String layoutType = fallbackPlatform.getLayoutType();
        if (layoutType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            subAdPlatform = new BannerAdPlatform(context, activity, fallbackPlatform, fallbackPlatform.getPlatformId(), type, listener);
        } else if (layoutType.equalsIgnoreCase(StringDecoder.decode("",""))) {
            subAdPlatform = new NativeAdPlatform(context, activity, fallbackPlatform, fallbackPlatform.getPlatformId(), type, listener);
        }
        if (subAdPlatform != null) subAdPlatform.markRequestTime();
    }
}
