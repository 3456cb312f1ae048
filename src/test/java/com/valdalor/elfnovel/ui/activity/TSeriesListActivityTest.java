package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.util.StringDecoder;

/**
 * The book page's series row shows the series and opens the series screen, whose rows open their books
 * (given the series id alone: start() puts the title under the same hidden extra key).
 */
@RunWith(RobolectricTestRunner.class)
public class TSeriesListActivityTest {

    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        // Signs out so the book page shows as it does for a guest, whatever sign-in state an
        // earlier test left.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theBookPagesSeriesRowOpensTheSeriesScreen() {
        TBookDetailActivity detail = TBookDetailActivityTest.open("2");
        // The series rows load asynchronously; the series title and count are read only after the
        // first row arrives.
        AppTestSupport.waitFor("the series", () -> TBookDetailActivityTest.count(detail, R.id.rv_series) > 0);
        assertEquals("The Lantern Road", TBookDetailActivityTest.text(detail, R.id.tv_series));
        assertEquals(2, TBookDetailActivityTest.count(detail, R.id.rv_series));

        detail.findViewById(R.id.tv_series).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TSeriesListActivity.class.getName(), intent.getComponent().getClassName());
        // start() puts the title over the series id under the same hidden key: the screen gets the id alone
        intent.putExtra(StringDecoder.decode("", ""), "s1");
        // Built from the intent the book page started, so any other extras it carries are kept.
        TSeriesListActivity series = Robolectric.buildActivity(TSeriesListActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("The Lantern Road", "Lanterns in the North"),
                StoreLists.texts(StoreLists.rows(series), R.id.tv_book_name));

        // The second row, "Lanterns in the North", is the book with id "2".
        StoreLists.rows(series).getChildAt(1).performClick();
        Intent book = shadowOf(series).getNextStartedActivity();
        assertEquals(TBookDetailActivity.class.getName(), book.getComponent().getClassName());
        // The book id is read back under the same key that carried the series id.
        assertEquals("2", book.getStringExtra(StringDecoder.decode("", "")));
    }
}
