package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.bookshelf.TRecommend;
import com.valdalor.elfnovel.ui.reader.TPayChapterDialog;
import com.valdalor.elfnovel.view.recyclerview.EasyRecyclerView;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chapter catalog with its locked marks, and unlocking one chapter from it. Nothing in the
 * tree opens the catalog, so it is started by its own intent, as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class TBookCatelogActivityTest {

    /** The sign-in stand-in keeps its user across tests in one sandbox: each test starts as a guest. */
    @Before
    public void startAsGuest() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Events reach every screen an earlier test left open in this sandbox: close the dialog each test leaves showing. */
    @After
    public void closeDialog() {
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * Starts the catalog through its own start helper from a plain host activity, so the intent
     * carries the book as the app builds it. Only the id and title are filled in.
     */
    static TBookCatelogActivity open(String bookId) {
        AppTestSupport.startFirebase();
        TRecommend.RecommendBooks book = new TRecommend.RecommendBooks();
        book._id = bookId;
        book.title = "The Lantern Road";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TBookCatelogActivity.start(host, book);
        return Robolectric.buildActivity(TBookCatelogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The catalog of book 1 (three free chapters of six), laid out once its list has come. */
    static RecyclerView openList() {
        // Book 1's catalog: rows 0–2 are free, 3–5 locked.
        RecyclerView list = list(open("1"));
        AppTestSupport.waitFor("the catalog", () -> list.getAdapter().getItemCount() > 0);
        layOut(list);
        return list;
    }

    /** Lets the catalog's background check of downloaded chapters post its refresh, then lays the rows out. */
    static void layOut(RecyclerView list) {
        // A fixed 300 ms pause, not a condition, before the rows are laid out.
        long end = System.currentTimeMillis() + 300;
        AppTestSupport.waitFor("the download check", () -> System.currentTimeMillis() > end);
        // An exact 1000×5000 size lays out all six rows. Child index equals row position only
        // while every row fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
    }

    static void click(RecyclerView list, int row) {
        // Laid out again before each click, since the rows may have refreshed.
        layOut(list);
        list.getChildAt(row).performClick();
    }

    static RecyclerView list(TBookCatelogActivity activity) {
        return ((EasyRecyclerView) activity.findViewById(R.id.recycler)).getRecyclerView();
    }

    static String started(View view) {
        // The row's context is the catalog activity, so the started intent is read from it.
        Intent next = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void guestSeesLockedMarksReadsAFreeChapterAndIsAskedToSignInForALockedOne() {
        RecyclerView list = openList();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("The First Lantern", ((TextView) list.getChildAt(0).findViewById(R.id.tv_chapter_title)).getText().toString());
        // Row 2 is the last free chapter and row 3 the first locked one.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_item_vip).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.tv_item_vip).getVisibility());

        // A free chapter opens the reader even for a guest; a locked one sends the guest to login.
        click(list, 0);
        assertEquals(TReadActivity.class.getName(), started(list));
        click(list, 3);
        assertEquals(TLoginActivity.class.getName(), started(list));
    }

    @Test
    public void signedInReaderTappingALockedChapterGetsThePayDialogWithTheServersPrice() {
        AppTestSupport.signIn("catalog-reader");
        click(openList(), 4);
        AppTestSupport.waitFor("the pay dialog", () -> ShadowDialog.getLatestDialog() instanceof TPayChapterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        // The price shown comes from the server's answer for the chapter in row 4.
        assertEquals("10", ((TextView) pay.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    @Test
    public void aReaderWithCoinsForTheChapterBuysItFromThePayDialogAndItShowsUnlocked() {
        String uid = AppTestSupport.signIn("catalog-buyer").getUid();
        // Exactly the chapter's price of 10 coins.
        AppTestSupport.SERVER.creditCoins(uid, 10);
        RecyclerView list = openList();
        click(list, 3);
        AppTestSupport.waitFor("the pay dialog", () -> ShadowDialog.getLatestDialog() instanceof TPayChapterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Empties the started-intent queue, so the wait below sees only what the purchase starts.
        while (shadowOf((Activity) list.getContext()).getNextStartedActivity() != null) {
            // drops the intents the sign-in started
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay).performClick();
        AppTestSupport.waitFor("the reader", () -> TReadActivity.class.getName().equals(started(list)));

        layOut(list);
        // Only the bought chapter unlocks; the next one keeps its mark.
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tv_item_vip).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.tv_item_vip).getVisibility());
        // the server's rule takes the price from the coupons first
        assertEquals(List.of(10, 20), ((Map<?, ?>) AppTestSupport.SERVER.recorded("balances")).get(uid));
    }

    @Test
    public void aCatalogTheServerRefusesShowsTheErrorView() {
        // The server refuses book 99's catalog.
        EasyRecyclerView recycler = open("99").findViewById(R.id.recycler);
        // Relies on the child order of EasyRecyclerView: the error view at index 3, the list at
        // index 0.
        View errorView = recycler.getChildAt(3);
        AppTestSupport.waitFor("the error view", () -> errorView.getVisibility() == View.VISIBLE);
        assertEquals(0, recycler.getRecyclerView().getAdapter().getItemCount());
        // The list itself is hidden while the error shows.
        assertTrue(recycler.getChildAt(0).getVisibility() != View.VISIBLE);
    }
}
