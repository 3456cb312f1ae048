/*
 * Loads one Facebook native ad for an ad space and renders it into a NativeAdLayout, falling back
 * to an AdMob native when loading fails. loadAds starts the request, and its callbacks update
 * loadState and mIsLoadSuccess and report to the shared IAdsCallBackListener. On certain errors,
 * createNextNative builds and loads the fallback held in mNextNative. isLoadSuccess and inflateAds
 * prefer the Facebook ad and use the fallback only when the Facebook load did not succeed, and
 * destoryAd releases both.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.AppContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.ads.nativetemplates.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FbNative extends NativeAdBase {

    private NativeAd fbNativeAd;
    private String fbId;

    public FbNative(Context adviewContext, int layoutType, TAdSpaceList adSpaceNode, String adId, IAdsCallBackListener lsitener) {
        super(adviewContext, adSpaceNode, layoutType, lsitener);
        fbId = adId;
        LogUtils.d("TNativeAdModel", " Create FbNative, id-->>" + fbId);
        //创建广告
        dataFrom = 1;
        // The NativeAd is created once per instance, and nothing is requested until loadAds runs;
        // loadState 0 marks that state. dataFrom is set to 1 just above, so getCacheTime reads the
        // interval of platform index 0.
        fbNativeAd = new NativeAd(adviewContext, adId);
        loadState = 0;

    }

    /**
     * Called from onAdLoaded: marks success and reports this instance, not the fallback, to the
     * listener.
     */
    public void nextAdViewLoad() {
        mIsLoadSuccess = true;
        if (listener != null) {
            listener.adviewLoad(this);
        }
    }

    /**
     * Called from onError before the fallback is tried, so the listener sees the Facebook failure
     * even if the AdMob fallback later succeeds.
     */
    public void nextAdviewLoadError(int errorCode) {
        mIsLoadSuccess = false;
        if (listener != null) {
            listener.adviewLoadError(this, errorCode);
        }
    }

    /**
     * Builds the AdMob fallback from platform index 1 only when the ad space lists at least two
     * platforms and index 0 has next-ad enabled; otherwise it returns without loading anything.
     * Once built, mNextNative is kept, so a later call reloads the same fallback, which reports to
     * this same listener.
     */
    public void createNextNative() {
        if (mNextNative == null) {
            List<TAdPLatform> list = adSpaceList.getAdPlatforms();
            if (list == null) {
                return;
            }
            if (list.size() == 1) {
                return;
            }
            if (list.get(0).getNextAdEnable()) {
                String adId = list.get(1).getPlatformId();
                int layot = NativeAdBase.getLayoutType(adSpaceList, 1);
                mNextNative = new AdmobNextNative(adViewContext, layot, adSpaceList, adId, listener);
            } else {
                return;
            }
        }
        mNextNative.loadAds();
    }

    /**
     * Expired if the SDK invalidated the ad, or if more than getCacheTime() ms passed since
     * mLastLoadTime. Age expiry also resets mLastLoadTime to now. For example, with a 60 s
     * interval and a load 61 s ago, the first call returns true and an immediate second call
     * returns false.
     */
    @Override
    public boolean isExpire() {
        if (fbNativeAd != null && fbNativeAd.isAdInvalidated()) {
            return true;
        }
        long curTime = Calendar.getInstance().getTimeInMillis();
        if ((curTime - mLastLoadTime) > getCacheTime()) {
            mLastLoadTime = curTime;
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoadSuccess() {
        //admob下一级
        if (mNextNative != null && mNextNative.isLoadSuccess()) {
            return true;
        }
        return mIsLoadSuccess;
    }

    /**
     * Shows the Facebook ad if it loaded, otherwise the loaded fallback, otherwise hides the
     * container. layoutType 2 has no layout here, so nothing is added for it.
     */
    @Override
    public void inflateAds(NativeAdLayout adFramLayout, ViewGroup nativeContainer, TemplateView template) {
        // When the Facebook load failed, rendering goes to the fallback if it has loaded; if
        // neither loaded, the container is hidden below.
        if (!mIsLoadSuccess) {
            if (mNextNative != null && mNextNative.isLoadSuccess()) {
                mNextNative.inflateAds(adFramLayout, nativeContainer, template);
                return;
            }
        }
        if (!mIsLoadSuccess) {
            if (nativeContainer != null) {
                nativeContainer.setVisibility(View.GONE);
            }
            return;
        }

        if (fbNativeAd != null && fbNativeAd.isAdInvalidated()) {
            return;
        }
        fbNativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(adViewContext);
        View adView = null;
        // layoutType comes from getLayoutType: native (0), middleNative (1) and lagerNative (3)
        // each pick their own layout.
        if (layoutType == 0) {
            adView = inflater.inflate(R.layout.fb_native_ad_layout, adFramLayout, false);
        }
        else if (layoutType == 1) {
            adView = inflater.inflate(R.layout.fb_native_banner_ad_layout, adFramLayout, false);
        } else if (layoutType == 3) {
            adView = inflater.inflate(R.layout.fb_native_large_ad_layout, adFramLayout, false);
        }
        if (adView == null) {
            return;
        }
        adFramLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        //边框 广告标识
        AdOptionsView adOptionsView = new AdOptionsView(adViewContext, fbNativeAd, adFramLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // A missing advertiser name hides the container and ad layout; otherwise both are shown
        // with a transparent background. The text fields below are filled in either case.
        if (fbNativeAd == null || fbNativeAd.getAdvertiserName() == null) {

            if (nativeContainer != null) {
                nativeContainer.setVisibility(View.GONE);
            }
            if (nativeContainer != null) {
                adFramLayout.setVisibility(View.GONE);
            }
        } else {

            if (nativeContainer != null) {
                nativeContainer.setVisibility(View.VISIBLE);
                nativeContainer.setBackgroundColor(Color.parseColor("#00000000"));
            }
            if (nativeContainer != null) {
                adFramLayout.setVisibility(View.VISIBLE);
            }
        }

        // Set the Text.
        if (nativeAdTitle != null) {
            nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        }
        if (nativeAdBody != null) {
            nativeAdBody.setText(fbNativeAd.getAdBodyText());
        }
        if (nativeAdSocialContext != null) {
            nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        }
        if (nativeAdCallToAction != null) {
            nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        }
        if (nativeAdCallToAction != null) {
            nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        }

        if (sponsoredLabel != null) {
            sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());
        }

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is passed as clickable; the media and icon views are
        // passed to registration separately.
        clickableViews.add(nativeAdCallToAction);

        // Register the CTA button to listen for clicks.
        try {
            // Exceptions from registration are printed and not rethrown, so inflateAds still
            // returns normally.
            fbNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadAds() {
        // super.loadAds records mLoadStartTime even when the network check below stops the
        // request.
        super.loadAds();
        if (!AppContext.isNetworkAvailable(this.adViewContext)) {
            LogUtils.d("TNativeAdModel", "no network not loadAds");
            return;
        }
        // loadState 1 marks a request in flight; the callbacks move it to 2 on success or 3 on
        // error.
        loadState = 1;
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                LogUtils.d("TNativeAdModel", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                LogUtils.d("TNativeAdModel", " onError code: " + error.getErrorCode());

                // Only codes from 1000 to 2100 inclusive trigger the fallback, and only if this ad
                // had not already loaded (loadState 2). For example, code 1001 on a fresh load
                // reports the error and starts the AdMob fallback, while code 3001 only sets
                // loadState to 3.
                if (error.getErrorCode() >= 1000 && error.getErrorCode() <= 2100 &&
                        loadState != 2) {
                    nextAdviewLoadError(error.getErrorCode());
                    createNextNative();
                }
                loadState = 3;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only this instance's own NativeAd counts as loaded; any other ad starts the
                // fallback instead. Success stamps mLastLoadTime, which isExpire measures against.
                if (fbNativeAd != null && fbNativeAd == ad) {
                    loadState = 2;
                    mLastLoadTime = Calendar.getInstance().getTimeInMillis();
                    nextAdViewLoad();
                } else {
                    createNextNative();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                LogUtils.d("TNativeAdModel", " onAdClicked, id-->>" + fbId);
                if (listener != null) {
                    listener.adviewClick(FbNative.this);
                } else {
                    LogUtils.d("TNativeAdModel", "onAdClicked,listener==null");
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                LogUtils.d("TNativeAdModel", " onLoggingImpression, id-->>" + fbId);
            }
        };

        fbNativeAd.loadAd(
                fbNativeAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Clears the listener first so no callback arrives after destruction. The fallback native is
     * destroyed as well.
     */
    @Override
    public void destoryAd() {
        listener = null;
        loadState = 4;
        mIsLoadSuccess = false;
        // Zeroed timestamps make the age check in isExpire report expiry on its next call.
        mLastLoadTime = 0;
        mLoadStartTime = 0;
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        if (mNextNative != null) {
            mNextNative.destoryAd();
            mNextNative = null;
        }
    }
}
