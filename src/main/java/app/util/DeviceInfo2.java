package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valdalor.elfnovel.BookApplication;

import java.util.Locale;

import app.util.StringDecoder;
import ui.validation.InputValidator;

public class DeviceInfo2 {
    //返回版本号
    public static String getVersionCode(Context context) {
        PackageInfo pkg = null;
        try {
            pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e){
            e.printStackTrace();
        }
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
        if (InputValidator.isNotEmpty(simOperatorCache)) {
            return simOperatorCache;
        } else {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(StringDecoder.decode("",""));
            // The service's hidden name finds no service in this build: read that as no SIM.
            String simOperator = mTelephonyMgr == null ? null : mTelephonyMgr.getSimOperator();

            if (InputValidator.isNotEmpty(simOperator)) {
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
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static String getSimCountry() {
        String simCountryIso = null;
        try {
            Context context = BookApplication.getAppContext();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("",""));
            simCountryIso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(simCountryIso)) {
                simCountryIso = tm.getNetworkCountryIso();
            }
        } catch (Exception e) {
            Logger2.logNote(e.toString());
        }

        if (TextUtils.isEmpty(simCountryIso)) {
            return "";
        }
        return simCountryIso.toUpperCase();
    }

}
