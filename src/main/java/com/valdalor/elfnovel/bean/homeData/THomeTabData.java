/*
 * One tab's content: its THomeModuleBean2 modules and a loadMore flag, both read-only.
 */
package com.valdalor.elfnovel.bean.homeData;

import java.util.List;

/**
 * 名  称 THomeTabData
 */
public class THomeTabData {
    private List<THomeModuleBean2> modules;
    private boolean loadMore;

    public List<THomeModuleBean2> getModules() {
        return modules;
    }

    public boolean isLoadMore() {
        return loadMore;
    }
}
