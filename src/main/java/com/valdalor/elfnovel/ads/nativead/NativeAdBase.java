/*
 * Base state and factory for native ad instances of one ad space. createAds picks a platform from
 * the ad space's list and builds a FbNative or an AdmobNative. Subclasses override loadAds,
 * inflateAds and destoryAd, while this class keeps the load timestamps and derives expiry from the
 * platform's interval. mLastLoadTime, set by subclasses on success, drives isExpire and
 * resetLastTime.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.utils.LogUtils;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class NativeAdBase {
    protected Context adViewContext;
    protected TAdSpaceList adSpaceList;
    protected int layoutType = 0;
    protected boolean mIsLoadSuccess = false;  //是否加载成功
    protected long mLoadStartTime = 0;
    protected long mLastLoadTime = 0;
    /**
     * A value of 2 makes getCacheTime read platform index 1; any other value reads index 0.
     */
    protected int dataFrom = 0;
    /**
     * Starts at 4, the value FbNative's destoryAd also sets; FbNative moves it through 0 to 3
     * while loading.
     */
    protected int loadState = 4;
    protected IAdsCallBackListener listener = null;
    /**
     * Fallback native built by a subclass when its own load fails; null until then.
     */
    protected NativeAdBase mNextNative = null;

    public NativeAdBase(Context context, TAdSpaceList node, int layot, IAdsCallBackListener lsitener) {
        adViewContext = context;
        adSpaceList = node;
        listener = lsitener;
        layoutType = layot;
    }

    //创建广告
    public static NativeAdBase createAds(Context context, TAdSpaceList node, IAdsCallBackListener lsitener) {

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
        NativeAdBase adData = null;

        // With two platforms, index 0 always becomes a FbNative and index 1 an AdmobNative,
        // whatever their ad types.
        if (list.size() == 2) {
            Random rand = new Random();
            int randNum = rand.nextInt(100);
            int rate1 = list.get(0).getPlatformProportion();
            LogUtils.d("TNativeAdModel", "=====Radom " + randNum + ", Rate: " + rate1);
            // randNum is 0..99 and rate1 is index 0's share in percent. For example, with rate1
            // 30, randNum 0..29 builds FbNative and 30..99 builds AdmobNative. rate1 0 always
            // picks index 1, and rate1 100 always picks index 0. If index 1 has proportion 0, that
            // branch returns null instead.
            if ((randNum >= rate1 && rate1 != 100) || rate1 == 0) {
                //显示admob
                adId = list.get(1).getPlatformId();
                if (list.get(1).getPlatformProportion() == 0) {
                    return null;
                }
                int adlayot = NativeAdBase.getLayoutType(node, 1);
                LogUtils.d("TNativeAdModel", "===== inside AdmobNative ======");
                adData = new AdmobNative(context, adlayot, node, adId, lsitener);
            } else {
                //显示fb
                adId = list.get(0).getPlatformId();
                int adlayot = NativeAdBase.getLayoutType(node, 0);
                adData = new FbNative(context, adlayot, node, adId, lsitener);
                LogUtils.d("TNativeAdModel", "===== inside FbNative ======");

            }
        } else if (list.size() == 1) {
            int rate1 = list.get(0).getPlatformProportion();
            int adlayot = NativeAdBase.getLayoutType(node, 0);
            if (rate1 == 0) {
                return null;
            }
            int ads_from = getAdsType(node, 0);
            if (ads_from == 1) {
                adId = list.get(0).getPlatformId();
                adData = new FbNative(context, adlayot, node, adId, lsitener);
            } else if (ads_from == 3) {
                adId = list.get(0).getPlatformId();
                adData = new AdmobNative(context, adlayot, node, adId, lsitener);
            }
        }
        return adData;
    }

    /**
     * Maps the layout string case-insensitively: native 0, middleNative 1, banner 2, lagerNative
     * 3; any other string gives 0.
     */
    public static int getLayoutType(TAdSpaceList node, int index) {
        List<TAdPLatform> list = node.getAdPlatforms();
        String type = list.get(index).getLayoutType();
        int layout = 0;
        if (type.equalsIgnoreCase("native")) {
            layout = 0;
        } else if (type.equalsIgnoreCase("middleNative")) {
            layout = 1;
        } else if (type.equalsIgnoreCase("banner")) {
            layout = 2;
        }
        else if (type.equalsIgnoreCase("lagerNative")) {
            layout = 3;
        }
        return layout;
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

    public long getLoadStartTime() {
        return mLoadStartTime;
    }

    /**
     * Moves mLastLoadTime back so that expiry comes 10 s from now; with a 60 s interval it becomes
     * now minus 50 s.
     */
    public void resetLastTime() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        mLastLoadTime = curTime - (getCacheTime() - 10 * 1000);
    }

    /**
     * Age expiry resets mLastLoadTime to now, so this returns true at most once per elapsed
     * interval.
     */
    public boolean isExpire() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        if ((curTime - mLastLoadTime) > getCacheTime()) {
            mLastLoadTime = curTime;
            return true;
        }
        return false;
    }

    /**
     * Platform intervals are in seconds; for example, 30 gives 30000 ms.
     */
    public long getCacheTime() {
        TAdPLatform data = adSpaceList.getAdPlatforms().get(dataFrom == 2 ? 1 : 0);
        return data.getPlatformIntervals() * 1000L;
    }

    public void loadAds() {
        //实现加载数据
        mLoadStartTime = System.currentTimeMillis();
    }

    public boolean isLoadSuccess() {
        return mIsLoadSuccess;
    }

    public void inflateAds(NativeAdLayout adFramLayout, ViewGroup nativeContainer, TemplateView template) {

    }

    public void destoryAd() {

    }
}
