/*
 * How a message is shown: title, subtitle, cover and imageUrl strings, all read-only.
 * TMessageListItemBean pairs this with a layout name.
 */
package com.valdalor.elfnovel.bean.messageCenter;

/**
 * 名  称 TLayoutDataBean
 * 功能描述：消息展示数据
 */
public class TLayoutDataBean {
    private String title;
    private String subtitle;
    private String cover;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
