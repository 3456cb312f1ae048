package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.TPopVO;
import com.valdalor.elfnovel.ui.profile.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.base.JsBridge;
import app.purchase.PurchaseManager;
import app.purchase.UserAccountManager;
import app.util.StringDecoder;

/**
 * Recharging coins with no Play Store on the device. The real billing client can't bind to the
 * store, so billing answers unavailable: no restore dialog, and the product request carries the code's
 * web-payment flag (checkGpError). That request's path is a hidden string ("" here), so the stand-in can't
 * answer it with the product list and the pay-method dialog can't be reached; the web payment page is
 * opened through the screen's pay-method callback, as that dialog's item does.
 */
@RunWith(RobolectricTestRunner.class)
public class TPurchaseActivityTest {

    @Before
    public void setUp() {
        // Reading SERVER initializes AppTestSupport, and with it the server, before the first
        // activity starts.
        AppTestSupport.SERVER.getClass();
        // the notification permission the profile tab asks for is a hidden string, empty in this build
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
    }

    @SuppressWarnings("unchecked")
    private static List<String> requests() {
        return (List<String>) AppTestSupport.SERVER.recorded("requests");
    }

    /**
     * Matches by prefix, so requests that carry a query string are counted too.
     */
    private static long count(String path) {
        return requests().stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void withoutTheStoreBillingIsUnavailableAndTheProductRequestAsksForWebPayment() {
        AppTestSupport.signIn("line-wallet-recharge");
        TPurchaseActivity purchase = Robolectric.buildActivity(TPurchaseActivity.class).setup().get();
        // The product answer shows a toast ending in "1001", and that toast is the only sign it
        // has arrived.
        AppTestSupport.waitFor("the product answer", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("1001"));

        assertTrue(PurchaseManager.getInstance().isBillingUnavailable());
        assertNull("nothing to restore", ShadowAlertDialog.getLatestAlertDialog());
        // The product request is recorded with its web-payment flag.
        assertTrue(requests().contains("/?f=1"));
        // With no product list the empty layout shows and the sync action stays hidden.
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.emptyLayout).getVisibility());
        MenuItem sync = ((Toolbar) purchase.findViewById(R.id.toolbar)).getMenu().findItem(R.id.syncFab);
        assertFalse("the sync action waits for the product list", sync.isVisible());

        // the sync action asks the store for unconsumed purchases: it can't answer, and nothing is sent for crediting
        sync.getActionView().performClick();
        // The store can't list unconsumed purchases, so sync ends in the acknowledge-failed toast.
        AppTestSupport.waitFor("the sync answer",
                () -> purchase.getString(R.string.tips_acknowledge_failed).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is sent to be credited.
        assertEquals(0, count("/android_after_buy"));
    }

    @Test
    public void theWebPaymentPageOpensForTheChosenProductAndItsCompleteCallbackRefreshesTheBalance() {
        AppTestSupport.signIn("line-wallet-web");
        // The profile tab is hosted in a bare FragmentActivity. Its own balance request must
        // finish before the /balance count is taken below, or that request would count as the
        // refresh.
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        profile.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        SwipeRefreshLayout refresh = profile.findViewById(R.id.swipe_refresh_layout);
        AppTestSupport.waitFor("the profile's balance", () -> !refresh.isRefreshing());
        TPurchaseActivity purchase = Robolectric.buildActivity(TPurchaseActivity.class).setup().get();

        // The pay method's url is the prefix of the page address.
        TPopVO.OtherItem web = new Gson().fromJson("{\"id\":\"web\",\"name\":\"Card\",\"url\":\"https://pay.example/checkout?sku=\"}", TPopVO.OtherItem.class);
        // Stands in for the pay-method dialog's item, which this test can't reach.
        purchase.onPaySelected(0, web, "coins_100");
        Intent page = shadowOf(purchase).getNextStartedActivity();
        assertEquals(TEasyWebActivity.class.getName(), page.getComponent().getClassName());
        TEasyWebActivity webPage = Robolectric.buildActivity(TEasyWebActivity.class, page).setup().get();
        WebView webView = webPage.findViewById(R.id.webView);
        // the page's address is the method's url, the product and the reader's id (their separators are hidden, "")
        assertEquals("https://pay.example/checkout?sku=coins_100" + UserAccountManager.getInstance().getUserId(),
                shadowOf(webView).getLastLoadedUrl());

        // The count must be taken before the JS callback, because any later /balance request
        // counts as the refresh.
        long before = count("/balance");
        ((JsBridge) shadowOf(webView).getJavascriptInterface(StringDecoder.decode("", ""))).completeCallback();
        // Runs the work the JS callback posted to the main thread, which finishes the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webPage.isFinishing());
        AppTestSupport.waitFor("the balance refresh", () -> count("/balance") > before);
        // A web payment never goes through the crediting path.
        assertEquals(0, count("/android_after_buy"));
    }
}
