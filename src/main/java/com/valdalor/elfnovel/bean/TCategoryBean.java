/*
 * Category entry with a long id, a title and an icon string, read only through getters.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TCategoryBean
 */
public class TCategoryBean {
    private long id;
    private String title;
    private String icon;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
