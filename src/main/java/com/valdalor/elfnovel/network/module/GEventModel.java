/*
 * Reports app events (first open, session start, in-app purchase) to the book API, each tagged
 * with device details and the Google advertising ID. Each public *On method starts a plain thread.
 * That thread builds the request through sendGEvent and build, where the advertising ID lookup
 * blocks, then subscribes on the io scheduler with callbacks on the main thread. Only the
 * first-open reply is read: a returned book ID and the whole data map go into PrefStore, and
 * EVENT_DP_SUCCESS is posted on LiveEventBus. The singleton keeps the cached ad info and the
 * first-open failure count and time across calls, and the EVENT_DP_FINISH preference stops
 * first-open for good.
 */
package com.valdalor.elfnovel.network.module;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.map.MapUtil;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.base.TResponse;
import com.valdalor.elfnovel.common.Constants;
import com.valdalor.elfnovel.model.UsersDataModel;
import com.valdalor.elfnovel.network.BookRequestAPI;
import com.valdalor.elfnovel.network.CustomResponseSubscriber;
import com.valdalor.elfnovel.utils.LogUtils;
import app.util.PrefStore;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GEventModel {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed instance.
     */
    private static volatile GEventModel sInstance;

    /**
     * Holds the request subscriptions started by this class; created on first use by
     * addSubscription.
     */
    private CompositeSubscription mCompositeSubscription;

    private BookRequestAPI bookApi;

    /**
     * Advertising ID info cached after the first successful lookup; while it is null, each request
     * tries the lookup again.
     */
    private AdvertisingIdClient.Info adInfo;

    public static final String TAG = GEventModel.class.getCanonicalName();

    /**
     * Number of failed first-open attempts, counting both error replies and transport errors; once
     * it reaches 3 the next call marks first-open finished.
     */
    private int nCount = 0;
    /**
     * Time in milliseconds of the latest first-open attempt or failure, compared against
     * EventMinuteTime before a retry.
     */
    private long deltaTime = 0;

    /**
     * Minimum gap in milliseconds, here 3000, between a first-open failure and the next attempt.
     */
    public static long EventMinuteTime = 3*1000;

    private GEventModel() {
        this.bookApi = BookApplication.getInstance().getAppComponent().getReaderApiService();
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each constructing one.
     */
    public static GEventModel getInstance() {
        if (sInstance == null) {
            synchronized (GEventModel.class) {
                if (sInstance == null) {
                    sInstance = new GEventModel();
                }
            }
        }

        return sInstance;
    }

    /**
     * Adds s to the composite, creating the composite first if needed; it is called from the plain
     * threads started by the send methods.
     */
    private void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * Sends first_open unless a stop rule applies, checked in this order: already finished, the
     * user already counts as a DP user, three failures reached, or the retry wait not yet over.
     * Example: with nCount 1 and a failure stamped at 10000 ms, a call at 12000 ms returns (2000 <
     * 3000), and a call at 13500 ms sends again.
     */
    public void sendFirstOpenOn() {
        LogUtils.d(TAG,"Send Event\n");
        if(PrefStore.getInstance().getBooleanOr("EVENT_DP_FINISH",false)) {
            LogUtils.d(TAG,"DP Request Finish");
            return;
        }

        if (UsersDataModel.getInstance().isDPUser()) {
            LogUtils.d(TAG,"Event DP User");
            return;
        }

        // The finish flag is written here, on the call after the third failure, so later calls
        // stop at the first check without looking at nCount.
        if(nCount >= 3) {
            LogUtils.d(TAG,"Event MAX_ERROR_COUNT");
            PrefStore.getInstance().putBoolean("EVENT_DP_FINISH",true);
            return;
        }

        long currentTime = System.currentTimeMillis();

        // after a failure, wait before retrying
        if(nCount > 0 && currentTime-deltaTime < EventMinuteTime) {
            LogUtils.d(TAG,"Event Time wait");
            return;
        }

        // Stamps the attempt; a failure callback later overwrites this with the failure time.
        deltaTime = System.currentTimeMillis();

        // A separate thread is used because sendFirstOpen runs sendGEvent right here, and the
        // advertising ID lookup inside it blocks and may not be called on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Subscription s = sendFirstOpen()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomResponseSubscriber<TResponse<Map<String, Object>>>() {

                            @Override
                            public void onNext(TResponse<Map<String, Object>> mapTResponse) {
                                super.onNext(mapTResponse);

                                // Any successful reply ends first-open: the finish flag is set
                                // whether or not the reply carries a book ID, so only failures
                                // lead to retries.
                                if (null != mapTResponse && mapTResponse.getCode() == Constants.CODE_SUCC) {

                                    Map<String,Object> mapData = mapTResponse.getData();
                                    if(null == mapData) {
                                        PrefStore.getInstance().putBoolean("EVENT_DP_FINISH",true);
                                        LogUtils.d(TAG,"Event Success NO ID");
                                        return;
                                    }

                                    // A cast, so the bookid value must be a String or null; an
                                    // empty string counts as no ID.
                                    String bookID = (String)mapData.get("bookid");
                                    if(null != bookID && bookID.length() > 0) {
                                        PrefStore.getInstance().putString("APPLINK_BOOKID", bookID);
                                        PrefStore.getInstance().putBoolean("EVENT_DP_FINISH",true);

                                        // Stores the whole data map as JSON alongside the book ID,
                                        // so readers of APPLINK_JSON see every returned field.
                                        createTokenJSON(mapData);

                                        LogUtils.d(TAG,"Event Success");

                                        // Posting queues the EVENT_DP_SUCCESS event as a later
                                        // main-looper message, after both preference writes above
                                        // have been made.
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(() -> LiveEventBus.get("EVENT_DP_SUCCESS").post(""));

                                    } else {
                                        PrefStore.getInstance().putBoolean("EVENT_DP_FINISH",true);
                                        LogUtils.d(TAG,"Event Success NO ID");
                                    }
                                } else {
                                    // A non-success code counts as a failure just like a transport
                                    // error: it raises nCount and restarts the retry wait.
                                    nCount++;
                                    deltaTime = System.currentTimeMillis();

                                    LogUtils.d(TAG,"Event Error :"+nCount);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Transport errors count toward the three-failure limit in the
                                // same way.
                                nCount++;
                                deltaTime = System.currentTimeMillis();
                                LogUtils.d(TAG,e.toString());
                            }
                        });

                addSubscription(s);
            }
        }).start();
    }

    /**
     * Sends an in_app_purchase event with strValue as the value and USD as the currency; the reply
     * is only logged and nothing is retried.
     */
    public void sendAppInPurchaseOn(final String strValue) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Subscription s = sendAppInPurchase(strValue)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomResponseSubscriber<TResponse<Map<String, Object>>>() {

                            @Override
                            public void onNext(TResponse<Map<String, Object>> mapTResponse) {
                                super.onNext(mapTResponse);

                                if (null != mapTResponse && mapTResponse.getCode() == Constants.CODE_SUCC) {
                                    LogUtils.d(TAG,"Purchase Success");
                                } else {
                                    LogUtils.d(TAG,"Purchase Error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LogUtils.d(TAG,e.toString());
                            }
                        });

                addSubscription(s);
            }
        }).start();
    }

    /**
     * Sends a session_start event on a new thread, for the same blocking-lookup reason as
     * first_open; the result is only logged.
     */
    public void sendSessionStartOn() {
        Runnable session = new Runnable() {
            @Override
            public void run() {
                Subscription s = sendSessionStart()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomResponseSubscriber<TResponse<Map<String, Object>>>() {

                            @Override
                            public void onNext(TResponse<Map<String, Object>> mapTResponse) {
                                super.onNext(mapTResponse);

                                if (null != mapTResponse && mapTResponse.getCode() == Constants.CODE_SUCC) {
                                    LogUtils.d(TAG,"SessionStart Success");
                                } else {
                                    LogUtils.d(TAG,"SessionStart Error");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LogUtils.d(TAG,e.toString());
                            }
                        });

                addSubscription(s);
            }
        };

        new Thread(session).start();
    }

    /**
     * Serializes mapData with org.json and stores it under APPLINK_JSON; if conversion fails, the
     * stack trace is printed and the key is not written.
     */
    private void createTokenJSON(Map<String,Object> mapData) {
        try {
            JSONObject obj = new JSONObject(mapData);
            String strJSON = obj.toString();
            PrefStore.getInstance().putString("APPLINK_JSON", strJSON);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Observable<TResponse<Map<String, Object>>> sendFirstOpen() {
        return sendGEvent(AppEvent.first_open, null);
    }

    private Observable<TResponse<Map<String, Object>>> sendSessionStart() {
        return sendGEvent(AppEvent.session_start, null);
    }

    private Observable<TResponse<Map<String, Object>>> sendAppInPurchase(String strValue) {
        // The map holds exactly the two keys that sendGEvent copies into the request for this
        // event type.
        return sendGEvent(AppEvent.in_app_purchase, MapUtil.builder(new HashMap<String, String>()).put("value", strValue).put("currency_code", "USD").build());
    }

    /**
     * Builds the request for event and returns the API call for it, blocking on the advertising ID
     * lookup when none is cached. params is read only for in_app_purchase, so other events may
     * pass null.
     */
    public Observable<TResponse<Map<String, Object>>> sendGEvent(AppEvent event, Map<String, String> params) {
        if (adInfo == null) {
            adInfo = getAdvertisingId();
        }

        GAEventRequest request = build(event, adInfo);

        // The request null check covers build returning null when no advertising ID is available
        // or when any field fails to build.
        if (event == AppEvent.in_app_purchase && request != null) {
            request.setValue(params.get("value"));
            request.setCurrency_code(params.get("currency_code"));
        }

        // Hutool's beanToMap with false and true keeps field names as they are and drops null
        // fields, so unset fields, such as value and currency_code for non-purchase events, are
        // not sent.
        return bookApi.sendGEvent(BeanUtil.beanToMap(request, false, true));
    }

    /**
     * Fills a request from the device and app. For example, release 13 with locale en_US gives
     * os_and_version "Android 13", locale "en_US" and os_version "13". Returns null when adInfo is
     * null or when any step throws, such as getPackageInfo failing.
     */
    private GAEventRequest build(AppEvent event, AdvertisingIdClient.Info adInfo) {
        if (adInfo == null) return null;

        try {
            StringBuilder builder;

            GAEventRequest request = new GAEventRequest();

            String strVersion = Build.VERSION.RELEASE;

            builder = new StringBuilder();
            builder.append("Android ").append(strVersion);
            request.setOs_and_version(builder.toString());

            builder = new StringBuilder();
            builder.append(Locale.getDefault().getLanguage()).append("_").append(Locale.getDefault().getCountry());
            request.setLocale(builder.toString());

            builder = new StringBuilder();
            builder.append(Build.MODEL);
            request.setDevice(builder.toString());

            builder = new StringBuilder();
            builder.append("Build/").append(Build.ID);
            request.setBuild(builder.toString());

            builder = new StringBuilder();
            // The enum constant's name is sent as the event type, so renaming a constant changes
            // what the server receives.
            builder.append(event.name());
            request.setApp_event_type(builder.toString());

            request.setRdid(adInfo.getId());

            builder = new StringBuilder();
            // lat is "1" when the user has limited ad tracking and "0" otherwise.
            builder.append((adInfo.isLimitAdTrackingEnabled() ? 1 : 0)).append("");
            request.setLat(builder.toString());

            builder = new StringBuilder();
            builder.append("advertisingid");
            request.setId_type(builder.toString());

            request.setApp_version(BookApplication.getInstance().getPackageManager().getPackageInfo(BookApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA).versionName);

            builder = new StringBuilder();
            builder.append(strVersion);
            request.setOs_version(builder.toString());

            // sdk_version carries the same versionName as app_version, read from the package info
            // just above.
            request.setSdk_version(request.getApp_version());

            builder = new StringBuilder();
            // Unix time in whole seconds, for example 12345678 ms becomes "12345".
            builder.append(System.currentTimeMillis() / 1000L);
            request.setTimestamp(builder.toString());

            return request;
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the cached info, or else performs a blocking lookup. On failure the error is logged
     * and null returned, leaving adInfo null so the next request tries again.
     */
    private AdvertisingIdClient.Info getAdvertisingId() {
        if (adInfo != null) return adInfo;

        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(BookApplication.getInstance().getApplicationContext());
        } catch (Exception e) {
            Log.e("GPRequestModel", "GPRequestModel", e);
        }

        return adInfo;
    }

    /**
     * Each constant's name becomes app_event_type; this class sends only first_open, session_start
     * and in_app_purchase.
     */
    public enum AppEvent {
        first_open,//启动事件
        session_start,
        in_app_purchase,//购买事件
        view_item_list,//查看产品列表
        view_item,//查看产品
        view_search_results,//查看搜索要
        add_to_cart,//购物车添加事件
        ecommerce_purchase,//结账事件
        custom

    }
}
