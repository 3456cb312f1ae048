/*
 * Supplies the ad configuration. Each getMAdsConfig call reads the JSON saved under ADS_CONFIG_SP,
 * or the bundled asset when that is blank, and parses it with Gson into TAdsConfig. One lazily
 * created instance is shared. getCMake returns a stored APPLINK_BOOKID when one exists, else "-2"
 * when the config's subVersions is 99, else an empty string.
 */
package com.valdalor.elfnovel.ads;

import com.valdalor.elfnovel.common.AppConstants;
import app.util.AppContext;
import app.util.PrefStore;
import com.google.gson.Gson;

public class AdsDataModel {
    private static volatile AdsDataModel instance;
    private TAdsConfig aConfig;

    public static AdsDataModel instance() {
        if (instance == null) {
            synchronized (AdsDataModel.class) {
                if (instance == null) {
                    instance = new AdsDataModel();
                }
            }
        }
        return instance;
    }

    private AdsDataModel()  {
    }

    public TAdsConfig getMAdsConfig() {
        String config = PrefStore.getInstance().getStringOr(AppConstants.ADS_CONFIG_SP, "");
        String jsonString_main;
        if (config == null || config.trim().length() == 0) {
            // no remote config stored yet, fall back to the bundled one
            jsonString_main = AppContext.readAssetToString(AppConstants.ADS_LOCAL_CONFIG);
        } else {
            jsonString_main = config;
        }
        // Parsing runs on every call, so a config newly saved by the remote fetch is used on the
        // next call.
        aConfig = new Gson().fromJson(jsonString_main, TAdsConfig.class);
        return aConfig;
    }

    public String getCMake() {
        String s="";
        try {
            String APPLINK_BOOKID = PrefStore.getInstance().getStringOr("APPLINK_BOOKID", null);
            if (APPLINK_BOOKID != null) {
                return APPLINK_BOOKID;
            }
            // A failed read or parse lands in the catch, and the method returns the empty string.
            if (getMAdsConfig().subVersions==99) s="-2";
        } catch (Exception e) { e.printStackTrace();}
        return s;
    }

}
