/*
 * Base state and factory for banner ads shown in a LinearLayout. createAds chooses between
 * TFBBanner and TAdmobBanner by the same percentage rule as NativeAdBase.createAds. It hands a
 * TFBBanner the second platform so that it can fall back to AdMob. Subclasses implement loadAds
 * and destoryAd.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.widget.LinearLayout;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.ads.interstitial.InterstitialListener;
import com.valdalor.elfnovel.utils.LogUtils;

import java.util.List;
import java.util.Random;

public class TBaseBanner {

    protected Context adViewContext;
    /**
     * Holds the single platform entry this banner was built for, not the whole ad space; TFBBanner
     * reads its next-ad flag.
     */
    protected TAdPLatform adSpaceList;
    protected InterstitialListener listener = null;
    protected String mAdId = null;
    protected LinearLayout banner_container = null;

    public TBaseBanner(Context context, LinearLayout banner_container, TAdPLatform node,String adId,InterstitialListener lsitener) {
        adViewContext = context;
        adSpaceList = node;
        listener = lsitener;
        mAdId = adId;
        this.banner_container = banner_container;
    }

    /**
     * Maps the ad type case-insensitively: fb 1, adx 2, admob 3, anything else 0.
     */
    public static int getAdsType(TAdSpaceList node, int index) {
        List<TAdPLatform> list = node.getAdPlatforms();
        String platten = list.get(index).getAdType();
        int ads_from = 0;
        if (platten.equalsIgnoreCase("fb")) {
            ads_from = 1;
        } else if (platten.equalsIgnoreCase("adx")) {
            ads_from = 2;
        } else if (platten.equalsIgnoreCase("admob")) {
            ads_from = 3;
        } else {
            ads_from = 0;
        }
        return ads_from;
    }

    //创建广告
    public static TBaseBanner createAds(Context context, LinearLayout banner_container, TAdSpaceList node, InterstitialListener lsitener) {

        if (node == null) {
            LogUtils.d("TNativeAdModel", "=====error, cacheNode null======");
            return null;
        }
        if (context == null) {
            LogUtils.d("TNativeAdModel", "=====error, adviewContext null======");
            return null;
        }
        List<TAdPLatform> list = node.getAdPlatforms();

        String adId;
        TBaseBanner ad = null;
        // Unlike NativeAdBase.createAds, a null platform list returns null here.
        if (list == null) {
            return null;
        }
        if (list.size() == 2) {
            Random rand = new Random();
            int randNum = rand.nextInt(100);
            int rate1 = list.get(0).getPlatformProportion();
            LogUtils.d("TNativeAdModel", "=====Radom " + randNum + ", Rate: " + rate1);
            // randNum 0..99 is compared with rate1, index 0's percent share. For example, with
            // rate1 70, randNum 0..69 gives TFBBanner and 70..99 gives TAdmobBanner. rate1 0
            // always takes the AdMob branch and rate1 100 never does. That branch returns null if
            // index 1's proportion is 0.
            if ((randNum >= rate1 && rate1 != 100) || rate1 == 0) {
                //显示admob
                adId = list.get(1).getPlatformId();
                if (list.get(1).getPlatformProportion() == 0) {
                    return null;
                }
                ad = new TAdmobBanner(context, banner_container, list.get(1), adId, lsitener);
            } else {
                //显示fb
                adId = list.get(0).getPlatformId();
                // The Facebook banner receives index 1 as its fallback platform.
                ad = new TFBBanner(context, banner_container, list.get(0),list.get(1), adId, lsitener);
                LogUtils.d("TNativeAdModel", "===== inside FbNative ======");
            }
        } else if (list.size() == 1) {
            int rate1 = list.get(0).getPlatformProportion();
            if (rate1 == 0) {
                return null;
            }
            int ads_from = getAdsType(node, 0);
            if (ads_from == 1) {
                adId = list.get(0).getPlatformId();
                ad = new TFBBanner(context, banner_container, list.get(0),null, adId, lsitener);
            } else if (ads_from == 3) {
                adId = list.get(0).getPlatformId();
                ad = new TAdmobBanner(context, banner_container, list.get(0), adId, lsitener);
            }
        }
        return ad;
    }

    // Implemented by the concrete banner classes.
    public void loadAds() {
        throw null;
    }

    public void destoryAd() {
        throw null;
    }
}
