/*
 * Opens TSearchActivity before each test with a keyword extra, then drives its search field by the
 * Enter key, the IME search action and clearing the text. The tests check the results, the history
 * tags, the empty and error views, and that opening the screen again and again does not pile up
 * RxJava IO threads. Results come from the test server asynchronously, so checks poll the adapter
 * or a view's visibility with waitFor. ioThreads counts threads by their RxIoScheduler- name
 * prefix, and settle waits until none of them is running.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.search.TSearchBean;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import me.gujun.android.taggroup.TagGroup;

/** Searching books from the search screen, as the shelf's and the home's search entries open it. */
@RunWith(RobolectricTestRunner.class)
public class TSearchActivityTest {

    private TSearchActivity activity;
    private EasyRecyclerView results;

    @Before
    public void openSearch() {
        AppTestSupport.startFirebase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TSearchActivity.class)
                .putExtra(TSearchActivity.EXTRA_KEYWORD, "");
        // Each test gets a freshly set-up screen; the leak test also calls this method again to
        // reopen it.
        activity = Robolectric.buildActivity(TSearchActivity.class, intent).setup().get();
        results = activity.findViewById(R.id.recycler);
    }

    private void search(String keyword) {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText(keyword);
        // A single Enter ACTION_DOWN on the field starts the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private RecyclerArrayAdapter<?> adapter() {
        return (RecyclerArrayAdapter<?>) results.getRecyclerView().getAdapter();
    }

    @Test
    public void aKeywordShowsTheMatchingBooksKeepsItInHistoryAndOpensABook() {
        search("lantern");
        AppTestSupport.waitFor("results", () -> adapter().getCount() > 0);

        // Once results show, the suggestions panel is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.nsl_content).getVisibility());
        // The two matches for "lantern" are checked in order, and the count of 2 shows that
        // nothing else matched.
        assertEquals(Arrays.asList("The Lantern Road", "Lanterns in the North"), Arrays.asList(
                ((TSearchBean) adapter().getItem(0)).getTitle(), ((TSearchBean) adapter().getItem(1)).getTitle()));
        assertEquals(2, adapter().getCount());
        // The searched keyword is the only history tag.
        assertEquals(Arrays.asList("lantern"),
                Arrays.asList(((TagGroup) activity.findViewById(R.id.tg_search_history)).getTags()));

        // onItemClick is called directly with position 0, which opens the book page for the first
        // result.
        activity.onItemClick(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TBookDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theKeyboardsSearchActionSearchesToo() {
        EditText field = activity.findViewById(R.id.et_search);
        field.setText("lantern");
        // The IME search action alone, with no key event, must give the same two results.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor("results", () -> adapter().getCount() == 2);
    }

    @Test
    public void noMatchShowsTheEmptyViewAndABlankKeywordTheServersRefusal() {
        search("zeppelin");
        // Children 2 and 3 of the EasyRecyclerView are taken as its empty and error views, by
        // their layout order.
        View[] states = {results.getChildAt(2), results.getChildAt(3)};
        AppTestSupport.waitFor("the empty view", () -> states[0].getVisibility() == View.VISIBLE);
        assertEquals(0, adapter().getCount());

        // A keyword of spaces makes the server refuse, so the error view replaces the empty view.
        search("   ");
        AppTestSupport.waitFor("the error view", () -> states[1].getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, states[0].getVisibility());
    }

    @Test
    public void clearingTheFieldBringsBackTheSuggestionsAndClearHistoryEmptiesIt() {
        search("sea");
        AppTestSupport.waitFor("results", () -> adapter().getCount() > 0);

        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        // Clearing the text shows the suggestions and the history at once, with no waiting.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nsl_content).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_search_history).getVisibility());

        activity.findViewById(R.id.tv_clear_history).performClick();
        // Clearing the history hides its whole section.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search_history).getVisibility());
    }

    static long ioThreads(boolean busyOnly) {
        // With busyOnly set, only RUNNABLE threads count, so idle pooled workers that are waiting
        // are left out.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("RxIoScheduler-")
                && (!busyOnly || t.getState() == Thread.State.RUNNABLE)).count();
    }

    /** Waits for the screen's requests, and the hot words' cache write after them, to finish. */
    static void settle() throws InterruptedException {
        // The sleep lets requests begin first, since zero busy threads right away could mean
        // nothing has started yet.
        Thread.sleep(200);
        AppTestSupport.waitFor("the io work", () -> ioThreads(true) == 0);
    }

    @Test
    public void openingSearchAgainAndAgainHoldsNoMoreIoThreads() throws Exception {
        settle();
        // The baseline counts idle threads too, since a leak would show up as threads that stay
        // alive.
        long before = ioThreads(false);
        for (int i = 0; i < 6; i++) {
            openSearch();
            settle();
        }
        // Six reopenings may add at most two IO threads; one leaked thread per opening would add
        // six and fail.
        assertTrue(ioThreads(false) - before < 3);
    }
}
