/*
 * Lazily built singleton whose isEnabled reads the global ad switch from the config held by
 * AdsDataModel. Ads count as off while no config is loaded.
 */
package com.valdalor.elfnovel.ads;

/**
 * 名  称 AdConfig
 * 功能描述：广告总开关，取自 AdsDataModel 持有的广告配置
 */
public class AdConfig {
    private static volatile AdConfig instance;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    instance = new AdConfig();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        TAdsConfig config = AdsDataModel.instance().getMAdsConfig();
        return config != null && config.getEnableAds2();
    }
}
