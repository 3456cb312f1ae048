/*
 * One home-page module: a code, title, layout name and more flag, with its items held as untyped
 * maps.
 */
package com.valdalor.elfnovel.bean.homeData;

import java.util.List;
import java.util.Map;

/**
 * 名  称 THomeModuleBean2
 * 功能描述：首页模块
 */
public class THomeModuleBean2 {
    private String code;
    private String title;
    private String layout;
    private boolean more;
    /**
     * Entries are raw maps, so the reader picks the keys and casts each value itself.
     */
    private List<Map<String, Object>> data;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getLayout() {
        return layout;
    }

    public boolean isMore() {
        return more;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }
}
