package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.BookApplication;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.presenter.SubCategoryRankPresenter;
import app.util.StringDecoder;

/**
 * The charts screen with a tab per chart of the server's list. The home grid's intent
 * starts it (the grid itself is in the blocked feed); each tab's books go through a hidden format string
 * (SubCategoryRankPresenter) and are blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class TopRankActivityTest {

    @Test
    public void eachOfTheServersChartsGetsATab() {
        TopRankActivity activity = StoreLists.open(TopRankActivity.class,
                new Intent().putExtra(StringDecoder.decode("", ""), "Charts"));
        TabLayout tabs = activity.findViewById(R.id.mTabLayout);
        AppTestSupport.waitFor("the chart tabs", () -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Most read", "Top rated", "Most gifted", "New"), titles);
    }

    @Test
    public void aChartsNextPageAsksTheServerForThatPage() {
        AppTestSupport.startFirebase();
        new SubCategoryRankPresenter(BookApplication.getInstance().getAppDependencies().getRepository()).loadSubRank("1", "", 2);
        AppTestSupport.waitFor("the second page's request", () ->
                ((List<?>) AppTestSupport.SERVER.recorded("requests")).stream().anyMatch(r -> r.toString().contains("page=2")));
    }
}
