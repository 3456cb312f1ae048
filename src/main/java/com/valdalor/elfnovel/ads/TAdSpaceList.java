/*
 * Holds the ordered platform list for one ad space.
 */
package com.valdalor.elfnovel.ads;

import java.util.List;

/**
 * 名  称 TAdSpaceList
 * 功能描述：一个广告位，第一个平台为主，第二个为备用
 */
public class TAdSpaceList {
    private List<TAdPLatform> adPlatforms;

    public List<TAdPLatform> getAdPlatforms() {
        return adPlatforms;
    }
}
