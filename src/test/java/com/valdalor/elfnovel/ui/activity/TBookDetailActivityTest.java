/*
 * Drives the book page the way the app does. launch builds the intent from a book id, and the test
 * takes that intent off the application's started-activity queue and builds the activity from it.
 * It then waits until the server's answer has filled the title and either the comment list or its
 * empty notice. Each test starts with Firebase up and nobody signed in, so guest behaviour is the
 * default and signing in is an explicit step. TCommentListActivityTest reuses open to reach the
 * comment list from this page.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The book page, opened by its intent with a book id as the book lists do. */
@RunWith(RobolectricTestRunner.class)
public class TBookDetailActivityTest {

    @Before
    public void startApp() {
        // Firebase is started before signing out because FirebaseAuth.getInstance needs the
        // default app to exist.
        AppTestSupport.startFirebase();
        // Clears any user left signed in by an earlier test in the same sandbox.
        FirebaseAuth.getInstance().signOut();
    }

    /** Opens the book page as a list's item click does, and waits for its answer. */
    public static TBookDetailActivity open(String bookId) {
        Application app = RuntimeEnvironment.getApplication();
        // launch is given the Application rather than an activity, so the intent it starts is
        // recorded on the application's shadow and is read back from there.
        TBookDetailActivity.launch(app, bookId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TBookDetailActivity activity = Robolectric.buildActivity(TBookDetailActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_book_comments);
        // The wait accepts either outcome because a book with no comments never fills the adapter;
        // a check for rows alone would never be met for such a book.
        AppTestSupport.waitFor("the book and its comments", () -> text(activity, R.id.tv_book_name).length() > 0
                && (comments.getAdapter().getItemCount() > 0 || activity.findViewById(R.id.tv_empty_comment).getVisibility() == View.VISIBLE));
        return activity;
    }

    static String text(TBookDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expects the view under id to be a RecyclerView with its adapter already set; a null adapter
     * throws NullPointerException here.
     */
    static int count(TBookDetailActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheBookItsCommentsAndRelatedBooks() {
        TBookDetailActivity activity = open("1");
        assertEquals("The Lantern Road", text(activity, R.id.tv_book_name));
        assertEquals("Mira Stone", text(activity, R.id.tv_author_name));
        assertEquals("9.1", text(activity, R.id.tv_book_score));
        assertEquals(activity.getString(R.string.book_completed), text(activity, R.id.tv_book_status));
        assertEquals("6", text(activity, R.id.tv_chapter_count));
        // For book 1 the header's count and the list's row count agree: both are 2.
        assertEquals("2", text(activity, R.id.tv_comments_count));
        assertEquals(2, count(activity, R.id.rv_book_comments));
        assertEquals(1, count(activity, R.id.rv_tags));
        assertEquals(4, count(activity, R.id.rv_hot_books));
        assertEquals(1, count(activity, R.id.rv_may_like_books));
    }

    @Test
    public void guestAddingToShelfOrPostingIsSentToLoginAndASignedInReaderAddsTheBook() {
        TBookDetailActivity guest = open("2");
        // getNextStartedActivity consumes the intent it returns, so the second assertion sees only
        // the intent from the second click.
        guest.findViewById(R.id.tv_add_shelf).performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        guest.findViewById(R.id.tv_post_comment).performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.signIn("line-book-detail");
        // A fresh page is opened after signing in, because the first page was built for a guest.
        TBookDetailActivity reader = open("2");
        TextView addShelf = reader.findViewById(R.id.tv_add_shelf);
        assertTrue(addShelf.isEnabled());
        addShelf.performClick();
        // The button disables itself once the server confirms, and its label then reads
        // book_in_shelf.
        AppTestSupport.waitFor("the shelf answer", () -> !addShelf.isEnabled());
        assertEquals(reader.getString(R.string.book_in_shelf), addShelf.getText().toString());
    }

    @Test
    public void anUnknownBookShowsTheErrorPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Built by hand instead of through open, because open waits for a book name that never
        // arrives for id 999.
        TBookDetailActivity.launch(app, "999");
        TBookDetailActivity activity = Robolectric.buildActivity(TBookDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View error = activity.findViewById(R.id.errorLayout);
        AppTestSupport.waitFor("the error page", () -> error.getVisibility() == View.VISIBLE);
        assertFalse(text(activity, R.id.tv_book_name).length() > 0);
    }
}
