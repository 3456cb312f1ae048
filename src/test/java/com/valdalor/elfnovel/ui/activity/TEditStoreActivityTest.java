/*
 * Checks shelf editing in two modes. Signed in, the removal must also reach the book server; as a
 * guest, only RecommendBookCache on the device changes. onShelf fills the device cache the screen
 * reads. asUser seeds the server's shelf through an HTTP call that carries the user's Firebase ID
 * token in a JWT header, so both sides start with the same books. serverShelf reads what the
 * server recorded for each uid.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.purchase.RecommendBookCache;

/** Editing the shelf: select the books and remove them, on the server when signed in. */
@RunWith(RobolectricTestRunner.class)
public class TEditStoreActivityTest {

    @Before
    public void start() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut(); // the sign-in stand-in outlives a test
    }

    /** The shelf as the shelf tab keeps it on the device. */
    static void onShelf(String... ids) {
        // Each id becomes a minimal book with a derived title and an empty updated field, added to
        // the device cache.
        for (String id : ids) {
            TRecommend.RecommendBooks book = new TRecommend.RecommendBooks();
            book._id = id;
            book.title = "book " + id;
            book.updated = "";
            RecommendBookCache.getInstance().addBook(book);
        }
    }

    /** A request of the signed-in user to the book server, as the app's client sends it. */
    static void asUser(FirebaseUser user, String pathAndQuery) throws Exception {
        // getIdToken(false) may return a cached token. getResult reads the task's result directly,
        // and the Task API throws IllegalStateException if the task is not yet complete.
        String jwt = user.getIdToken(false).getResult().getToken();
        // pathAndQuery is appended as is. The paths passed here have no leading slash, so
        // app.baseUrl must end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.baseUrl") + pathAndQuery).openConnection();
        c.setRequestProperty("JWT", jwt);
        // getResponseCode sends the request; any status other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @SuppressWarnings("unchecked")
    static List<Long> serverShelf(FirebaseUser user) {
        // Unchecked cast of the server's record; it returns null for a uid the server has never
        // recorded.
        return ((Map<String, List<Long>>) AppTestSupport.SERVER.recorded("shelves")).get(user.getUid());
    }

    @Test
    public void signedInRemovalOfTheSelectedBooksReachesTheServer() throws Exception {
        FirebaseUser user = AppTestSupport.signIn("line-edit-shelf");
        // Books 1 and 3 are put on the server shelf first and then on the device, so the screen
        // and the server agree before the removal.
        asUser(user, "shelf/add_book?bookIds=1,3");
        onShelf("1", "3");
        TEditStoreActivity edit = Robolectric.buildActivity(TEditStoreActivity.class).setup().get();

        edit.findViewById(R.id.tv_select_all).performClick();
        edit.findViewById(R.id.tv_delete).performClick();
        // The screen finishes only after the server has answered; the server and device shelves
        // are checked after that.
        AppTestSupport.waitFor("the removal", edit::isFinishing);
        assertTrue(serverShelf(user).isEmpty());
        assertTrue(RecommendBookCache.getInstance().getBooks().isEmpty());
    }

    @Test
    public void guestRemovesFromTheDeviceAndNothingSelectedRemovesNothing() {
        onShelf("2");
        TEditStoreActivity edit = Robolectric.buildActivity(TEditStoreActivity.class).setup().get();
        // With nothing selected, delete only shows a toast: the screen stays open and book 2 stays
        // in the cache.
        edit.findViewById(R.id.tv_delete).performClick();
        assertEquals(edit.getString(R.string.nb_no_book_remove), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(RecommendBookCache.getInstance().containsBook("2"));

        edit.findViewById(R.id.tv_select_all).performClick();
        edit.findViewById(R.id.tv_delete).performClick();
        // Asserted without waiting, because for a guest the removal and the finish both happen
        // within the click.
        assertTrue(edit.isFinishing());
        assertFalse(RecommendBookCache.getInstance().containsBook("2"));
    }
}
