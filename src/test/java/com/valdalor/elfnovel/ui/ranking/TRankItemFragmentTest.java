package com.valdalor.elfnovel.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * One category tab of the ranking tab: its list and the all/finished/ongoing filter. The ranking
 * tab makes one of these for each category it loads (TRankingFragment.showCategories); its own first load
 * waits on a hidden preference key, so the tab's fragment is hosted here as that pager would hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class TRankItemFragmentTest {

    /**
     * The rows of this adapter are maps, so the cast is unchecked; a row without "bookName" gives
     * null.
     */
    @SuppressWarnings("unchecked")
    static List<Object> titles(RecyclerArrayAdapter<?> adapter) {
        return ((List<Map<String, Object>>) adapter.getAllData()).stream().map(b -> b.get("bookName")).collect(Collectors.toList());
    }

    @Test
    public void aCategoryTabListsItsBooksFiltersThemByStateAndOpensABook() {
        AppTestSupport.startFirebase();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TRankItemFragment tab = TRankItemFragment.newInstance(2, 0, true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        EasyRecyclerView recycler = tab.getView().findViewById(R.id.recycler);
        RecyclerArrayAdapter<?> list = (RecyclerArrayAdapter<?>) recycler.getRecyclerView().getAdapter();
        // Waits for both books before checking their order.
        AppTestSupport.waitFor("the category's books", () -> list.getCount() == 2);
        assertEquals(List.of("Salt and Rope", "Harbour Lights"), titles(list));

        tab.getView().findViewById(R.id.rb_state_finish).performClick();
        AppTestSupport.waitFor("the finished books", () -> list.getCount() == 1);
        assertEquals(List.of("Salt and Rope"), titles(list));
        tab.getView().findViewById(R.id.rb_state_ing).performClick();
        // Waits on the titles, not the count: the finished list also has one book, so a count wait
        // would pass before the ongoing list arrives.
        AppTestSupport.waitFor("the ongoing books", () -> titles(list).equals(List.of("Harbour Lights")));

        // Called directly with row 0 instead of clicking a row view.
        tab.onItemClick(0);
        assertEquals(TBookDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
