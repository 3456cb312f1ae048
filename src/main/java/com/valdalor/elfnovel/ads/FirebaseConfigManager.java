/*
 * Fetches the ad configuration from Firebase Remote Config and copies it into preferences, where
 * AdsDataModel reads it. A lazily created singleton sets up Remote Config with a one-hour minimum
 * fetch interval. fetchFirebaseRemoteConfig also applies its own throttle using a stored
 * timestamp, then fetches and activates. On success it saves the ADS_CONFIG_KEY string under
 * ADS_CONFIG_SP, and after the first successful fetch it posts a home refresh event.
 */
package com.valdalor.elfnovel.ads;

import android.app.Activity;

import com.valdalor.elfnovel.common.AppConstants;
import app.util.PrefStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class FirebaseConfigManager {

    private static volatile FirebaseConfigManager instance;
    FirebaseRemoteConfig mFirebaseRemoteConfig ;
    public static FirebaseConfigManager instance() {
        if (instance == null) {
            synchronized (FirebaseConfigManager.class) {
                if (instance == null) {
                    instance = new FirebaseConfigManager();
                }
            }
        }
        return instance;
    }

    private FirebaseConfigManager() {
        init();
    }

    private void init() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

    }

    public void fetchFirebaseRemoteConfig(Activity activity) {
        if(mFirebaseRemoteConfig == null) init();
        long time = PrefStore.getInstance().getLong(AppConstants.lastFetchFireBaseTime, 0L);
         long span = System.currentTimeMillis() - time;
        // A missing timestamp reads as 0, which makes the span huge, so the first call fetches.
        // The timestamp is saved before the fetch starts, so a failed fetch still blocks retries
        // until sixtyMinuteTime has passed.
        if (span > AppConstants.sixtyMinuteTime) {
            PrefStore.getInstance().putLong(AppConstants.lastFetchFireBaseTime, System.currentTimeMillis());
            // The listener is bound to the activity, so the Tasks API drops it if the activity
            // stops before the fetch completes.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        String config = mFirebaseRemoteConfig.getString(AppConstants.ADS_CONFIG_KEY);
                        PrefStore.getInstance().putString(AppConstants.ADS_CONFIG_SP , config);

                        // FirstFetchFire defaults to true and is then stored as false, so only the
                        // first successful fetch posts TAG_UPDATE_HOME_PULL_REFRESH.
                        boolean firstFetch = PrefStore.getInstance().getBooleanOr(AppConstants.FirstFetchFire, true);
                        if (firstFetch) {
                            PrefStore.getInstance().putBoolean(AppConstants.FirstFetchFire, false);
                            LiveEventBus.get("TAG_UPDATE_HOME_PULL_REFRESH").post("");
                        }
                    }
                }
            });
        }
    }
}
