/*
 * Home header holding the list of THomeTabItem tabs, with a getter only.
 */
package com.valdalor.elfnovel.bean.homeData;

import java.util.List;

/**
 * 名  称 THomeHeaderData
 */
public class THomeHeaderData {
    private List<THomeTabItem> tabs;

    public List<THomeTabItem> getTabs() {
        return tabs;
    }
}
