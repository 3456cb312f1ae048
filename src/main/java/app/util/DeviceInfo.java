package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.utils.TimeUtils;

import java.util.Locale;

import ui.validation.InputValidator;

/**
 * This device's id and the per-day storage keys built from it. Each "previous" key is the same
 * key for yesterday, so callers can drop the value left over from the day before. The visit and
 * read-time keys that the welfare screen and the reader write are the day key that WealPresenter
 * reads them back under. It also reports the app version, the device model and OS, and the SIM's
 * operator and country.
 */
public class DeviceInfo {

    public static String getDeviceId() {
        return Settings.Secure.getString(BookApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceKey() {
        // The device id, "_", then the value of getTodyZeroTimeMillis.
        return getDeviceId() + "_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getLegacyDeviceKey() {
        return getDeviceId() + "_" + TimeUtils.getLastZeroTimeMillis();
    }

    /**
     * This and getReadTimeKey return the same string as getDeviceKey, so values kept under both in
     * one store overwrite each other.
     */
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

    /**
     * Carries no device id, so it is the same on every device. getLaunchKey is the same prefix
     * with the last zero time.
     */
    public static String getSyncKey() {
        return "shelf_sync_" + TimeUtils.getTodyZeroTimeMillis();
    }

    public static String getLaunchKey() {
        return "shelf_sync_" + TimeUtils.getLastZeroTimeMillis();
    }

    //返回版本号
    public static String getVersionCode(Context context) {
        PackageInfo pkg = null;
        try {
            pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e){
            e.printStackTrace();
        }
        // Returns an empty string when the package info cannot be read.
        return pkg != null ? (pkg.versionCode + "") : "";
    }

    //返回Model
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }


    private static String simOperatorCache;

    public static String getMccMnc(final Context context) {
        // The first result is kept for the life of the process, including the fallback, so a SIM
        // added later is not seen.
        if (InputValidator.isNotEmpty(simOperatorCache)) {
            return simOperatorCache;
        } else {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode("",""));
            // The service's hidden name finds no service in this build: read that as no SIM.
            String simOperator = mTelephonyMgr == null ? null : mTelephonyMgr.getSimOperator();

            if (InputValidator.isNotEmpty(simOperator)) {
                // Takes the first three characters, then the rest. A non-empty operator shorter
                // than three characters throws StringIndexOutOfBoundsException here.
                String mnc = simOperator.substring(0, 3);
                String mcc = simOperator.substring(3);
                simOperatorCache = mnc + StringDecoder.decode("","") + mcc;
            }
            else {
                simOperatorCache = StringDecoder.decode("","");
            }
            return simOperatorCache;
        }
    }

    //获取语言
    public static String getLanguage() {
        // The default locale's language code, such as "en".
        return Locale.getDefault().getLanguage();
    }

    public static String getSimCountry() {
        String simCountryIso = null;
        try {
            Context context = BookApplication.getAppContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("",""));
            // A null manager throws here. The catch then leaves the result empty, so the method
            // returns "".
            simCountryIso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(simCountryIso)) {
                // Falls back to the network's country when the SIM gives none.
                simCountryIso = tm.getNetworkCountryIso();
            }
        } catch (Exception e) {
            Logger.logNote(e.toString());
        }

        if (TextUtils.isEmpty(simCountryIso)) {
            return "";
        }
        return simCountryIso.toUpperCase();
    }
}
