/*
 * Reaches the followed-authors list from the profile tab's follow entry. A guest's tap starts the
 * login screen. A reader who has followed the author of book 1 gets a list of exactly one author,
 * Mira Stone, whose row opens the author detail screen. pressFollowOnProfile builds MainActivity,
 * switches to the profile tab, clicks the entry, tears MainActivity down and returns the recorded
 * intent, from which the list test builds its screen.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TAuthorBean;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.StringDecoder;

/** The profile tab's "follow" entry lists the authors the reader follows. */
@RunWith(RobolectricTestRunner.class)
public class TAuthorListActivityTest {

    /**
     * Signs out before each test so a user from an earlier test cannot turn the guest case into a
     * reader's.
     */
    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the profile tab (its start-up permission, named by a hidden string, granted as a user would). */
    static Intent pressFollowOnProfile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.navigation_mine).performClick();
        // The profile tab's views appear only after the navigation click is processed, so the test
        // waits until tvFollow is shown before clicking it.
        AppTestSupport.waitFor("the profile tab", () -> main.findViewById(R.id.tvFollow).isShown());
        main.findViewById(R.id.tvFollow).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // WorkManager.getInstance throws IllegalStateException when nothing has initialized it;
        // the catch then initializes it with a default configuration, and an existing instance is
        // left as it is.
        try {
            WorkManager.getInstance();
        } catch (IllegalStateException notYet) { // what the library's start-up provider does on a device
            WorkManager.initialize(main.getApplication(), new Configuration.Builder().build());
        }
        controller.pause().stop().destroy(); // its event observers would outlive the test
        return next;
    }

    @SuppressWarnings("unchecked")
    static RecyclerArrayAdapter<TAuthorBean> adapter(TAuthorListActivity list) {
        // The cast is unchecked because getAdapter returns a plain RecyclerView adapter; the list
        // screen fills it with TAuthorBean rows.
        return (RecyclerArrayAdapter<TAuthorBean>) ((EasyRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView().getAdapter();
    }

    @Test
    public void aGuestIsSentToLogin() {
        assertEquals(TLoginActivity.class.getName(), pressFollowOnProfile().getComponent().getClassName());
    }

    @Test
    public void aReaderSeesTheAuthorsHeFollowsAndOpensOne() {
        AppTestSupport.signIn("line-author-list");
        // Book 1's author is the one followed here, so the list below must hold exactly that
        // author, Mira Stone.
        TAuthorDetailActivity author = TAuthorDetailActivityTest.openFromBookPage("1");
        String follow = TAuthorDetailActivityTest.text(author, R.id.tv_follow_status);
        author.findViewById(R.id.tv_follow_status).performClick();
        AppTestSupport.waitFor("following", () -> !follow.equals(TAuthorDetailActivityTest.text(author, R.id.tv_follow_status)));

        Intent intent = pressFollowOnProfile();
        TAuthorListActivity list = Robolectric.buildActivity(TAuthorListActivity.class, intent).setup().get();
        // The list fills asynchronously; waiting on the adapter's count rather than on views
        // avoids depending on a layout pass.
        AppTestSupport.waitFor("the followed authors", () -> adapter(list).getCount() > 0);
        assertEquals("Mira Stone", adapter(list).getItem(0).getNickname());
        assertEquals(1, adapter(list).getCount());

        // Calls the screen's item-click handler directly for row 0 instead of clicking a view, so
        // no measured row is needed.
        list.onItemClick(0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TAuthorDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
