/*
 * Signs in through LINE and opens the account deletion screen from the settings entry. The test
 * checks that the delete button stays disabled until the confirmation box is ticked. After
 * confirming, the screen finishes with the success toast, Firebase has no current user, and
 * MainActivity is the next recorded screen.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings' "cancel account" entry opens the deletion page, which closes the account at the server and signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountDeleteActivityTest {

    static {
        // Loads AppTestSupport so the book server is up and app.baseUrl is set before sign-in or
        // any screen reaches the network.
        AppTestSupport.SERVER.getClass();
    }

    @Test
    public void confirmingDeletesTheAccountOnTheServerAndReturnsToTheMainScreen() {
        // Runs the Facebook SDK's start-up provider under its manifest authority, as the host
        // would before the first activity.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valdalor.elfnovel.FacebookInitProvider");
        AppTestSupport.signIn("line-delete");
        TSettingActivity settings = Robolectric.buildActivity(TSettingActivity.class).setup().get();
        TSettingActivityTest.click(settings, R.id.ll_cancel_account);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountDeleteActivity.class.getName(), opened.getComponent().getClassName());

        AccountDeleteActivity delete = Robolectric.buildActivity(AccountDeleteActivity.class, opened).setup().get();
        assertFalse("nothing is deleted before the user confirms", delete.findViewById(R.id.btn_delete_account).isEnabled());
        ((CheckBox) delete.findViewById(R.id.cb_confirm_delete)).setChecked(true);
        delete.findViewById(R.id.btn_delete_account).performClick();

        // The deletion completes off the main thread; waitFor idles the main looper until the
        // screen finishes, and only then are the toast and sign-out checked.
        AppTestSupport.waitFor("the deletion", delete::isFinishing);
        assertEquals(delete.getString(R.string.account_delete_success), ShadowToast.getTextOfLatestToast());
        assertNull("the app signs out of the deleted account", FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
    }
}
