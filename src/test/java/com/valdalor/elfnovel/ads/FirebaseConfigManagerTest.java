/*
 * Launches the splash and checks its Remote Config fetch. Afterwards the first-fetch flag is
 * cleared, an empty ads-config string and a positive fetch time are stored, and the ad settings
 * still show ads enabled with an appNative slot. A second fetch within the interval leaves the
 * stored time unchanged.
 */
package com.valdalor.elfnovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valdalor.elfnovel.common.AppConstants;
import com.valdalor.elfnovel.ui.activity.TSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class FirebaseConfigManagerTest {

    @Test
    public void theStartFetchesTheRemoteAdsConfigAndWithNoRemoteValueTheAdCodeReadsTheBundledOne() {
        Robolectric.buildActivity(TSplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();

        // the fetch ran and was remembered; the Remote Config stand-in has no value for the key
        assertFalse(PrefStore.getInstance().getBooleanOr(AppConstants.FirstFetchFire, true));
        // The default passed is null, so getting an empty string back shows the fetch wrote the
        // key even though the remote side had no value.
        assertEquals("", PrefStore.getInstance().getStringOr(AppConstants.ADS_CONFIG_SP, null));
        long fetched = PrefStore.getInstance().getLong(AppConstants.lastFetchFireBaseTime, 0L);
        assertTrue(fetched > 0);

        TAdsConfig config = AdsDataModel.instance().getMAdsConfig();
        assertTrue(AdConfig.getInstance().isEnabled());
        assertTrue(config.getAdSpace().containsKey("appNative"));

        // within the interval a new screen does not fetch again
        FirebaseConfigManager.instance().fetchFirebaseRemoteConfig(Robolectric.buildActivity(TSplashActivity.class).get());
        // An unchanged time shows the call returned without fetching, since a completed fetch
        // stores a new, later time.
        assertEquals(fetched, PrefStore.getInstance().getLong(AppConstants.lastFetchFireBaseTime, 0L));
    }
}
