/*
 * Drives the order-history screen under Robolectric against the test server, signed in as a
 * reader. It builds the activity, then finds each tab's fragment in the activity's fragment
 * manager by class and reads that tab's list adapter. The test waits until the server has been
 * asked for the lists and the purchases list has rows, then checks the row counts. It lays out the
 * purchases list to read the first row's title. Last, it checks that picking a tab moves the pager
 * and that the purchase button starts the purchase screen.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.profile.TConsumeHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TExpireHistoryFragment;
import com.valdalor.elfnovel.ui.profile.TRechargeHistoryFragment;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The order history's three tabs (purchases, spending, expired), each filled from the server's
 * records of the signed-in reader. The profile's balance card opens it (ProfileFragmentTest), with no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class TRechargeHistoryActivityTest {

    static {
        // Reading SERVER forces AppTestSupport's static initialisation before any test here runs;
        // the returned class is unused.
        AppTestSupport.SERVER.getClass();
    }

    /**
     * Returns the first fragment of the given class; its view must already exist, or getView() is
     * null.
     */
    private static RecyclerView list(TRechargeHistoryActivity history, Class<? extends Fragment> tab) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((EasyRecyclerView) f.getView().findViewById(R.id.recycler)).getRecyclerView();
            }
        }
        // Failing with the tab's name makes a missing fragment fail the test plainly rather than
        // return null.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static RecyclerArrayAdapter<?> rows(TRechargeHistoryActivity history, Class<? extends Fragment> tab) {
        return (RecyclerArrayAdapter<?>) list(history, tab).getAdapter();
    }

    @Test
    public void theThreeTabsShowTheReadersPurchasesSpendingAndExpiriesFromTheServer() {
        AppTestSupport.signIn("line-wallet-history");
        TRechargeHistoryActivity history = Robolectric.buildActivity(TRechargeHistoryActivity.class).setup().get();
        TabLayout tabs = history.findViewById(R.id.mTabLayout);
        assertEquals(history.getString(R.string.app_name460), tabs.getTabAt(0).getText().toString());
        assertEquals(history.getString(R.string.app_name1138), tabs.getTabAt(1).getText().toString());
        assertEquals(history.getString(R.string.app_name341), tabs.getTabAt(2).getText().toString());

        // The spending and expiry lists stay empty, so their counts cannot signal they loaded; the
        // recorded request paths with page=1 are waited on instead.
        AppTestSupport.waitFor("the three lists", () -> requests().contains("/consume_list?page=1") && requests().contains("/expire_list?page=1")
                && rows(history, TRechargeHistoryFragment.class).getCount() > 0);
        // the new reader's starting gift is the one purchase record; nothing spent or expired yet
        assertEquals(1, rows(history, TRechargeHistoryFragment.class).getCount());
        assertEquals(0, rows(history, TConsumeHistoryFragment.class).getCount());
        assertEquals(0, rows(history, TExpireHistoryFragment.class).getCount());
        RecyclerView purchases = list(history, TRechargeHistoryFragment.class);
        // Without a measure and a layout the RecyclerView creates no child views and getChildAt(0)
        // is null; any exact size large enough for one row works.
        purchases.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        purchases.layout(0, 0, 1000, 2000);
        assertEquals("welcome", ((TextView) purchases.getChildAt(0).findViewById(R.id.tv_item_title)).getText().toString());

        // Selecting the third tab must move the ViewPager to index 2, which shows the tabs and the
        // pager are linked.
        tabs.getTabAt(2).select();
        assertEquals(2, ((ViewPager) history.findViewById(R.id.mViewPager)).getCurrentItem());
        history.findViewById(R.id.tv_purchase).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call would see the next
        // start.
        assertEquals(TPurchaseActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static List<String> requests() {
        // The cast is unchecked because recorded returns an untyped value; the test reads its
        // entries as request paths with their query strings.
        return (List<String>) AppTestSupport.SERVER.recorded("requests");
    }
}
