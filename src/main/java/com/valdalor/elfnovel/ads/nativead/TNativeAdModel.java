/*
 * Keeps one shared store of ads per ad-space id, for interstitial-style ads and for native ads,
 * with settings read from AdsDataModel's config. Each kind uses a pair of maps: one holds finished
 * ads and the other holds loads still in flight. A create call reuses a load that started less
 * than 10 seconds ago. An older load is destroyed and a new one is started. The load callbacks
 * move the object from the in-flight map to the finished map, destroying any ad it replaces.
 * Native loads also show or hide a loading placeholder and a close view inside the caller's
 * container.
 */
package com.valdalor.elfnovel.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ads.AdsDataModel;
import com.valdalor.elfnovel.ads.TAdSpaceList;
import com.valdalor.elfnovel.ads.interstitial.InterstitialListener;
import com.valdalor.elfnovel.ads.interstitial.TBaseInterstitial;
import com.valdalor.elfnovel.utils.LogUtils;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class TNativeAdModel {
    private final String TAG = TNativeAdModel.class.getName();

    /**
     * Volatile so the double-checked locking in instance() never hands out a partly built object.
     */
    private static volatile TNativeAdModel instance;

    /**
     * Compared against the current time in checkAdsTime to decide when the free period has passed.
     */
    private long mLastLoadTime = 0;
    /**
     * Latest interstitial object per ad-space id. It is replaced when a load succeeds, and it can
     * also hold a failed object after an error.
     */
    private ConcurrentHashMap<String, TBaseInterstitial> adObjectMap = new ConcurrentHashMap<>();
    /**
     * Interstitial loads in flight, keyed by id. An entry is added just before loadAds and removed
     * on success, on a tracked error, or after 10 seconds.
     */
    private ConcurrentHashMap<String, TBaseInterstitial> mLoadingMaps = new ConcurrentHashMap<>();
    /**
     * Latest native ad per id, which can be a failed one when nothing else was cached;
     * loadNativeAd reads it first.
     */
    private ConcurrentHashMap<String, NativeAdBase> mAllNativeAdBaseMaps = new ConcurrentHashMap<>();
    /**
     * Native loads in flight, with the same 10-second reuse rule as mLoadingMaps.
     */
    private ConcurrentHashMap<String, NativeAdBase> mLoadingMaps2 = new ConcurrentHashMap<>();
    /**
     * isEnableAds returns the negation of this flag; checkAdsTime clears it once the free time has
     * passed.
     */
    private boolean isStopAds = false;
    /**
     * Holds only the most recent banner; each createBannerView call overwrites it.
     */
    private TBaseBanner banner = null;

    private TNativeAdModel() {
    }

    public static TNativeAdModel instance() {
        if (instance == null) {
            synchronized (TNativeAdModel.class) {
                if (instance == null) {
                    instance = new TNativeAdModel();
                }
            }
        }
        return instance;
    }

    /**
     * Free time is configured in minutes: 5 gives 300000 ms, and a gap longer than that clears
     * isStopAds. The product is an int, so it holds only up to 35791 minutes.
     */
    private void checkAdsTime() {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int freeTime = getFreeTime() * 1000 * 60;
        if ((currentTime - this.mLastLoadTime) > freeTime) {
            isStopAds = false;
        }
    }

    /**
     * The config switch wins; the time check runs only when ads are enabled there.
     */
    public boolean isEnableAds() {
        if (!AdsDataModel.instance().getMAdsConfig().getEnableAds2()) {
            return false;
        }
        checkAdsTime();
        return !isStopAds;
    }

    /**
     * Returns null when the id has no ad space. Otherwise the banner starts loading before it is
     * returned.
     */
    public TBaseBanner createBannerView(LinearLayout content, Context context, String id, InterstitialListener listener) {
        TAdSpaceList item = AdsDataModel.instance().getMAdsConfig().getAdSpace().get(id);
        if (item == null) {
            return null;
        }

        banner = TBaseBanner.createAds(context, content, item, listener);
        if (banner != null) {
            banner.loadAds();
        }
        return banner;
    }

    /**
     * An unexpired cached ad means nothing loads and the listener gets no callback. Any exception
     * is printed and swallowed.
     */
    public void loadInterstitialAd(Context context, String id, InterstitialListener adListener) {
        LogUtils.d(TAG, "loadInterstitialAd Start, id-->>" + id);
        try {
            TAdSpaceList item = AdsDataModel.instance().getMAdsConfig().getAdSpace().get(id);
            if (item == null) {
                return;
            }
            TBaseInterstitial tadView = adObjectMap.get(id);
            if (tadView != null) {
                boolean isExpire = tadView.isExpire(0);
                if (isExpire) {
                    createSingleAdBase(context, item, adListener, id);
                } else {
                    LogUtils.d(TAG, "NO, isExpire, id-->>" + id);
                }
            } else {
                createSingleAdBase(context, item, adListener, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the in-flight object for the id if it started under 10 seconds ago. In that case the
     * caller's listener is not attached, so only the first caller hears that load. Example: a load
     * started 4000 ms ago is returned as is, while one started 12000 ms ago is destroyed and
     * replaced.
     */
    private TBaseInterstitial createSingleAdBase(Context context, TAdSpaceList item,
                                                 InterstitialListener adListener, String id) {

        TBaseInterstitial tempNativeAdBean = mLoadingMaps.get(id);
        if (tempNativeAdBean != null) {
            long interval = System.currentTimeMillis() - tempNativeAdBean.getLoadStartTime();
            if (interval < 10000) {
                LogUtils.d(TAG, "Ad,from mLoadingMaps: " + id);
                return tempNativeAdBean;
            } else {
                LogUtils.d(TAG, "Ad,load timeout: " + id);
                mLoadingMaps.remove(id);
                tempNativeAdBean.destoryAd();
            }
        } else {
            LogUtils.d(TAG, "Ad: form new Ads " + id);
        }
        // The wrapper updates both maps before it forwards each event to the caller's listener.
        TBaseInterstitial tNativeAdBean = TBaseInterstitial.createAds(context, item, new InterstitialListener() {
            @Override
            public void onAdLoaded(TBaseInterstitial tadView) {
                LogUtils.d(TAG, "Ad adViewLoad");
                // The previously loaded ad for this id is destroyed before the new one takes its
                // place.
                TBaseInterstitial tempNativeAdBean = adObjectMap.get(id);
                if (tempNativeAdBean != null) {
                    tempNativeAdBean.destoryAd();
                    adObjectMap.remove(id);
                }
                mLoadingMaps.remove(id);
                adObjectMap.put(id, tadView);
                if (adListener != null) {
                    adListener.onAdLoaded(tadView);
                }
            }

            @Override
            public void onRewarded(TBaseInterstitial tadView) {
                if (adListener != null) {
                    adListener.onRewarded(tadView);
                }
            }

            @Override
            public void onClickAd() {
                if (adListener != null) {
                    adListener.onClickAd();
                }
            }

            @Override
            public void onClosed() {
                if (adListener != null) {
                    adListener.onClosed();
                }
            }

            @Override
            public void onShow() {
                if (adListener != null) {
                    adListener.onShow();
                }
            }

            @Override
            public void onError(int adErrorCode, TBaseInterstitial tadView) {
                LogUtils.d(TAG, "Ad adViewLoadError");
                // The failed object is cached only if its load is still tracked. Later isExpire
                // and isTimeEnable checks then consult it.
                TBaseInterstitial tempNativeAdBean = mLoadingMaps.get(id);
                if (tempNativeAdBean != null) {
                    adObjectMap.put(id, tadView);
                    mLoadingMaps.remove(id);
                }
                LogUtils.d(TAG, "Ad adviewLoadError: " + id);
                if (adListener != null) {
                    adListener.onError(adErrorCode, tadView);
                }
            }
        });
        // The object is registered before loadAds, so a callback fired during loadAds still finds
        // and removes the entry. A null creation reports error code -1 with a null ad.
        if (tNativeAdBean != null) {
            this.mLoadingMaps.put(id, tNativeAdBean);
            tNativeAdBean.loadAds();
        } else {
            LogUtils.d(TAG, "error-->>tempNativeAdBean==null");
            if (adListener != null) {
                adListener.onError(-1, null);
            }
        }
        return tNativeAdBean;
    }

    /**
     * Destroys each cached native ad but leaves the entries in the map.
     */
    public void onDestroy2(Context context) {
        Iterator<NativeAdBase> iterator = mAllNativeAdBaseMaps.values().iterator();
        while (iterator.hasNext()) {
            NativeAdBase nativeAdBase = iterator.next();
            nativeAdBase.destoryAd();

        }
    }

    /**
     * When no interstitial is cached for the id, this reports true.
     */
    public boolean isTimeEnable(String id, long intervalTime) {
        TBaseInterstitial tadView = adObjectMap.get(id);
        if (tadView != null) {
            return tadView.isTimeEnable(intervalTime);
        }
        return true;
    }

    /**
     * Returns minutes, which checkAdsTime converts to milliseconds.
     */
    public int getFreeTime() {
        return AdsDataModel.instance().getMAdsConfig().getFreeTime();
    }

    //***********************************************
    //NativeAd
    /***********************************************/

    public void loadNativeAd(final Context context, final String id,
                             final NativeAdLayout adTemplate,
                             final TemplateView admobLayout, ViewGroup adview_parent, View vClose) {
        // The close view stays hidden until an ad is actually displayed.
        if (vClose != null) {
            vClose.setVisibility(View.GONE);
        }
        // With no ad space for the id, the method returns with the close view still hidden and no
        // placeholder shown.
        TAdSpaceList item = AdsDataModel.instance().getMAdsConfig().getAdSpace().get(id);
        if (item == null) {
            return;
        }
        NativeAdBase tempNativeAdBean = mAllNativeAdBaseMaps.get(id);
        // An expired ad triggers a reload behind the placeholder. A fresh but unsuccessful ad,
        // such as a stored failure, shows nothing and does not reload.
        if (tempNativeAdBean != null) {
            boolean isExpire = tempNativeAdBean.isExpire();
            if (isExpire) {
                showLoadingView(context, adview_parent);
                LogUtils.d(TAG, " createSingleNativeAdBase contains but Expire,id-->>" + id);
                createSingleNativeAdBase(context, item, id, adTemplate, adview_parent, admobLayout, vClose);
            } else {
                boolean ready = tempNativeAdBean.isLoadSuccess();
                if (ready) {
                    if (vClose != null) {
                        vClose.setVisibility(View.VISIBLE);
                    }
                    LogUtils.d(TAG, " createSingleNativeAdBase contains show Native,id-->>" + id);
                    // Shows the cached ad directly, with no placeholder.
                    tempNativeAdBean.inflateAds(adTemplate, adview_parent, admobLayout);
                }
            }
        } else {
            showLoadingView(context, adview_parent);
            LogUtils.d(TAG, " mAllNativeAdBaseMaps no contains new ads,id-->>" + id);
            createSingleNativeAdBase(context, item, id, adTemplate, adview_parent, admobLayout, vClose);
        }
    }


    /**
     * Uses the same 10-second in-flight reuse as createSingleAdBase, keyed in mLoadingMaps2. A
     * reused load keeps the views from the call that started it.
     */
    private NativeAdBase createSingleNativeAdBase(final Context context, TAdSpaceList item, final String id,
                                                  final NativeAdLayout adTemplate,
                                                  final ViewGroup adview_parent,
                                                  final TemplateView admobLayout, final View vClose) {
        NativeAdBase tempNativeAdBean = mLoadingMaps2.get(id);
        if (tempNativeAdBean != null) {
            long interval = System.currentTimeMillis() - tempNativeAdBean.getLoadStartTime();
            if (interval < 10000) {
                LogUtils.d(TAG, "createSingleNativeAdBase,from mLoadingMaps: " + id);
                return tempNativeAdBean;
            } else {
                LogUtils.d(TAG, "createSingleNativeAdBase,load timeout: " + id);
                mLoadingMaps2.remove(id);
                tempNativeAdBean.destoryAd();
            }
        } else {
            LogUtils.d(TAG, "createSingleNativeAdBase: form new Ads " + id);
        }
        NativeAdBase mNativeAdBean = NativeAdBase.createAds(context, item, new IAdsCallBackListener() {
            @Override
            public void adviewLoad(NativeAdBase tadView) {
                if (vClose != null) {
                    vClose.setVisibility(View.VISIBLE);
                }
                LogUtils.d(TAG, "IAdsCallBackListener adViewLoad");
                NativeAdBase tempNativeAdBean = mAllNativeAdBaseMaps.get(id);
                // The identity check stops a reloaded object from destroying itself before it is
                // stored again.
                if (tempNativeAdBean != null && tempNativeAdBean != tadView) {
                    tempNativeAdBean.destoryAd();
                    mAllNativeAdBaseMaps.remove(id);
                }
                mAllNativeAdBaseMaps.put(id, tadView);
                mLoadingMaps2.remove(id);
                hideLoadingView(adview_parent);
                tadView.inflateAds(adTemplate, adview_parent, admobLayout);
            }

            @Override
            public void adviewClick(NativeAdBase tadView) {
            }

            @Override
            public void adviewLoadError(NativeAdBase tadView, int ErrorCode) {
                if (vClose != null) {
                    vClose.setVisibility(View.GONE);
                }
                LogUtils.d(TAG, "IAdsCallBackListener adViewLoadError");
                NativeAdBase tempNativeAdBean = mAllNativeAdBaseMaps.get(id);
                // A failure is stored only when nothing is cached, so an earlier good ad for the
                // id is kept.
                if (tempNativeAdBean == null) {
                    mAllNativeAdBaseMaps.put(id, tadView);
                }
                //失败了，清空最后测试时间
                if (tempNativeAdBean != null) {
                    tempNativeAdBean.resetLastTime();
                }
                tadView.resetLastTime();
                LogUtils.d(TAG, "adviewLoadError: " + id);
                mLoadingMaps2.remove(id);

                // The placeholder is hidden on failure as well, leaving the container without an
                // ad.
                hideLoadingView(adview_parent);
            }

            // Fills the views again without touching either map.
            @Override
            public void adNextLoad(NativeAdBase tadView) {
                LogUtils.d(TAG, "IAdsCallBackListener adNextLoad");
                hideLoadingView(adview_parent);
                tadView.inflateAds(adTemplate, adview_parent, admobLayout);
            }
        });
        // The object is registered before loadAds for the same reason as in createSingleAdBase.
        if (mNativeAdBean != null) {
            mLoadingMaps2.put(id, mNativeAdBean);
            mNativeAdBean.loadAds();
        } else {
            LogUtils.d(TAG, "error-->>tempNativeAdBean==null");
        }
        return mNativeAdBean;
    }

    /**
     * Marks the placeholder as whichever child has a non-null tag. If such a child exists, it is
     * made visible and nothing is inflated.
     */
    public void showLoadingView(Context context, ViewGroup adview_parent) {
        if (adview_parent == null) {
            return;
        }
        for (int i = 0; i < adview_parent.getChildCount(); i++) {
            View v = adview_parent.getChildAt(i);
            if (v.getTag() != null) {
                v.setVisibility(View.VISIBLE);
                return;
            }
        }
        // The layout is inflated without attaching it, then added at index 0 and tagged with the
        // parent, so hideLoadingView and later calls can find it.
        RelativeLayout view1 = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_native_ad_loading, adview_parent, false);
        adview_parent.setVisibility(View.VISIBLE);
        view1.setTag(adview_parent);
        adview_parent.addView(view1, 0);
        // Gives the container an opaque white background behind the placeholder.
        adview_parent.setBackgroundColor(Color.parseColor("#ffffffff"));
    }

    /**
     * Hides the first tagged child but does not remove it, so showLoadingView can reuse it.
     */
    public void hideLoadingView(ViewGroup adview_parent) {
        if (adview_parent == null) {
            return;
        }
        for (int i = 0; i < adview_parent.getChildCount(); i++) {
            View v = adview_parent.getChildAt(i);
            if (v.getTag() != null) {
                v.setVisibility(View.GONE);
                return;
            }
        }
    }
}
