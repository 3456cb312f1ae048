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

/**
 * Job 25, as far as it runs: the book page's series row shows the series and opens the series screen.
 * The screen's list stays blocked: start() puts the series id and its title under the same hidden extra key.
 */
@RunWith(RobolectricTestRunner.class)
public class TSeriesListActivityTest {

    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theBookPagesSeriesRowOpensTheSeriesScreen() {
        TBookDetailActivity detail = TBookDetailActivityTest.open("2");
        AppTestSupport.waitFor("the series", () -> TBookDetailActivityTest.count(detail, R.id.rv_series) > 0);
        assertEquals("The Lantern Road", TBookDetailActivityTest.text(detail, R.id.tv_series));
        assertEquals(2, TBookDetailActivityTest.count(detail, R.id.rv_series));

        detail.findViewById(R.id.tv_series).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TSeriesListActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(TSeriesListActivity.class, intent).setup();
    }
}
