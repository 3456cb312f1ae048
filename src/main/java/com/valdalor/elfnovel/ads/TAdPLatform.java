package com.valdalor.elfnovel.ads;

/**
 * 名  称 TAdPLatform
 * 功能描述：广告位中的一个平台
 */
public class TAdPLatform {
    /**
     * All fields are filled only by parsing the ads config. There are no setters.
     */
    private String adType;
    private String layoutType;
    private String platformId;
    // percent of requests that go to this platform
    private int platformProportion;
    // seconds a loaded ad stays usable
    private int platformIntervals;
    // whether the next platform is tried when this one fails
    private boolean nextAdEnable;

    public String getAdType() {
        return adType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public String getPlatformId() {
        return platformId;
    }

    /**
     * A percentage: 70 sends about 70 of every 100 requests for the space to this platform.
     */
    public int getPlatformProportion() {
        return platformProportion;
    }

    public int getPlatformIntervals() {
        return platformIntervals;
    }

    public boolean getNextAdEnable() {
        return nextAdEnable;
    }
}
