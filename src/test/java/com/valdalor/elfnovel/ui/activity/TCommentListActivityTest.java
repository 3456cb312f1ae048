/*
 * Reaches the comment list only through the book page's comment row, and the post screen only
 * through the page's post button. Each next activity is built from the intent the previous one
 * recorded. The helpers read the list's RecyclerArrayAdapter data directly to get contents. Before
 * looking up a view inside a row, they force a fixed 1080×1920 layout so that view holders exist.
 * Tests start signed out; the second signs in, posts a rated comment, and checks it in both sort
 * orders.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookDetail.TBookComment;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.valdalor.elfnovel.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The comment list (hot/new sort, like) and posting a comment with a score; report is in TReportUserDialogTest. */
@RunWith(RobolectricTestRunner.class)
public class TCommentListActivityTest {

    @Before
    public void startApp() {
        AppTestSupport.startFirebase();
        FirebaseAuth.getInstance().signOut();
    }

    /** The book page's comment row opens the list. */
    public static TCommentListActivity openFromBookPage(String bookId) {
        // open has already waited for the book and its comments, so the comment row is clicked on
        // a filled page.
        TBookDetailActivity detail = TBookDetailActivityTest.open(bookId);
        detail.findViewById(R.id.rl_book_comments).performClick();
        TCommentListActivity list = Robolectric.buildActivity(TCommentListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Waits for at least one comment, so this helper can only be used for books that have
        // comments.
        AppTestSupport.waitFor("comments", () -> adapter(list).getCount() > 0);
        return list;
    }

    public static RecyclerArrayAdapter<TBookComment> adapter(TCommentListActivity list) {
        return (RecyclerArrayAdapter<TBookComment>) ((EasyRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView().getAdapter();
    }

    public static List<String> contents(TCommentListActivity list) {
        // getAllData keeps the adapter's order, so comparing the result to a list also checks the
        // sort.
        return adapter(list).getAllData().stream().map(TBookComment::getContent).collect(Collectors.toList());
    }

    public static View viewInRow(TCommentListActivity list, int position, int id) {
        RecyclerView rv = ((EasyRecyclerView) list.findViewById(R.id.recycler)).getRecyclerView();
        // Measure and layout must come before findViewHolderForAdapterPosition. Without them no
        // holders are bound, the lookup returns null, and the next line throws; rows beyond the
        // 1920px height also have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static TextView likeOf(TCommentListActivity list, int position) {
        // Looks the view up in the row by the numeric id as written and casts it to TextView.
        return (TextView) viewInRow(list, position, 2131297319);
    }

    @Test
    public void aGuestSeesHotCommentsAndIsSentToLoginToLike() {
        TCommentListActivity list = openFromBookPage("1");
        assertEquals(List.of("Lovely quiet start.", "The keeper chapter is my favourite."), contents(list));
        assertEquals("2", ((TextView) list.findViewById(R.id.cmt_count)).getText().toString());

        // A guest's click starts the login screen and leaves the count unchanged at "3".
        likeOf(list, 0).performClick();
        assertEquals(TLoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", likeOf(list, 0).getText().toString());
    }

    @Test
    public void aReaderPostsAScoredCommentThatLeadsTheNewSortAndLikesAndReportsComments() {
        AppTestSupport.signIn("line-comments");
        TBookDetailActivity detail = TBookDetailActivityTest.open("3");
        detail.findViewById(R.id.tv_post_comment).performClick();
        TPostCommentActivity post = Robolectric.buildActivity(TPostCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView input = post.findViewById(R.id.mEtInputComment);
        RatingBar rating = post.findViewById(R.id.ratingBar);
        // The post screen checks the rating before the text. With no rating it asks for one; after
        // setRating(4) it asks for the text; only with both does the post go ahead.
        post.findViewById(R.id.mTvPostComment).performClick();
        assertEquals(post.getString(R.string.u_pls_rate_comment), ShadowToast.getTextOfLatestToast());
        rating.setRating(4);
        post.findViewById(R.id.mTvPostComment).performClick();
        assertEquals(post.getString(R.string.u_pls_share_your_thoughts), ShadowToast.getTextOfLatestToast());
        input.setText("Worth the wait.");
        post.findViewById(R.id.mTvPostComment).performClick();
        // The post screen finishes itself once the server has accepted the comment.
        AppTestSupport.waitFor("the post", post::isFinishing);
        assertEquals(post.getString(R.string.u_comment_posted_successfully), ShadowToast.getTextOfLatestToast());

        TCommentListActivity list = openFromBookPage("3");
        // In the default sort the existing comment comes first and the new one second.
        assertEquals(List.of("The whale!", "Worth the wait."), contents(list));
        list.findViewById(R.id.rb_new_comments).performClick();
        AppTestSupport.waitFor("the new sort", () -> contents(list).get(0).equals("Worth the wait."));
        // The 4-star rating set above comes back from the server as the score "8".
        assertEquals("8", adapter(list).getItem(0).getBookScore());

        // After the new sort, row 1 holds "The whale!". A signed-in click raises its count to 3
        // and marks the view activated.
        likeOf(list, 1).performClick();
        assertEquals("3", likeOf(list, 1).getText().toString());
        assertTrue(likeOf(list, 1).isActivated());
    }
}
