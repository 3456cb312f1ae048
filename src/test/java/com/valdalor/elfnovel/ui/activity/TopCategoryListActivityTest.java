package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.util.StringDecoder;

/**
 * Categories by section. The home feed's grid opens it (PergmentAdapter, with the grid item's
 * name); that feed is blocked by its hidden format string, so the screen is started by the grid's intent.
 */
@RunWith(RobolectricTestRunner.class)
public class TopCategoryListActivityTest {

    @Test
    public void bothSectionsShowTheServersCategoriesAndACategoryOpensItsBooks() {
        TopCategoryListActivity activity = StoreLists.open(TopCategoryListActivity.class,
                new Intent().putExtra(StringDecoder.decode("", ""), "Categories"));
        RecyclerView male = activity.findViewById(R.id.rv1);
        RecyclerView female = activity.findViewById(R.id.rv2);

        // The two lists are filled separately: rv1 shows two categories and rv2 four, in the
        // server's order.
        assertEquals(Arrays.asList("Fantasy", "Adventure"), StoreLists.texts(male, R.id.tv_title));
        assertEquals(Arrays.asList("Fantasy", "Adventure", "Romance", "Mystery"), StoreLists.texts(female, R.id.tv_title));

        // The second category in rv1 opens its sub-category screen.
        male.getChildAt(1).performClick();
        assertEquals(TSubCategoryActivity.class.getName(), StoreLists.started(activity));
    }
}
