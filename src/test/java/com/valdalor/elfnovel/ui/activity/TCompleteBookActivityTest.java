/*
 * Opens the completed-books list through StoreLists, using the intent extra the grid sets. The
 * first test checks the titles in the server's order and that clicking a row starts the book page.
 * The second test opens the same screen inside StoreLists.withServerDown and waits for the error
 * view.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.util.StringDecoder;

/**
 * Completed books. The home feed's grid opens it (PergmentAdapter, with the grid item's name);
 * that feed is blocked by its hidden format string, so the screen is started by the grid's intent.
 */
@RunWith(RobolectricTestRunner.class)
public class TCompleteBookActivityTest {

    @Test
    public void theServersCompletedBooksAreListedAndOneOpensItsBookPage() {
        TCompleteBookActivity activity = StoreLists.open(TCompleteBookActivity.class,
                new Intent().putExtra(StringDecoder.decode("", ""), "Completed"));
        RecyclerView rows = StoreLists.rows(activity);

        assertEquals(Arrays.asList("The Lantern Road", "Salt and Rope", "Rain on Fifth Street"),
                StoreLists.texts(rows, R.id.tv_book_name));

        // Clicks the second row, "Salt and Rope", then reads which activity that click started.
        rows.getChildAt(1).performClick();
        assertEquals(TBookDetailActivity.class.getName(), StoreLists.started(activity));
    }

    @Test
    public void withTheServerUnreachableTheErrorViewShows() {
        StoreLists.withServerDown(() -> {
            EasyRecyclerView recycler = StoreLists.open(TCompleteBookActivity.class, new Intent()).findViewById(R.id.recycler);
            // The child is captured once, before waiting, so the wait polls that same view object
            // until it becomes visible.
            View error = recycler.getChildAt(3);
            AppTestSupport.waitFor("the error view", () -> error.getVisibility() == View.VISIBLE);
        });
    }
}
