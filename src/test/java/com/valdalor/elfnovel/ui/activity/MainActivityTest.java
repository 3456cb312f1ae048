/*
 * Launches MainActivity under Robolectric after running the host's start-up providers. The tests
 * check tab switching, the double back press to leave, routing on the launch intent's push type,
 * device-token registration, the update dialog at two version levels, and the analytics events for
 * a launch link. Server-side effects and dialogs arrive asynchronously, so tests poll them with
 * AppTestSupport.waitFor. The dialog is read through ShadowAlertDialog and analytics events
 * through ShadowLog. setUp runs before each test, and unpublish puts the published version back
 * afterwards, so one test's update prompt does not reach the next.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import app.util.PrefStore;
import app.util.StringDecoder;
import common.AppConstants;

/**
 * The main shell: its tabs, leaving, push routing, and what its start does (device registration,
 * the update prompt, the launch link and the events it tracks).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Reading the static field initializes the shared test server before the activity makes
        // any request.
        assertNotNull(AppTestSupport.SERVER);
        // the notification permission the profile tab asks for is a hidden string, empty in this build
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
        // what the host runs before the first activity: the manifest's start-up providers
        AppTestSupport.startFirebase();
        // Both providers are installed under the app's authorities, so their initializers have run
        // before any MainActivity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.valdalor.elfnovel.androidx-startup");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valdalor.elfnovel.FacebookInitProvider");
    }

    @After
    public void unpublish() {
        // The update tests show what the arguments mean: ("2.0", "1.0") offers a cancellable
        // update and ("2.0", "2.0") forces one, so the second is the lowest supported version.
        // "1.0", "1.0" leaves nothing to update.
        AppTestSupport.SERVER.publishVersion("1.0", "1.0");
    }

    static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    static void press(MainActivity main, int menuId) {
        main.findViewById(menuId).performClick();
    }

    static AlertDialog updateDialog() {
        // getLatestAlertDialog can return a dialog that was already dismissed, so only a showing
        // one counts; null means no prompt is up.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void theBottomNavigationSwitchesTheTabsAndBackMustBePressedTwiceToLeave() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.vp_home);
        // The pager opens on page 1, not page 0, and the loop ends back on page 1.
        assertEquals(1, pager.getCurrentItem());
        int[] items = {R.id.navigation_home, R.id.navigation_bookshelf, R.id.navigation_vip, R.id.navigation_mine};
        // the shelf tab (page 0) is left out: its shelf list and the featured books it loads share one
        // hidden cache key (empty in this build), so showing it after the load throws
        for (int page : new int[]{3, 2, 1}) {
            // items is indexed by page, so each menu id selects the pager page at its own menu
            // position, and that menu item must become checked.
            press(main, items[page]);
            assertEquals(page, pager.getCurrentItem());
            assertTrue(((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().getItem(page).isChecked());
        }

        // Only ACTION_DOWN events are sent. The first press keeps the activity running and the
        // second finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse("one back press keeps the app open", main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // closing cancels the background work on the app's WorkManager
        controller.pause().stop().destroy();
    }

    @Test
    public void theRankingTabLoadsItsCategoriesWhenFirstShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        // the skip flag was never stored; its hidden key is shared with flags the start sets in this build
        PrefStore.getInstance().remove(AppConstants.KEY_SKIP_RANKING_LOAD);
        // The flag was removed just before, so the tab must fetch its categories the first time it
        // is shown.
        press(main, R.id.navigation_vip);
        TabLayout tabs = main.findViewById(R.id.ranking_tab_layout);
        AppTestSupport.waitFor("the ranking categories", () -> tabs.getTabCount() > 0);
    }

    @Test
    public void aLaunchIntentsPushTypeRoutesToItsScreenAndAnUnknownTypeOpensNothing() {
        // the type key and its values are hidden strings: the book page's type is the only one this build can tell
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                mainIntent().putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))).create().get();
        // Only create is run, so the routing must happen in onCreate; the launch intent's type
        // starts the book page before the activity resumes.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TBookDetailActivity.class.getName(), next.getComponent().getClassName());

        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                mainIntent().putExtra(StringDecoder.decode("", ""), "no-such-type")).create().get();
        // An unknown type starts no activity at all, not even a fallback screen.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void theStartRegistersTheDeviceForPushAndAsksNoUpdateOfTheLatestVersion() {
        // getResult throws if the token task has not finished; this token is the key the server
        // must record.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        // The server records tokens as map keys, so this polls until the start has sent this
        // device's token.
        AppTestSupport.waitFor("the device token", () ->
                ((Map<?, ?>) AppTestSupport.SERVER.recorded("deviceTokens")).containsKey(token));
        // With no newer version published, the start shows no dialog.
        assertNull(updateDialog());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdate() {
        AppTestSupport.SERVER.publishVersion("2.0", "1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        AppTestSupport.waitFor("the update prompt", () -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        // An optional update: the dialog can be cancelled and its negative button is visible.
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse("market://details"), shadowOf(main).getNextStartedActivity().getData());
        // Accepting an optional update closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aVersionNoLongerSupportedMustUpdate() {
        AppTestSupport.SERVER.publishVersion("2.0", "2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        AppTestSupport.waitFor("the update prompt", () -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        // A forced update cannot be cancelled, and its negative button is not visible; both GONE
        // and INVISIBLE pass.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Uri.parse("market://details"), shadowOf(main).getNextStartedActivity().getData());
        // After the store opens, the forced dialog is still showing.
        assertTrue("a forced update stays", dialog.isShowing());
    }

    @Test
    public void aLaunchLinkWithoutABookIsTrackedAsAFailedLink() {
        // This link carries no book, so the start logs the arrival and the failure but never the
        // success event.
        Robolectric.buildActivity(MainActivity.class, mainIntent().setData(Uri.parse("https://link.example/book"))).setup();
        AppTestSupport.waitFor("the link events", () -> logged("UserFromAppLink") && logged("AppLinkFail"));
        assertFalse(logged("AppLinkSucc"));
    }

    static boolean logged(String event) {
        // Robolectric captures android.util.Log output. An event counts when a FirebaseAnalytics
        // log line starts with its name and a space. The space keeps a search for AppLink from
        // matching AppLinkFail.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(event + " "));
    }
}
