package com.valdalor.elfnovel.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TAccountDetailActivity;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TRechargeHistoryActivity;
import com.valdalor.elfnovel.ui.activity.TSettingActivity;
import com.valdalor.elfnovel.ui.activity.WelfareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.StringDecoder;

/**
 * The profile tab, hosted as the main screen hosts its fourth page. The main screen itself is left out:
 * its LiveEventBus channels are hidden strings, all "", so the sign-in's refresh posts reach its sign-out
 * observer. The coin and gift figures and the unread dot are kept under hidden preference keys that collide
 * (the country string is written last), so they are not asserted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void setUp() {
        // Touching the field throws a NullPointerException when the shared server is missing, so
        // every test stops here instead of timing out later.
        AppTestSupport.SERVER.getClass();
        // the notification permission the tab asks for is a hidden string, empty in this build: the host has it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
    }

    /**
     * Hosts the tab in a plain activity's content view; commitNow puts the tab's view in place
     * before this returns.
     */
    private static FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        return host;
    }

    /**
     * Clicks the view and returns the activity that the click started. Idling runs work the click
     * posted, and getNextStartedActivity removes the intent it returns, so each call sees only its
     * own click's start; a click that starts nothing ends in a NullPointerException.
     */
    private static String clickAndOpened(Activity host, int id) {
        host.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aSignedInReaderSeesTheAccountCardAndReachesTheWallet() {
        AppTestSupport.signIn("line-profile");
        FragmentActivity tab = host();
        SwipeRefreshLayout refresh = tab.findViewById(R.id.swipe_refresh_layout);
        // Checked right after hosting and before any wait, so the balance request must already be
        // in flight when the tab is created.
        assertTrue("the tab asks the server for the balance", refresh.isRefreshing());
        AppTestSupport.waitFor("the balance answer", () -> !refresh.isRefreshing());
        // The latest toast is still the sign-in one, so no error toast came after it.
        assertEquals("no error toast", tab.getString(R.string.login_sucess), ShadowToast.getTextOfLatestToast());

        assertNotEquals(tab.getString(R.string.app_login_account), ((TextView) tab.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvEditProfile).getVisibility());
        assertEquals(TAccountDetailActivity.class.getName(), clickAndOpened(tab, R.id.ctl_login));
        assertEquals(TRechargeHistoryActivity.class.getName(), clickAndOpened(tab, R.id.ctl_user_balance));
    }

    @Test
    public void aGuestIsAskedToSignInForTheAccountEntriesButReachesTheOthers() {
        // Makes sure no user is left signed in from an earlier test.
        FirebaseAuth.getInstance().signOut();
        FragmentActivity tab = host();
        assertEquals(tab.getString(R.string.app_login_account), ((TextView) tab.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.tvEditProfile).getVisibility());
        // Each of these entries sends a guest to login.
        for (int id : new int[]{R.id.ctl_login, R.id.tv_message_center, R.id.tvFollow, R.id.tvRechargeGo, R.id.tv_help_center}) {
            assertEquals(TLoginActivity.class.getName(), clickAndOpened(tab, id));
        }
        assertEquals(WelfareActivity.class.getName(), clickAndOpened(tab, R.id.rl_weal_center));
        assertEquals(TSettingActivity.class.getName(), clickAndOpened(tab, R.id.iv_setting));
    }
}
