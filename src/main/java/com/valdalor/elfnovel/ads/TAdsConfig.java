/*
 * Holds the ads and store settings: the global ad switch, free time, support page and rating
 * options, subscription products and per-space platform lists. Apart from subVersions, every field
 * is private and read only through getters, with no setters.
 */
package com.valdalor.elfnovel.ads;

import com.valdalor.elfnovel.bean.TVipBuyBean;

import java.util.List;
import java.util.Map;

/**
 * 名  称 TAdsConfig
 * 功能描述：广告配置，由 AdsDataModel 从远程配置或 assets/adsConfig.json 解析
 */
public class TAdsConfig {
    /**
     * subVersions is the only public field, so callers can read or write it directly.
     */
    public int subVersions;
    private boolean enableAds2;
    private int freeTime;
    private boolean gpError;
    private String fbserver;
    private String fbPageId;
    private boolean useNewCustomerService;
    private boolean enableRating;
    private double ratingPercent;
    private List<TVipBuyBean> vipList;
    // ad space id -> platforms that may fill it
    private Map<String, TAdSpaceList> adSpace;

    public boolean getEnableAds2() {
        return enableAds2;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public boolean getGpError() {
        return gpError;
    }

    public String getFbserver() {
        return fbserver;
    }

    public String getFbPageId() {
        return fbPageId;
    }

    public boolean isUseNewCustomerService() {
        return useNewCustomerService;
    }

    public boolean getEnableRating() {
        return enableRating;
    }

    public double getRatingPercent() {
        return ratingPercent;
    }

    /**
     * The getter is spelled geVipList, and callers must use that exact name.
     */
    public List<TVipBuyBean> geVipList() {
        return vipList;
    }

    public Map<String, TAdSpaceList> getAdSpace() {
        return adSpace;
    }
}
