/*
 * Update info: a flag and a nested TUpdateInfoBean with a type, title, detail text and store link.
 * Both classes are Serializable, so the whole object can be put in a Bundle or Intent.
 */
package com.valdalor.elfnovel.bean;

/**
 * 名  称 TAppUpdateInfoBean
 * 功能描述：版本更新信息
 */
public class TAppUpdateInfoBean implements java.io.Serializable {
    private boolean okVersion;
    private TUpdateInfoBean upgrade;

    public boolean isOkVersion() {
        return okVersion;
    }

    public TUpdateInfoBean getUpgrade() {
        return upgrade;
    }

    /**
     * Static nesting lets it serialise without an outer instance. It must stay Serializable, or
     * serialising the outer bean with a non-null upgrade fails with NotSerializableException.
     */
    public static class TUpdateInfoBean implements java.io.Serializable {
        /**
         * 0 可选更新，其它为强制更新
         */
        private int type;
        private String title;
        private String detail;
        private String appStoreUrl;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getAppStoreUrl() {
            return appStoreUrl;
        }
    }
}
