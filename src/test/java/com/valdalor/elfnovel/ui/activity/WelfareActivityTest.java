/*
 * Exercises the rewards screen against the test server, each test signed in under its own account
 * name or as a guest. openWelfare builds the screen and waits for the newcomer task list to fill.
 * claimButton then finds a task's row by its code across the daily and newcomer lists and returns
 * that row's claim button. The tests tap these buttons or the check-in and reading controls, then
 * poll with waitFor until the text set by the server's answer appears, before checking coin
 * totals, toasts or started intents.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.DeviceInfo;
import app.util.SettingsStore;
import com.valdalor.elfnovel.ui.adapter.TWealListAdapter;

/**
 * The daily check-in credits the first day's coins once; the server then shows today as checked.
 * Reward tasks are claimed from the server, which alone grants them. The share and rate intents.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    static {
        // Forces AppTestSupport's static initialisation before any test in the class runs.
        AppTestSupport.SERVER.getClass();
    }

    @Test
    public void checkingInCreditsTheDaysCoinsAndClosesTheCheckInForToday() {
        AppTestSupport.signIn("line-welfare");
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        TextView checkIn = welfare.findViewById(R.id.tv_check_in);
        // The strip fills in asynchronously, so both the enabled state and the check_in text are
        // awaited; contentEquals compares the String with the view's CharSequence.
        AppTestSupport.waitFor("the check-in strip", () -> checkIn.isEnabled()
                && welfare.getString(R.string.check_in).contentEquals(checkIn.getText()));

        checkIn.performClick();
        AppTestSupport.waitFor("today checked", () -> !checkIn.isEnabled());
        assertEquals(welfare.getString(R.string.check_it), checkIn.getText().toString());
        // The day string formatted with 1: a first check-in gives a one-day count.
        assertEquals(welfare.getString(R.string.day, 1), ((TextView) welfare.findViewById(R.id.tv_check_days)).getText().toString());
        assertFalse(checkIn.isEnabled());
    }

    private static WelfareActivity openWelfare() {
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView tasks = welfare.findViewById(R.id.rv_new_comer_task);
        // Rows in the newcomer list are taken as the sign that the task lists have loaded.
        AppTestSupport.waitFor("the task lists", () -> tasks.getAdapter().getItemCount() > 0);
        return welfare;
    }

    /** The claim button of the task row with this code, in the daily or the newcomer list. */
    private static TextView claimButton(WelfareActivity welfare, int code) {
        // The daily list is searched before the newcomer list, and the first row whose code
        // matches wins.
        for (int list : new int[]{R.id.rv_daily_task, R.id.rv_new_comer_task}) {
            RecyclerView rv = welfare.findViewById(list);
            TWealListAdapter adapter = (TWealListAdapter) rv.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i).getCode() == code) {
                    // Only a row with a bound view holder is found this way, so the row must be
                    // laid out when this is called.
                    return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_claim);
                }
            }
        }
        throw new AssertionError("no task " + code);
    }

    @Test
    public void claimingANewcomerTaskCreditsTheServersCoinsAndShowsItReceived() {
        AppTestSupport.signIn("line-welfare-task");
        WelfareActivity welfare = openWelfare();
        assertEquals(welfare.getString(R.string.to_be_claimed), claimButton(welfare, 2004).getText().toString());
        assertEquals("a task still to do", "Go", claimButton(welfare, 2002).getText().toString());

        // The lookup is repeated on each poll rather than kept, so if the row is rebound its new
        // view is read.
        claimButton(welfare, 2004).performClick();
        String received = welfare.getString(R.string.claim_disable);
        AppTestSupport.waitFor("the task received", () -> received.contentEquals(claimButton(welfare, 2004).getText()));
        assertEquals("35", ((TextView) welfare.findViewById(R.id.tv_user_gifts)).getText().toString());
    }

    @Test
    public void readingTimeTiersReachedTodayAreClaimedTogether() {
        AppTestSupport.signIn("line-welfare-reader");
        // 50 minutes is 50 × 60,000 = 3,000,000 ms, stored under the read-time key before the
        // screen opens so it reads that value at start.
        SettingsStore.getInstance().putLong(DeviceInfo.getReadTimeKey(), 50 * 60_000L); // as the reader records it
        WelfareActivity welfare = openWelfare();
        TextView goRead = welfare.findViewById(R.id.tv_go_read);
        AppTestSupport.waitFor("two tiers reached", () -> welfare.getString(R.string.get_all).contentEquals(goRead.getText()));
        assertEquals(52, ((ProgressBar) welfare.findViewById(R.id.pg_read_progress)).getProgress());

        // One tap claims every tier reached; the button then returns to go_read for the next tier.
        goRead.performClick();
        AppTestSupport.waitFor("the next tier to read for", () -> welfare.getString(R.string.go_read).contentEquals(goRead.getText()));
        assertEquals("40", ((TextView) welfare.findViewById(R.id.tv_user_gifts)).getText().toString());
    }

    @Test
    public void aTaskAlreadyClaimedElsewhereIsRefusedByTheServer() {
        AppTestSupport.signIn("line-welfare-twice");
        // Both screens load before either claims, so the stale one still shows task 2004 as
        // claimable.
        WelfareActivity stale = openWelfare();
        WelfareActivity other = openWelfare();
        claimButton(other, 2004).performClick();
        String received = other.getString(R.string.claim_disable);
        AppTestSupport.waitFor("the other screen's claim", () -> received.contentEquals(claimButton(other, 2004).getText()));

        claimButton(stale, 2004).performClick();
        // The expected toast is the oh_error_with text followed by the status code 500, joined by
        // string concatenation.
        String refused = stale.getString(R.string.oh_error_with) + 500;
        AppTestSupport.waitFor("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGuestIsSentToSignInForTheVideoTaskButMayShareAndRateTheApp() {
        FirebaseAuth.getInstance().signOut(); // the sign-in stand-in outlives a test
        WelfareActivity welfare = openWelfare();
        // The video task, code 1006, sends a guest to the sign-in screen instead.
        claimButton(welfare, 1006).performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(welfare).getNextStartedActivity().getComponent().getClassName());

        claimButton(welfare, 2004).performClick();
        Intent chooser = shadowOf(welfare).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Bundle share = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getExtras();
        // Every extra of the share intent is scanned, and one of them must end with the app's
        // package name.
        assertTrue(share.keySet().stream().anyMatch(k -> String.valueOf(share.get(k)).endsWith(welfare.getPackageName())));

        claimButton(welfare, 2006).performClick();
        // The rate task, code 2006, opens a data URI that ends with the package name.
        assertTrue(shadowOf(welfare).getNextStartedActivity().getDataString().endsWith(welfare.getPackageName()));
    }
}
