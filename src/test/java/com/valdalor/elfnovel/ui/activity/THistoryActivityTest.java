/*
 * Opens THistoryActivity as a guest or as a signed-in user and reads the rows its adapter holds.
 * The same screen also serves as the context for driving the shelf's ReadHistoryAdapter and
 * NumberFormatter's relative time directly. A guest's history comes from books added to
 * BookshelfCache; a signed-in user's history comes from the server after signIn and
 * TEditStoreActivityTest.asUser. start signs out before each test, so no user carries over between
 * tests.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.purchase.BookshelfCache;
import app.ui.adapter.ReadHistoryAdapter;
import app.util.NumberFormatter;
import ui.adapter.AdapterViewHolder;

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
        // The adapter sits on the RecyclerView inside EasyRecyclerView; the cast to a TReadHistory
        // adapter is unchecked.
        return (RecyclerArrayAdapter<TReadHistory>) ((EasyRecyclerView) history.findViewById(R.id.recycler)).getRecyclerView().getAdapter();
    }

    @Test
    public void guestSeesTheBooksReadOnThisDevice() {
        // A minimal cached book: its string _id "2" is expected to appear as the numeric book id
        // 2L in the history row.
        TRecommend.RecommendBooks read = new TRecommend.RecommendBooks();
        read._id = "2";
        read.title = "read here";
        read.updated = "";
        BookshelfCache.getInstance().addBook(read);

        THistoryActivity history = Robolectric.buildActivity(THistoryActivity.class).setup().get();
        // Rows load asynchronously, so the test polls for the single row before reading it.
        AppTestSupport.waitFor("the history", () -> list(history).getCount() == 1);
        assertEquals("read here", list(history).getItem(0).getBookTitle());
        assertEquals(2L, list(history).getItem(0).getBookId());
    }

    @Test
    public void signedInSeesTheServersHistory() throws Exception {
        // Signs in through LINE, then sets up that user's server state with a request for chapter
        // 1001, which should give one history row.
        FirebaseUser user = AppTestSupport.signIn("line-history");
        TEditStoreActivityTest.asUser(user, "chapter_detail?id=1001");

        THistoryActivity history = Robolectric.buildActivity(THistoryActivity.class).setup().get();
        AppTestSupport.waitFor("the history", () -> list(history).getCount() == 1);
        assertEquals("The Lantern Road", list(history).getItem(0).getBookTitle());
    }

    /** Taps the shelf's recently-read row (ReadHistoryAdapter) at a position and names the screen it opens. */
    static String tapRecent(THistoryActivity host, int books, int position) {
        // Builds books numbered 1 to books, with ids equal to their numbers; books=2 gives ids 1
        // and 2.
        List<TReadHistory> read = new ArrayList<>();
        for (int i = 1; i <= books; i++) {
            TReadHistory h = new TReadHistory();
            h.setBookId(i);
            h.setBookTitle("book " + i);
            read.add(h);
        }
        // The adapter starts with an empty list and receives the books through addItems.
        ReadHistoryAdapter recent = new ReadHistoryAdapter(host, new ArrayList<>());
        recent.addItems(read);
        // The view type is looked up for the position, so the holder is the kind that position
        // binds; a bare FrameLayout serves as its parent.
        AdapterViewHolder row = recent.onCreateViewHolder(new FrameLayout(host), recent.getItemViewType(position));
        // The row is bound before the click, so its click handler refers to the item at this
        // position.
        recent.onBindViewHolder(row, position);
        ((RecyclerView.ViewHolder) row).itemView.performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theShelfsRecentRowOpensEachBookItShowsAndItsEndTileOpensTheHistory() {
        THistoryActivity host = Robolectric.buildActivity(THistoryActivity.class).setup().get();
        // With two books, position 1 is the second book and opens the reader. With four books,
        // position 4 comes after the last book and is the end tile, which opens the history
        // screen.
        assertEquals(TReadActivity.class.getName(), tapRecent(host, 2, 1));
        assertEquals(THistoryActivity.class.getName(), tapRecent(host, 4, 4));
    }

    @Test
    public void aTimeAtNoonTodayReadsAsHoursOrMinutesAgoNotAsADate() {
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 30);
        // Today at 12:30 is formatted to minute precision and parsed back with the same pattern;
        // the result must be relative, not the "today" label.
        String at = NumberFormatter.formatDate(noon.getTimeInMillis(), "yyyy-MM-dd HH:mm");
        THistoryActivity host = Robolectric.buildActivity(THistoryActivity.class).setup().get();
        assertNotEquals(host.getString(R.string.today), NumberFormatter.formatRelativeTime(at, "yyyy-MM-dd HH:mm", host));
    }
}
