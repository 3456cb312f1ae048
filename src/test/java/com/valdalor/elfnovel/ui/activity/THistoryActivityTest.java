package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookshelf.TReadHistory;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.purchase.BookshelfCache;

/** Reading history: the server's history when signed in, the device's for a guest. */
@RunWith(RobolectricTestRunner.class)
public class THistoryActivityTest {

    @Before
    public void start() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut(); // the sign-in stand-in outlives a test
    }

    @SuppressWarnings("unchecked")
    static RecyclerArrayAdapter<TReadHistory> list(THistoryActivity history) {
        return (RecyclerArrayAdapter<TReadHistory>) ((EasyRecyclerView) history.findViewById(R.id.recycler)).getRecyclerView().getAdapter();
    }

    @Test
    public void guestSeesTheBooksReadOnThisDevice() {
        // A guest's history comes from BookshelfCache on the device. The string id "2" comes back
        // as bookId 2L.
        TRecommend.RecommendBooks read = new TRecommend.RecommendBooks();
        read._id = "2";
        read.title = "read here";
        read.updated = "";
        BookshelfCache.getInstance().addBook(read);

        THistoryActivity history = Robolectric.buildActivity(THistoryActivity.class).setup().get();
        AppTestSupport.waitFor("the history", () -> list(history).getCount() == 1);
        assertEquals("read here", list(history).getItem(0).getBookTitle());
        assertEquals(2L, list(history).getItem(0).getBookId());
    }

    @Test
    public void signedInSeesTheServersHistory() throws Exception {
        FirebaseUser user = AppTestSupport.signIn("line-history");
        // Reading a chapter as this user records the history on the server. Chapter 1001 is in
        // "The Lantern Road".
        TEditStoreActivityTest.asUser(user, "chapter_detail?id=1001");

        THistoryActivity history = Robolectric.buildActivity(THistoryActivity.class).setup().get();
        AppTestSupport.waitFor("the history", () -> list(history).getCount() == 1);
        assertEquals("The Lantern Road", list(history).getItem(0).getBookTitle());
    }
}
