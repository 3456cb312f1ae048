/*
 * Opens an author page the way a reader does, from a book page's author name, and checks follow. A
 * guest's tap is sent to login. A signed-in reader's tap changes the follow label and raises the
 * count to 1, which a freshly opened page also shows. A second tap restores the original label.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The author page, opened from the book page's author name, with follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class TAuthorDetailActivityTest {

    /**
     * Starts Firebase and signs out before each test, so a user signed in by an earlier test does
     * not remain current and the guest case stays a guest.
     */
    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds the author screen from the intent recorded by the book page's click, and waits until
     * the name field has text so callers read fields after the author's data is shown.
     */
    static TAuthorDetailActivity openFromBookPage(String bookId) {
        TBookDetailActivity detail = TBookDetailActivityTest.open(bookId);
        detail.findViewById(R.id.tv_author_name).performClick();
        TAuthorDetailActivity author = Robolectric.buildActivity(TAuthorDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor("the author", () -> text(author, R.id.tv_author_name).length() > 0);
        return author;
    }

    static String text(TAuthorDetailActivity author, int id) {
        return ((TextView) author.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestIsSentToLoginAndAReaderFollowsAndUnfollows() {
        TAuthorDetailActivity guest = openFromBookPage("4");
        assertEquals("Owen Hale", text(guest, R.id.tv_author_name));
        guest.findViewById(R.id.tv_follow_status).performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.signIn("line-follow");
        TAuthorDetailActivity author = openFromBookPage("4");
        String follow = text(author, R.id.tv_follow_status);
        author.findViewById(R.id.tv_follow_status).performClick();
        // The label is captured before the tap and the test waits for it to differ, so it holds
        // whatever wording the two states use.
        AppTestSupport.waitFor("following", () -> !text(author, R.id.tv_follow_status).equals(follow));
        assertEquals("1", text(author, R.id.tv_follow_count));
        // A freshly opened page reads the count anew, so 1 here shows the follow outlasts the page
        // that made it.
        TAuthorDetailActivity again = openFromBookPage("4");
        assertEquals("1", text(again, R.id.tv_follow_count));
        again.findViewById(R.id.tv_follow_status).performClick();
        AppTestSupport.waitFor("unfollowing", () -> text(again, R.id.tv_follow_status).equals(follow));
    }
}
