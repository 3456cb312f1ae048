/*
 * Signs in and opens the message center. It checks that onItemClick flips the first message's read
 * flag in the adapter at once. It then keeps opening new message-center activities until the
 * server's list also shows that message as read.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.messageCenter.TMessageListItemBean;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A signed-in reader's message list; opening a message marks it read on the server. */
@RunWith(RobolectricTestRunner.class)
public class TMessageCenterActivityTest {

    static {
        // Reading SERVER initializes AppTestSupport before the test runs, failing at once if the
        // field is null.
        AppTestSupport.SERVER.getClass();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerArrayAdapter<TMessageListItemBean> list(TMessageCenterActivity center) {
        return (RecyclerArrayAdapter<TMessageListItemBean>) ((EasyRecyclerView) center.findViewById(R.id.recycler)).getRecyclerView().getAdapter();
    }

    private static TMessageCenterActivity openWithMessages() {
        TMessageCenterActivity center = Robolectric.buildActivity(TMessageCenterActivity.class).setup().get();
        // Waits for at least one message, so this helper would never return for a user with none.
        AppTestSupport.waitFor("the messages", () -> list(center).getCount() > 0);
        return center;
    }

    @Test
    public void openingAMessageMarksItReadForTheNextVisit() {
        AppTestSupport.signIn("line-messages");
        TMessageCenterActivity center = openWithMessages();
        assertEquals(3, list(center).getCount());
        assertFalse(list(center).getItem(0).getRead());

        // Calls the screen's onItemClick with position 0 directly instead of tapping a row.
        center.onItemClick(0);
        assertTrue(list(center).getItem(0).getRead());
        // Each poll builds a new activity and waits for its list. The check therefore reads state
        // the server returned, not the adapter that was already changed above.
        AppTestSupport.waitFor("the next visit to show it read", () -> list(openWithMessages()).getItem(0).getRead());
    }
}
