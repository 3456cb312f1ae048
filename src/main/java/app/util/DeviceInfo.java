package app.util;

import android.provider.Settings;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.utils.TimeUtils;

/**
 * This device's id and the per-day storage keys built from it. Each "previous" key is the same
 * key for yesterday, so callers can drop the value left over from the day before. The visit and
 * read-time keys that the welfare screen and the reader write are the day key that WealPresenter
 * reads them back under.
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
        return getDeviceKey();
    }

    public static String getPreviousDateKey() {
        return getLegacyDeviceKey();
    }

    public static String getReadTimeKey() {
        return getDeviceKey();
    }

    public static String getPreviousReadTimeKey() {
        return getLegacyDeviceKey();
    }

    public static String getSyncKey() {
        return "shelf_sync_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getLaunchKey() {
        return "shelf_sync_" + TimeUtils.getLastZeroTimeMillis();
    }
}
