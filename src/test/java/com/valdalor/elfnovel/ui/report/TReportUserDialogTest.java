/*
 * Walks the comment list's report flow in Robolectric, from a comment's avatar through the report
 * menu and the reason dialog to the book server's record. A guest is sent to login instead. For a
 * signed-in reader, the test checks the validation toast, the success toast, the action and reason
 * the server stored, and that the blocked comment leaves the list.
 */
package com.valdalor.elfnovel.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TCommentListActivity;
import com.valdalor.elfnovel.ui.activity.TCommentListActivityTest;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A comment's avatar opens the report menu, then the reasons, and the report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class TReportUserDialogTest {

    /**
     * Each test starts signed out; the reader test signs in afterwards, so neither case inherits
     * the other's session.
     */
    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The row view is looked up by a raw integer id rather than an R field, so it must equal the
     * generated id of that view in the comment row.
     */
    static View avatarOf(TCommentListActivity list, int position) {
        return TCommentListActivityTest.viewInRow(list, position, 2131296661);
    }

    @Test
    public void aGuestIsSentToLogin() {
        TCommentListActivity list = TCommentListActivityTest.openFromBookPage("1");
        avatarOf(list, 0).performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReaderBlocksACommentsUserForAChosenReason() {
        AppTestSupport.signIn("line-report");
        TCommentListActivity list = TCommentListActivityTest.openFromBookPage("1");
        avatarOf(list, 0).performClick();
        // The menu is taken as the most recent dialog Robolectric saw, so this cast fails if
        // another dialog opens first.
        TReportUserDialog menu = (TReportUserDialog) ShadowDialog.getLatestDialog();
        assertEquals("Block this user", ((TextView) menu.findViewById(R.id.tvItem3)).getText().toString());
        menu.findViewById(R.id.tvItem3).performClick();
        // The menu must close before the reason dialog opens; the next getLatestDialog call relies
        // on that order.
        assertFalse(menu.isShowing());

        TReportContextDialog reasons = (TReportContextDialog) ShadowDialog.getLatestDialog();
        // With no reason chosen, this button only shows a toast and leaves the dialog open; after
        // a reason is picked, the same button sends the report.
        reasons.findViewById(R.id.rl_report_item_cancel).performClick();
        assertEquals(list.getString(R.string.you_not_select_report_context), ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isShowing());
        reasons.findViewById(R.id.rbItem2).performClick();
        reasons.findViewById(R.id.rl_report_item_cancel).performClick();
        String sent = list.getString(R.string.tv_comment_msg1);
        // The report goes to the server asynchronously, so the success toast is polled for instead
        // of being read at once.
        AppTestSupport.waitFor("the report answer", () -> sent.equals(ShadowToast.getTextOfLatestToast()));

        // The last entry is used because the server keeps every report for its whole lifetime,
        // including reports from earlier tests.
        List<?> reports = (List<?>) AppTestSupport.SERVER.recorded("reports");
        Map<?, ?> report = (Map<?, ?>) reports.get(reports.size() - 1);
        // The server parses query numbers with num(), which returns long, so the stored values
        // compare as 3L and 2L; a plain 3 would not be equal.
        assertEquals(List.of(3L, 2L), List.of(report.get("actionType"), report.get("reasonCode")));
        // The book server leaves out comments the requesting user has reported, so after the
        // report one comment remains and the count reads "1".
        assertEquals(List.of("The keeper chapter is my favourite."), TCommentListActivityTest.contents(list));
        assertEquals("1", ((TextView) list.findViewById(R.id.cmt_count)).getText().toString());
    }
}
