/*
 * A home tab with a code and a title, plus a select flag that is read through getSelect rather
 * than isSelect.
 */
package com.valdalor.elfnovel.bean.homeData;

/**
 * 名  称 THomeTabItem
 */
public class THomeTabItem {
    private String code;
    private String title;
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelect() {
        return select;
    }
}
