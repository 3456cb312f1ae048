package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.facebook.internal.FacebookInitProvider;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppDataManager;

/** The settings screen's own entries (the about, language and feedback entries are in their screens' tests). */
@RunWith(RobolectricTestRunner.class)
public class TSettingActivityTest {

    static {
        // Reading SERVER loads AppTestSupport and its static state before any test here builds an
        // activity. The result of the call is not used.
        AppTestSupport.SERVER.getClass();
    }

    private static TSettingActivity open() {
        return Robolectric.buildActivity(TSettingActivity.class).setup().get();
    }

    /** Clicks a bound entry and lets the click guard re-arm, as the next frame would. */
    static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the posted work, including the click guard's re-arm, so a
        // second click() in the same test is not swallowed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() {
        // new char[4096] is all '\0', and replace turns it into 4096 'x' characters, a cache entry
        // with a size to show.
        AppDataManager.getInstance().putCache("page", new String(new char[4096]).replace('\0', 'x'));
        TSettingActivity settings = open();
        TextView size = settings.findViewById(R.id.tv_cache_size);
        // The size is computed asynchronously. Blanking it after the first value arrives lets the
        // next wait see the recomputed size and not the old one.
        AppTestSupport.waitFor("the cache size", () -> size.getText().length() > 0);
        size.setText("");

        click(settings, R.id.tv_clean_cache);
        AppTestSupport.waitFor("the new size", () -> size.getText().length() > 0);
        assertNull(AppDataManager.getInstance().getCache("page"));
    }

    @Test
    public void pageFlipStyleAndAutoPayAreKeptForTheNextVisit() {
        TSettingActivity settings = open();
        String[] styles = settings.getResources().getStringArray(R.array.flip_style);
        click(settings, R.id.rl_flip_style);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the third style. Choosing an item also closes the dialog.
        shadowOf(dialog).clickOnItem(2);
        assertFalse(dialog.isShowing());
        assertEquals(styles[2], ((TextView) settings.findViewById(R.id.tv_flip_style)).getText().toString());

        // A fresh screen reads the stored choice, which shows the choice outlives the screen that
        // made it.
        assertEquals(styles[2], ((TextView) open().findViewById(R.id.tv_flip_style)).getText().toString());

        // The auto-pay switch shares the hidden preference key with the flip style, so it is checked on its own.
        SwitchCompat autoPay = settings.findViewById(R.id.switch_auto);
        autoPay.performClick();
        // The state is read after the click, so the test holds whatever the switch started at.
        boolean on = autoPay.isChecked();
        assertEquals(on, ((SwitchCompat) open().findViewById(R.id.switch_auto)).isChecked());
    }

    @Test
    public void aGuestHasNoLogOutAndIsToldToSignInBeforeDeletingTheAccount() {
        TSettingActivity settings = open();
        // A guest's log-out entry is INVISIBLE, not GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.tvLogOut).getVisibility());
        click(settings, R.id.ll_cancel_account);
        // For a guest the account entry starts no screen and shows only the toast.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(settings.getString(R.string.t_you_not_login_click_account), ShadowToast.getTextOfLatestToast());
    }

    /** Log out tells the server to drop the device token, then signs out and closes the screens. */
    @Test
    public void logOutSignsTheReaderOutAfterTheServerDropsTheDeviceToken() {
        // the host runs the manifest's start-up providers: FirebaseUI's sign-out also signs out of Facebook
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valdalor.elfnovel.FacebookInitProvider");
        AppTestSupport.signIn("line-logout");
        TSettingActivity settings = open();
        // (the entry's hide-on-sign-out channel is a hidden string, "", so any event hides it here: it is tapped as bound)

        click(settings, R.id.tvLogOut);
        // Sign-out finishes asynchronously after the server answers, so this waits for the screen
        // to close.
        AppTestSupport.waitFor("the sign-out", settings::isFinishing);
        assertNull(com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(app.purchase.UserAccountManager.getInstance().isLoggedIn());
        assertEquals(settings.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whenTheServerCannotBeReachedTheReaderStaysSignedIn() {
        AppTestSupport.signIn("line-logout-offline");
        TSettingActivity settings = open();
        String base = System.getProperty("app.baseUrl");
        int port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1, base.length() - 1));
        // With the server stopped, the log-out request cannot be answered.
        AppTestSupport.SERVER.stop();
        try {
            click(settings, R.id.tvLogOut);
            String refused = settings.getString(R.string.token_error_toast);
            AppTestSupport.waitFor("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(app.purchase.UserAccountManager.getInstance().isLoggedIn());
            assertFalse(settings.isFinishing());
        } finally {
            // Restarts on the same port so that app.baseUrl stays valid for later tests, then
            // signs out so this session does not carry over into them.
            AppTestSupport.SERVER.start(port);
            com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        }
    }
}
