/*
 * One gift entry with a string id, an icon and an int count, exposed only through getters.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TGiftsItemBean
 * 功能描述：礼物
 */
public class TGiftsItemBean {
    private String id;
    private String icon;
    private int count;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }
}
