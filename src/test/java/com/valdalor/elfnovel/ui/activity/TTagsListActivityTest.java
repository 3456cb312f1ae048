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

/**
 * Books with a tag. The book page's tag chips open it with the tag's id and title under two
 * hidden keys that are the same string, so the title it puts last takes the id's place (blocked there);
 * here the screen is started with the tag id alone under its key.
 */
@RunWith(RobolectricTestRunner.class)
public class TTagsListActivityTest {

    @Test
    public void aTagsBooksAreListedAndOneOpensItsBookPage() {
        // On the test server, tag t2 holds these two books, in this order.
        TTagsListActivity activity = StoreLists.open(TTagsListActivity.class,
                new Intent().putExtra(TTagsListActivity.EXTRA_TAG_ID, "t2"));
        RecyclerView rows = StoreLists.rows(activity);

        assertEquals(Arrays.asList("Salt and Rope", "Harbour Lights"), StoreLists.texts(rows, R.id.tv_book_name));

        // The first row opens that book's page.
        rows.getChildAt(0).performClick();
        assertEquals(TBookDetailActivity.class.getName(), StoreLists.started(activity));
    }

    @Test
    public void aTagWithNoBooksShowsTheEmptyView() {
        TTagsListActivity activity = StoreLists.open(TTagsListActivity.class,
                new Intent().putExtra(TTagsListActivity.EXTRA_TAG_ID, "no-such-tag"));
        // Child 2 of the EasyRecyclerView is its empty view.
        View empty = ((EasyRecyclerView) activity.findViewById(R.id.recycler)).getChildAt(2);
        // An unknown tag gets no books back, so the empty view shows.
        AppTestSupport.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
    }
}
