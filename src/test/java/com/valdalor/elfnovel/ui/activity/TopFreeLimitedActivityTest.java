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
 * The grid's free-for-a-time / editor's picks list. The home feed's grid opens it
 * (PergmentAdapter: its name, then its list type, under the same hidden key); that feed is blocked by its
 * hidden format string, so the screen is started by the grid's intent. The list type's hidden value
 * selects the editor's picks (/jingxuan); the free-for-a-time branch tests the same hidden value and is
 * never reached.
 */
@RunWith(RobolectricTestRunner.class)
public class TopFreeLimitedActivityTest {

    @Test
    public void theGridsListShowsTheEditorsPicksWithoutACountdownAndOneOpensItsBookPage() {
        // Both extras go under the same key, so the second put replaces the first. "Picks" is
        // dropped and only the list type remains, just as when the grid opens the screen.
        TopFreeLimitedActivity activity = StoreLists.open(TopFreeLimitedActivity.class, new Intent()
                .putExtra(StringDecoder.decode("", ""), "Picks")
                .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        RecyclerView rows = StoreLists.rows(activity);

        assertEquals(Arrays.asList("The Lantern Road", "Salt and Rope", "Rain on Fifth Street"),
                StoreLists.texts(rows, R.id.tv_book_name));
        // The picks list shows neither the countdown nor the free label.
        assertEquals(View.GONE, activity.findViewById(R.id.count_down_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_free).getVisibility());

        rows.getChildAt(2).performClick();
        assertEquals(TBookDetailActivity.class.getName(), StoreLists.started(activity));
    }

    @Test
    public void withTheServerUnreachableTheEmptyViewShows() {
        // Runs with the test server stopped; StoreLists.withServerDown wraps the whole block.
        StoreLists.withServerDown(() -> {
            EasyRecyclerView recycler = StoreLists.open(TopFreeLimitedActivity.class, new Intent()
                    .putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))).findViewById(R.id.recycler);
            View empty = recycler.getChildAt(2);
            // A failed request ends in the empty view (child 2), not in an error view.
            AppTestSupport.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        });
    }
}
