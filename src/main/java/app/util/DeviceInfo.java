package app.util;

import android.provider.Settings;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.utils.TimeUtils;

/**
 * This device's id and the per-day storage keys built from it. Each "previous" key is the same
 * key for yesterday, so callers can drop the value left over from the day before.
 */
public class DeviceInfo {

    public static String getDeviceId() {
        return Settings.Secure.getString(BookApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceKey() {
        return getDeviceId() + "_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getLegacyDeviceKey() {
        return getDeviceId() + "_" + TimeUtils.getLastZeroTimeMillis();
    }

    public static String getCurrentDateKey() {
        return "visit_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getPreviousDateKey() {
        return "visit_" + TimeUtils.getLastZeroTimeMillis();
    }

    public static String getReadTimeKey() {
        return "read_time_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getPreviousReadTimeKey() {
        return "read_time_" + TimeUtils.getLastZeroTimeMillis();
    }

    public static String getSyncKey() {
        return "shelf_sync_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getLaunchKey() {
        return "shelf_sync_" + TimeUtils.getLastZeroTimeMillis();
    }
}
