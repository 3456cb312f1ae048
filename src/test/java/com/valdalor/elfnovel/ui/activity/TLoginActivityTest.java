/*
 * Covers LINE sign-in through the login screen, FirebaseUI's KickoffActivity and AppTestSupport's
 * LinePicker. signIn walks the success path, in which the server trades the LINE access token for
 * a custom token whose uid starts with "line-". The failure test answers the picker once with no
 * token and once with an empty token, and expects nobody signed in. The last test checks that a
 * destroyed picker's LINE handler keeps its operation value when a result is later posted on the
 * event bus. Each test starts signed out.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.Resource;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.StringDecoder;
import org.robolectric.shadows.ShadowToast;

import app.purchase.UserAccountManager;

/** Signing in with LINE from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TLoginActivityTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void lineSignInTradesTheAccessTokenAtTheServerForTheFirebaseAccount() {
        FirebaseUser user = AppTestSupport.signIn("line-access-1");

        assertTrue("the uid comes from the server's custom token", user.getUid().startsWith("line-"));
        assertTrue(UserAccountManager.getInstance().isLoggedIn());
        // A successful sign-in also shows the login_sucess toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_sucess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledOrRefusedLineLoginSignsNobodyIn() {
        TLoginActivity login = AppTestSupport.openLogin();
        // peek leaves the for-result intent in the queue; the login screen's first start is
        // FirebaseUI's kickoff.
        Intent kickoff = shadowOf(login).peekNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), kickoff.getComponent().getClassName());
        // The kickoff is set up from the exact intent the login screen sent.
        Robolectric.buildActivity(KickoffActivity.class, kickoff).setup();
        AppTestSupport.LinePicker picker = AppTestSupport.pressLine(login);
        // An empty result intent has no access token, so the picker finishes with RESULT_CANCELED.
        AppTestSupport.answerLine(picker, new Intent());
        AppTestSupport.waitFor("the picker to give up", picker::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        // Second round on a fresh login screen.
        login = AppTestSupport.openLogin();
        picker = AppTestSupport.pressLine(login);
        // An empty access token does reach the server, which refuses it, and the picker finishes.
        AppTestSupport.answerLine(picker, new Intent().putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, ""));
        AppTestSupport.waitFor("the server's refusal", picker::isFinishing);
        // Hands the picker's result back to the login screen, which then finishes with nobody
        // signed in.
        AppTestSupport.answerPicker(login, picker);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertTrue(login.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aClosedPickersLineButtonTakesNoLaterSignInResult() {
        TLoginActivity login = AppTestSupport.openLogin();
        Intent started = shadowOf(login).peekNextStartedActivityForResult().intent;
        // The picker is built from the login screen's own intent, with the class switched to
        // LinePicker so the extras stay the same.
        ActivityController<AppTestSupport.LinePicker> closed = Robolectric.buildActivity(AppTestSupport.LinePicker.class,
                new Intent(started).setClass(login, AppTestSupport.LinePicker.class)).setup();
        AppTestSupport.LinePicker picker = closed.get();
        // A cancelled result for request code 120 gives the LINE handler's operation a value to
        // compare against.
        picker.line.onActivityResult(120, Activity.RESULT_CANCELED, new Intent());
        Object answered = picker.line.getOperation().getValue();
        // The picker is destroyed before the later result is posted.
        closed.pause().stop().destroy();

        // the login screen's answer to a later sign-in, on the hidden result key
        LiveEventBus.get(StringDecoder.decode("", "")).post(Resource.forFailure(new Exception("later")));
        // Idling the main looper delivers the bus post to any observer that is still registered.
        shadowOf(Looper.getMainLooper()).idle();
        // The same object means the destroyed picker's handler did not take the later failure.
        assertSame(answered, picker.line.getOperation().getValue());
    }
}
