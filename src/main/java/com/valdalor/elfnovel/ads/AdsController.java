/*
 * Initialises the Audience Network SDK only while the AdConfig switch is on. After the first
 * success, later calls return at once unless force is true.
 */
package com.valdalor.elfnovel.ads;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;

/**
 * 名  称 AdsController
 * 功能描述：广告 SDK 初始化，广告开启时每个进程一次，force 为 true 时重新初始化
 */
public class AdsController {
    private static volatile AdsController instance;
    private boolean initialized = false;

    private AdsController() {
    }

    public static AdsController getInstance() {
        if (instance == null) {
            synchronized (AdsController.class) {
                if (instance == null) {
                    instance = new AdsController();
                }
            }
        }
        return instance;
    }

    public void init(Activity activity, boolean force) {
        // When ads are disabled the call returns even with force and leaves initialized false. A
        // later call made after ads are enabled therefore still initialises.
        if (!AdConfig.getInstance().isEnabled() || (initialized && !force)) {
            return;
        }
        AudienceNetworkAds.initialize(activity.getApplicationContext());
        initialized = true;
    }
}
