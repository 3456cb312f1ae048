/*
 * Checks the book page's gift dialog in Robolectric. Each test starts signed out, optionally signs
 * in, opens book "1" and waits for the dialog and its gifts. It then checks the send button's
 * label and which activity its click starts. Only the gate in front of sending is covered; no gift
 * reaches the server.
 */
package com.valdalor.elfnovel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivityTest;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TPurchaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * As far as the balance gate lets it run: the book page's send button opens the gift dialog with the
 * server's gifts; a guest is sent to login, a reader whose coins don't cover the gift to the recharge screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TSendGiftsDialogFragmentTest {

    /**
     * Signing out before every test makes each case start as a guest, so a sign-in left by another
     * test cannot change the button's label; the reader case signs in again afterwards.
     */
    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Opens the dialog from book page `detail` and returns its send button once it is usable. The
     * fragment is looked up by its tag, so the cast assumes that tag is held only by a
     * TSendGiftsDialogFragment.
     */
    static Button openSendButton(TBookDetailActivity detail) {
        detail.findViewById(R.id.tv_send_gift).performClick();
        // The dialog is added asynchronously after the click, so the lookup is polled until the
        // fragment exists instead of being read once.
        AppTestSupport.waitFor("the dialog", () -> detail.getSupportFragmentManager().findFragmentByTag("TSendGiftsDialogFragment") != null);
        TSendGiftsDialogFragment send = (TSendGiftsDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TSendGiftsDialogFragment");
        Button button = send.getView().findViewById(R.id.btn_send);
        // An enabled send button is taken as the sign that the gift list has loaded; the label
        // checks in both tests depend on this wait.
        AppTestSupport.waitFor("the gifts", button::isEnabled);
        return button;
    }

    @Test
    public void aGuestIsAskedToSignIn() {
        TBookDetailActivity detail = TBookDetailActivityTest.open("1");
        Button send = openSendButton(detail);
        assertEquals(detail.getString(R.string.book_rewards_login_btn_label), send.getText().toString());
        send.performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReaderShortOfCoinsIsSentToRecharge() {
        // This user must start with fewer coins than the gift costs; the test expects the recharge
        // label, not a send.
        AppTestSupport.signIn("line-gifts");
        TBookDetailActivity detail = TBookDetailActivityTest.open("1");
        Button send = openSendButton(detail);
        assertEquals(detail.getString(R.string.n_charge_now), send.getText().toString());
        send.performClick();
        // Only the class the next intent targets is compared, not its extras.
        assertEquals(TPurchaseActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
