/*
 * Opens book 1's page as a guest, taps the gifts row and waits for the ranking dialog to be added
 * under its tag. It checks that the fans-ranking request for page 1 went out and that the list is
 * empty. It then checks that the send button adds a send-gift dialog as a child of the ranking
 * fragment.
 */
package com.valdalor.elfnovel.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivity;
import com.valdalor.elfnovel.ui.activity.TBookDetailActivityTest;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The book page's gifts row opens the book's fans ranking, whose send button opens the gift dialog. */
@RunWith(RobolectricTestRunner.class)
public class TGiftsRankDialogFragmentTest {

    /**
     * Each test starts Firebase and then signs out, so the book page opens with no reader signed
     * in.
     */
    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theGiftsRowShowsTheFansRankingAndLeadsToSending() {
        TBookDetailActivity detail = TBookDetailActivityTest.open("1");
        detail.findViewById(R.id.rl_gifts).performClick();
        AppTestSupport.waitFor("the dialog", () -> detail.getSupportFragmentManager().findFragmentByTag("TGiftsRankDialogFragment") != null);
        TGiftsRankDialogFragment rank = (TGiftsRankDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("TGiftsRankDialogFragment");
        View meRank = rank.getView().findViewById(R.id.tv_me_rank_num);
        // The test waits for the own-rank view to be GONE before reading the request log.
        AppTestSupport.waitFor("the fans ranking", () -> meRank.getVisibility() == View.GONE);
        assertTrue(((List<?>) AppTestSupport.SERVER.recorded("requests")).contains("/gift/fans_rank?bookId=1&page=1"));
        assertEquals(0, ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) rank.getView().findViewById(R.id.rv_gifts_rank)).getRecyclerView().getAdapter()).getCount());

        rank.getView().findViewById(R.id.tv_send_gifts).performClick();
        // The send-gift dialog is hosted by the ranking fragment's child manager, not the
        // activity's, so that is where it is looked for.
        AppTestSupport.waitFor("the gift dialog", () -> !rank.getChildFragmentManager().getFragments().isEmpty());
        assertTrue(rank.getChildFragmentManager().getFragments().get(0) instanceof TSendGiftsDialogFragment);
    }
}
