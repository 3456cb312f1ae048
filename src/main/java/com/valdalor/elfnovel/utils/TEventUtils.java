/*
 * Sends analytics events to both Facebook App Events and Firebase Analytics. Every public overload
 * ends in a Map variant, which adds the app version code, OS version, device model, brand and
 * language to the parameters. logAll then forwards the event name and that same map to the
 * Facebook sender and then the Firebase sender.
 */
package com.valdalor.elfnovel.utils;

import android.os.Bundle;

import com.valdalor.elfnovel.BookApplication;
import app.util.DeviceInfo;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于 打印事件 统计
 */
public class TEventUtils {

    public static void logEvent(TEventEnums eventEnum) {

        logEvent(eventEnum, null);
    }

    /**
     * If the key equals a device field added later, such as "version", the device value overwrites
     * it.
     */
    public static void logEvent(TEventEnums eventEnum,String key,String value) {

        Map<String,String> valueMap = new HashMap<String, String>();
        valueMap.put(key,value);
        logEvent(eventEnum, valueMap);
    }

    /**
     * A non-null map is changed in place: the device fields go straight into the caller's map.
     */
    public static void logEvent(TEventEnums eventEnum, Map<String, String> params) {
        if(params == null){

            // A null map becomes an empty one, so every event carries at least the five device
            // fields.
            params = new HashMap<>();
        }
        //添加各种属性
        params.put("version",DeviceInfo.getVersionCode(BookApplication.getInstance().getApplicationContext()));
        params.put("system_version",DeviceInfo.getOsVersion());
        params.put("device_model",DeviceInfo.getModel());
        params.put("device_brand",DeviceInfo.getBrand());
        params.put("system_language",DeviceInfo.getLanguage());



        logAll(eventEnum, params, TEventType.NORMAL);
    }

    public static void logEvent(String event) {

        logEvent(event, null);
    }

    public static void logEvent(String event, Map<String, String> params) {

        if(params == null){

            params = new HashMap<>();
        }
        //添加各种属性
        params.put("version",DeviceInfo.getVersionCode(BookApplication.getInstance().getApplicationContext()));
        params.put("system_version",DeviceInfo.getOsVersion());
        params.put("device_model",DeviceInfo.getModel());
        params.put("device_brand",DeviceInfo.getBrand());
        params.put("system_language",DeviceInfo.getLanguage());


        logAll(event, params, TEventType.NORMAL);
    }

    private static void logAll(TEventEnums eventEnum, Map<String, String> params, TEventType eventType) {
        // A null enum is dropped silently, and nothing is sent.
        if (eventEnum != null) {

            logAll(eventEnum.getTag(), params, eventType);
        }
    }

    private static void logAll(String event, Map<String, String> params, TEventType eventType) {
        try {

            // Both sends share one try, so if the Facebook call throws, Firebase is never called.
            // Any Throwable is only printed and never reaches the caller.
            FBLogEvent(event, params);
            FirbaseLogEvent(event,params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报到 Facebook
     *
     * @param event
     * @param params
     */
    private static void FBLogEvent(String event, Map<String, String> params) {

        // A new logger is created for every event, from the application context.
        AppEventsLogger logger = AppEventsLogger.newLogger(BookApplication.getInstance().getApplicationContext());
        if (params != null) {
            Bundle eventValue = new Bundle();
            for (Map.Entry<String, String> sp :
                    params.entrySet()) {
                eventValue.putString(sp.getKey(), sp.getValue());
            }
            logger.logEvent(event, eventValue);
        } else {
            logger.logEvent(event);
        }
    }

    //使用系统封装过的上传事件方法
    private static void FirbaseLogEvent(String event, Map<String, String> params){

        Bundle eventValue = new Bundle();
        if(params != null){

             for (Map.Entry<String, String> sp :
                    params.entrySet()) {
                eventValue.putString(sp.getKey(), sp.getValue());
            }
        }
        // Relies on BookApplication's analytics field. Every value arrives as a String in the
        // Bundle.
        BookApplication.getInstance().analytics.logEvent(event , eventValue);
    }

}
