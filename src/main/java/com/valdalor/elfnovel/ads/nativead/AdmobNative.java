/*
 * Loads one Google Mobile Ads unified native ad for a container and binds it into a native
 * template view. loadAds builds an AdLoader whose success and failure callbacks go through
 * nextAdViewLoad and nextAdviewLoadError. Those hooks update mIsLoadSuccess, notify the
 * IAdsCallBackListener, and are overridden by subclasses that report differently. inflateAds shows
 * the held ad only after a successful load, and destoryAd releases it and detaches the listener.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.AppContext;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.valdalor.elfnovel.R;

import java.util.Calendar;

public class AdmobNative extends NativeAdBase {
    /**
     * Ad unit id used for every request made by this instance.
     */
    protected String adxId;
    /**
     * The currently held native ad; each new load destroys and replaces it.
     */
    protected UnifiedNativeAd adNativeAd;
    public AdmobNative(Context viewContext, int containerHandler,
                       TAdSpaceList cacheNode,
                       String adid, IAdsCallBackListener listener) {
        super(viewContext,cacheNode,containerHandler,listener);
        this.adxId = adid;
        LogUtils.d("TNativeAdModel", " Create AdmobNative, id-->>"+adxId);
        dataFrom = 3;
    }

    /**
     * Success hook, called from the loader callback after adNativeAd and mLastLoadTime have been
     * set.
     */
    public void nextAdViewLoad() {
        mIsLoadSuccess = true;
        if (listener != null) {
            listener.adviewLoad(this);
        }
    }

    /**
     * Failure hook; it receives the SDK error code unchanged.
     */
    public void nextAdviewLoadError(int adnullreason) {
        mIsLoadSuccess = false;
        if (listener != null) {
            listener.adviewLoadError(this,adnullreason);
        }
    }

    @Override
    public void loadAds() {
        super.loadAds();
        // Without a network the request is skipped and no listener callback fires, so a caller
        // waiting on adviewLoad or adviewLoadError gets neither.
        if (!AppContext.isNetworkAvailable(adViewContext)) {
            LogUtils.d("TNativeAdModel", "no network not loadAds");
            return;
        }
        LogUtils.d("TNativeAdModel", " load AdmobNative, id-->>"+adxId);
        // Releases the previous ad before a new request, so only one native ad is held at a time.
        if (adNativeAd != null) adNativeAd.destroy();
        AdLoader.Builder builder = new AdLoader.Builder(this.adViewContext, adxId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Any ad still held is destroyed before the newly loaded one replaces it.
                if (adNativeAd != null) {
                    adNativeAd.destroy();
                }
                adNativeAd = unifiedNativeAd;
                mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                nextAdViewLoad();
            }
        });
        // Video creatives in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The switch only logs the known codes; every code, known or not, is then passed
                // on to the failure hook.
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                        LogUtils.d("TNativeAdModel", "ERROR_CODE_INTERNAL_ERROR "+errorCode);
                        break;
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        LogUtils.d("TNativeAdModel", "ERROR_CODE_NETWORK_ERROR "+errorCode);
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        LogUtils.d("TNativeAdModel", "ERROR_CODE_NO_FILL "+errorCode);
                        break;
                }
                LogUtils.d("TNativeAdModel", "ERROR_CODE--> "+errorCode);
                nextAdviewLoadError(errorCode);
            }
        }).build().loadAd(new AdRequest.Builder().build());




    }

    @Override
    public void inflateAds(NativeAdLayout nativeAdLayout,
                           ViewGroup loadingTextView, TemplateView template) {

        // Binding needs a held ad, the success flag and a template; if any is missing, the loading
        // container is hidden. If all three hold but loadingTextView is null, nothing changes.
        if (adNativeAd != null && mIsLoadSuccess && template != null){
            if (loadingTextView != null) {
                template.setVisibility(View.VISIBLE);
                // The template background is white from the app colour resource, matching the
                // container background set just below.
                ColorDrawable cd = new ColorDrawable(adViewContext.getResources().getColor(R.color.white));
                template.setStyles(new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(cd).build());
                template.setNativeAd(adNativeAd);
                loadingTextView.setVisibility(View.VISIBLE);
                loadingTextView.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        } else {
            if (loadingTextView != null) loadingTextView.setVisibility(View.GONE);
        }


    }

    @Override
    public void destoryAd() {

        // Clearing the listener first means a load callback arriving after teardown reaches no
        // listener.
        this.listener = null;
        loadState = 4;
        mIsLoadSuccess = false;
        mLastLoadTime = 0;
        mLoadStartTime = 0;
        if (adNativeAd != null) {
            adNativeAd.destroy();
            adNativeAd = null;
        }
    }


}
