/*
 * Walks the first launch from the launcher intent. Once its delayed check runs, the splash shows
 * the privacy dialog. Agreeing leads through the reading-preference screen to MainActivity, with
 * the store tab current and its fragment resumed. Declining finishes the splash without starting
 * anything. Robolectric records the activities the app starts without running them, so each next
 * screen is built from the recorded intent.
 */
package com.valdalor.elfnovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TGenderActivity;
import com.valdalor.elfnovel.ui.activity.TSplashActivity;
import com.valdalor.elfnovel.ui.home.PrivatePolicyDialog;
import com.valdalor.elfnovel.ui.home.THomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.StringDecoder;

/**
 * The start: launcher splash, privacy dialog on the first launch, then the main screen on the store tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startBookServer() {
        // Asserting on SERVER forces AppTestSupport's class initialization, so the book server is
        // running and app.baseUrl is set before the splash builds any network client.
        assertNotNull(AppTestSupport.SERVER);
    }

    @Before
    public void grantNotifications() {
        // the notification permission the profile tab asks for is a hidden string, empty in this build
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
    }

    /**
     * The intent carries the launcher's action and category plus an explicit component in the
     * app's package, so the splash receives what the home screen would send it.
     */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.valdalor.elfnovel", TSplashActivity.class.getName());
    }

    /** Runs the splash until its privacy check (posted with a delay) has run. */
    static ActivityController<TSplashActivity> launch() {
        ActivityController<TSplashActivity> splash = Robolectric.buildActivity(TSplashActivity.class, launcherIntent()).setup();
        // The privacy check is posted with a delay; idleFor advances the paused main looper's
        // clock by one second so that posted task runs before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    static PrivatePolicyDialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null for a dialog of another type or one no longer showing, so the assertNotNull
        // calls fail when the check did not put the privacy dialog up.
        return dialog instanceof PrivatePolicyDialog && dialog.isShowing() ? (PrivatePolicyDialog) dialog : null;
    }

    @Test
    public void firstLaunchAsksForPrivacyThenOpensTheStoreTab() {
        ActivityController<TSplashActivity> splash = launch();
        PrivatePolicyDialog dialog = privacyDialog();
        assertNotNull("first launch shows the privacy dialog", dialog);

        dialog.findViewById(R.id.btnAgree).performClick();
        // Agreeing finishes the splash, and on a first run the recorded next screen is the gender
        // choice rather than the main screen.
        assertTrue(splash.get().isFinishing());
        // a first run asks for the reading preference on the way to the main screen
        Intent gender = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(TGenderActivity.class.getName(), gender.getComponent().getClassName());
        TGenderActivity choice = Robolectric.buildActivity(TGenderActivity.class, gender).setup().get();
        choice.findViewById(R.id.btn_female).performClick();
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
        // Idles once more so work MainActivity posted to the main looper during setup runs before
        // the pager and fragments are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(2131297444);
        // Index 1 is the tab the first run must land on; the THomeFragment lookup below confirms
        // that tab's fragment exists and has reached the resumed state.
        assertEquals(1, pager.getCurrentItem());
        Fragment store = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof THomeFragment).findFirst().orElse(null);
        assertNotNull(store);
        assertTrue(store.isResumed());
    }

    @Test
    public void decliningThePrivacyDialogClosesTheApp() {
        ActivityController<TSplashActivity> splash = launch();
        PrivatePolicyDialog dialog = privacyDialog();
        assertNotNull(dialog);

        dialog.findViewById(R.id.btnAgree_cancel).performClick();
        assertTrue(splash.get().isFinishing());
        // Null here shows that declining started no further screen, unlike agreeing, which records
        // the gender screen.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
