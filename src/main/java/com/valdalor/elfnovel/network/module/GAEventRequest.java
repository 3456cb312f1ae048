/*
 * A plain mutable holder for one app event: fourteen String fields, each with a getter and setter
 * and no logic. It has no checks, defaults or derived values, so every field starts null and keeps
 * whatever string is set; formatting and validation are left to the caller.
 */
package com.valdalor.elfnovel.network.module;

/**
 * Body of an app event sent by GEventModel; field names are the wire names.
 */
public class GAEventRequest {
    /**
     * Fields keep the underscored wire spelling, so renaming one changes the key the receiver
     * sees.
     */
    private String os_and_version;
    private String locale;
    private String device;
    private String build;
    private String app_event_type;
    private String rdid;
    private String lat;
    private String id_type;
    private String app_version;
    private String os_version;
    private String sdk_version;
    /**
     * Kept as a String rather than a number or date, so the caller chooses and formats the time
     * value; nothing here parses it.
     */
    private String timestamp;
    /**
     * Also text, so an amount must be formatted before it is set; currency_code beside it is just
     * as unchecked.
     */
    private String value;
    private String currency_code;

    /**
     * Accessor names copy the underscored fields, e.g. getOs_and_version for os_and_version, so a
     * field rename needs its getter and setter renamed to match.
     */
    public String getOs_and_version() {
        return os_and_version;
    }

    public void setOs_and_version(String os_and_version) {
        this.os_and_version = os_and_version;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getApp_event_type() {
        return app_event_type;
    }

    public void setApp_event_type(String app_event_type) {
        this.app_event_type = app_event_type;
    }

    public String getRdid() {
        return rdid;
    }

    public void setRdid(String rdid) {
        this.rdid = rdid;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }
}
