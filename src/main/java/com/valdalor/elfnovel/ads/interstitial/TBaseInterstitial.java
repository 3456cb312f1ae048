/*
 * Base class and factory for full-screen ads. createAds reads the platform entries of an ad-space
 * node and picks which SDK wrapper to build. Subclasses override loadAds, showAd, destoryAd and
 * isLoadSuccess while reusing the timing fields held here. Load timestamps and the platform
 * interval drive isExpire, which callers reach through isTimeEnable to decide whether a cached ad
 * is stale.
 */
package com.valdalor.elfnovel.ads.interstitial;

import android.content.Context;

import com.valdalor.elfnovel.ads.TAdPLatform;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.utils.LogUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class TBaseInterstitial {
    private static final String TAG = TBaseInterstitial.class.getName();
    protected Context adViewContext;
    protected TAdPLatform adSpaceList;
    /**
     * Subclasses set and clear this flag; the base class only reads it in isLoadSuccess.
     */
    protected boolean mIsLoadSuccess = false;
    protected long mLoadStartTime = 0;
    /**
     * Time of the last successful load in milliseconds. It is 0 until then, so a fresh object
     * reads as expired.
     */
    protected long mLastLoadTime = 0;
    protected int layoutType = 0;
    protected InterstitialListener listener = null;
    protected String mAdId = null;



    public TBaseInterstitial(Context context, TAdPLatform adSpaceList,
                             String adId,
                             int layoutType,
                             InterstitialListener listener) {
        this.adViewContext = context;
        this.adSpaceList = adSpaceList;
        this.listener = listener;
        this.layoutType = layoutType;
        this.mAdId = adId;
    }

    /**
     * Returns null when the node, context or platform list is null, or when the list holds neither
     * one nor two entries. It also returns null when the chosen entry's proportion is 0, or when a
     * lone entry's ad type is neither fb nor admob.
     */
    public static TBaseInterstitial createAds(Context context, TAdSpaceList cacheNode,
                                              InterstitialListener listener) {
        TBaseInterstitial ads = null;
        if (cacheNode == null) {
            LogUtils.d(TAG, "=====error, cacheNode null======");
            return null;
        }

        if (context == null) {
            LogUtils.d(TAG, "=====error, adviewContext null======");
            return null;
        }

        List<TAdPLatform>  adPlatforms = cacheNode.getAdPlatforms();
        if ( adPlatforms == null ) return null;
        if ( adPlatforms.size() == 2) {
            Random rand = new Random();
            // Draws 0–99 and compares it with the first entry's proportion as a percentage. With
            // proportion 70, values 0–69 (70%) pick the first entry and 70–99 the second; a
            // proportion of 100 always picks the first.
            int value = rand.nextInt(100);
            int rateAdd = adPlatforms.get(0).getPlatformProportion();
            LogUtils.d(TAG, "=====Radom "+value+", Rate: "+rateAdd);
            if (value < rateAdd || rateAdd == 100) {
                String adId_first = adPlatforms.get(0).getPlatformId();

                int layoutType = getLayoutType(cacheNode, 0);

                    if ( layoutType == 0) {
                        // With two entries, the first is always built as a Facebook wrapper,
                        // whatever its ad type string says, and the second entry is passed along
                        // as its fallback configuration.
                        ads = new FbInterstitial(context, adPlatforms.get(0), adPlatforms.get(1),
                                adId_first, layoutType, listener);
                    } else if ( layoutType == 1) {
                        ads = new FBRewarded(context, adPlatforms.get(0), adPlatforms.get(1),
                                adId_first, layoutType, listener);
                    }

                LogUtils.d(TAG, "===== inside FbNative ======");
            } else {
                String adId_first = adPlatforms.get(1).getPlatformId();
                int rateFirst = adPlatforms.get(1).getPlatformProportion();
                // A second entry with proportion 0 disables this path outright instead of falling
                // back to the first entry.
                if ( rateFirst == 0 ) return null;
                int layoutType = getLayoutType(cacheNode, 1);
                LogUtils.d(TAG, "===== inside AdmobNative ======");

                if ( layoutType == 0) {
                    ads = new AdmobInterstitial(context, adPlatforms.get(1),
                            adId_first, layoutType, listener);
                } else if ( layoutType == 1 ){
                    ads = new AdmobRewarded(context, adPlatforms.get(1),
                            adId_first, layoutType, listener);
                }

            }
        } else if( adPlatforms.size() == 1) {
            int rateFirst = adPlatforms.get(0).getPlatformProportion();
            int layoutType = getLayoutType(cacheNode, 0);
            // A lone entry with proportion 0 means the slot is switched off.
            if ( rateFirst == 0 ) return null;
            int type = getAdsType(cacheNode, 0);
            // Type codes come from getAdsType: 1 builds a Facebook wrapper with no fallback entry
            // and 3 builds an Admob one. Code 2 (adx) and unknown types leave ads null.
            if ( type == 1) {
                String adId_first = adPlatforms.get(0).getPlatformId();

                    if ( layoutType == 0) {
                        ads = new FbInterstitial(context, adPlatforms.get(0), null,

                                adId_first, layoutType, listener);
                    } else if (layoutType == 1) {
                        ads = new FBRewarded(context, adPlatforms.get(0), null,

                                adId_first, layoutType, listener);
                    }

            } else if ( type == 3) {
                String adId_first = adPlatforms.get(0).getPlatformId();


                if ( layoutType == 0) {
                    ads = new AdmobInterstitial(context, adPlatforms.get(0),

                            adId_first, layoutType, listener);
                } else if ( layoutType == 1) {
                    ads = new AdmobRewarded(context, adPlatforms.get(0),

                            adId_first, layoutType, listener);
                }

            }
        }
        
        return ads;
    }

    public long getLoadStartTime() {
        return mLoadStartTime;
    }

    /**
     * Dispatches to the overridable isExpire, so a subclass override such as FbInterstitial's
     * applies here too.
     */
    public boolean isTimeEnable(long timerSecond) {
        return isExpire(timerSecond);
    }

    public void resetLastTime() {
        // Leaves 10 s before expiry. With a 60 s interval, cache is 60000 ms, mLastLoadTime
        // becomes now − 50000, and isExpire(0) turns true once 10 more seconds pass.
        long time = this.getCacheTime() - 10000;
        mLastLoadTime = Calendar.getInstance().getTimeInMillis() - time;
    }

    public boolean isExpire(long timerSecond) {
        long now = Calendar.getInstance().getTimeInMillis();
        long cacheMills = getCacheTime();
        // A positive timerSecond replaces the platform interval, while 0 or a negative value keeps
        // it; for example, timerSecond 30 gives a 30000 ms window.
        if (timerSecond > 0) cacheMills = timerSecond*1000;
        return now - mLastLoadTime > cacheMills;
    }

    public long getCacheTime() {
        // The interval is in seconds; the long literal makes the multiplication run in long
        // arithmetic.
        long cacheTime = adSpaceList.getPlatformIntervals()*1000l;

        return  cacheTime;
    }

    public void loadAds() {
        // Stores the wall-clock start time; subclasses call this first from their own loadAds.
        mLoadStartTime = System.currentTimeMillis();
    }

    public void showAd() {

    }

    public void destoryAd() {

    }

    public boolean isLoadSuccess() {
        return mIsLoadSuccess;
    }

    /**
     * Maps the entry's ad type string case-insensitively: fb→1, adx→2, admob→3, anything else 0. A
     * null type string throws.
     */
    public static int getAdsType(TAdSpaceList cacheNode, int index) {
        int type = 0;

        String adx_type = cacheNode.getAdPlatforms().get(index).getAdType();
        if (adx_type.equalsIgnoreCase("fb")) {
            type = 1;
        } else if (adx_type.equalsIgnoreCase("adx")) {
            type = 2;
        } else if (adx_type.equalsIgnoreCase("admob")) {
            type = 3;
        }


        return type;
    }

    public static int getLayoutType(TAdSpaceList cacheNode, int index) {
        int type = 0;
        // Any string other than "reward", including unknown ones, yields 0, so unrecognised
        // layouts are built as interstitials.
        String adx_type = cacheNode.getAdPlatforms().get(index).getLayoutType();
        // type 0: interstitial, 1: rewarded
        if ( adx_type.equalsIgnoreCase("reward")) {
            type = 1;
        } else if (adx_type.equalsIgnoreCase("interstitial")) {
            type = 0;
        }

        return  type;
    }
}
