/*
 * Popup data with a public flag and a public item list. Each item keeps id and name private behind
 * getters named getID and getName, while iconUrl and url are public fields.
 */
package com.valdalor.elfnovel.bean;

import java.util.List;

/**
 * 名  称 TPopVO
 * 功能描述：支付方式弹窗
 */
public class TPopVO {
    /**
     * 是否直接弹出支付方式
     */
    public boolean firstV;
    public List<OtherItem> items;

    public static class OtherItem {
        private String id;
        private String name;
        public String iconUrl;
        public String url;

        public String getID() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
