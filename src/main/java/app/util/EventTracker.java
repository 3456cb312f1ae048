/*
 * Sends analytics events to the Facebook app-events logger and to the application's analytics
 * object, both reached through the BookApplication singleton. Public entry points take either a
 * TEventEnums key, whose tag becomes the event name, or a raw string name. Both paths add device
 * details (version code, OS version, model, brand, language) to the parameter map. logEventAll
 * then forwards the map to the two senders in turn, inside a try block that catches Throwable, so
 * a logging failure never reaches the caller. No state is kept between calls.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.utils.TEventEnums;
import com.valdalor.elfnovel.utils.TEventType;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

import app.util.StringDecoder;

public class EventTracker {


    /**
     * A new logger is created on each call. A null map logs the event by name alone; otherwise
     * each entry becomes a string parameter in a Bundle.
     */
    private static void logFacebookEvent(String key, Map<String, String> info) {
        AppEventsLogger logger = AppEventsLogger.newLogger(BookApplication.getInstance().getApplicationContext());
        if(info != null) {
            Bundle params = new Bundle();
            for(Map.Entry<String,String> entry : info.entrySet()){
                params.putString(entry.getKey(),entry.getValue());
            }
            logger.logEvent(key, params);
        }else{
            logger.logEvent(key);
        }
    }

    /**
     * Unlike the Facebook path, a Bundle is always sent, and it is empty when info is null, so
     * this sender never gets a call without parameters.
     */
    private static void logInAppEvent(String key, Map<String, String> info) {

        Bundle params = new Bundle();
        if(info != null) {
            for(Map.Entry<String,String> entry : info.entrySet()){
                params.putString(entry.getKey(),entry.getValue());
            }
        }
        BookApplication.getInstance().analytics.logEvent(key,params);
    }

    /**
     * Facebook is called first, so an exception there skips the in-app send for that event.
     * Catching Throwable also swallows Errors, which are only printed.
     */
    private static void logEventAll(String key, Map<String, String> info, TEventType eventType) {
        try{
            logFacebookEvent(key,info);

            logInAppEvent(key, info);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the single name/value pair in a fresh map, so the device fields added later are never
     * written into a map the caller owns.
     */
    public static void logEvent(TEventEnums key, String param, String value) {
        Map<String,String> params = new HashMap<>();
        params.put(param,value);

        logEventWithInfo(key,params);
    }

    /**
     * A map passed in is filled in place: the five device entries go into the caller's own object,
     * and any caller entry under one of those keys is overwritten. A null map is replaced by a new
     * one, so passing null sends the device fields alone.
     */
    public static void logEventWithInfo(TEventEnums key, Map<String, String> info) {
        if(info == null){
            info = new HashMap<>();
        }
        Context context = BookApplication.getInstance().getApplicationContext();
        info.put(StringDecoder.decode("",""), DeviceInfo.getVersionCode(context));
        info.put(StringDecoder.decode("",""), DeviceInfo.getOsVersion());
        info.put(StringDecoder.decode("",""), DeviceInfo.getModel());
        info.put(StringDecoder.decode("",""), DeviceInfo.getBrand());
        info.put(StringDecoder.decode("",""), DeviceInfo.getLanguage());
        // logTypedEvent drops the event when key is null, which happens only after the device
        // fields have been collected.
        logTypedEvent(key, info, TEventType.NORMAL);
    }

    /**
     * Adds the same device fields as logEventWithInfo, but the tag is used directly as the event
     * name and is not checked for null before it is passed on.
     */
    public static void logNamedEvent(String tag, Map<String, String> info) {
        if(info == null){
            info = new HashMap<>();
        }
        Context context = BookApplication.getInstance().getApplicationContext();
        info.put(StringDecoder.decode("",""), DeviceInfo.getVersionCode(context));
        info.put(StringDecoder.decode("",""), DeviceInfo.getOsVersion());
        info.put(StringDecoder.decode("",""), DeviceInfo.getModel());
        info.put(StringDecoder.decode("",""), DeviceInfo.getBrand());
        info.put(StringDecoder.decode("",""), DeviceInfo.getLanguage());
        logEventAll(tag, info, TEventType.NORMAL);
    }

    /**
     * The event name comes from key.getTag(); a null key sends nothing to either sender.
     */
    private static void logTypedEvent(TEventEnums key, Map<String, String> info, TEventType eventType) {
        if (key != null) {
            logEventAll(key.getTag(), info, eventType);
        }
    }


    /**
     * Passes a null map, so the event carries only the device fields.
     */
    public static void logEnumEvent(TEventEnums key) {
        logEventWithInfo(key, null);
    }

    /**
     * Passes a null map, so the event carries only the device fields.
     */
    public static void logSimpleEvent(String tag) {
        logNamedEvent(tag, null);
    }

    // The screens and presenters call the two kinds of event above under these names.
    public static void logEvent(TEventEnums key) { logEnumEvent(key); }
    public static void track(TEventEnums key) { logEnumEvent(key); }
    public static void trackEvent(TEventEnums key) { logEnumEvent(key); }
    /**
     * Each three-argument alias ends in logEvent(key, param, value), so it sends exactly one
     * caller pair plus the device fields.
     */
    public static void track(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    public static void trackError(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    public static void trackEventParam(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    public static void trackWithLabel(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    public static void trackWithValue(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    public static void logEventParam(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    public static void logEventWithParam(TEventEnums key, String param, String value) { logEvent(key, param, value); }
    /**
     * The caller's map is extended with the device fields rather than copied.
     */
    public static void trackWithParams(TEventEnums key, Map<String, String> info) { logEventWithInfo(key, info); }

}
