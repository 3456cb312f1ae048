package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The older VIP subscription screen. Nothing live opens it, so it is started by its intent. With no Play
 * Store the billing client answers unavailable: the screen shows its error view, and paying stops before an
 * order is created, as the code's own check on the missing store prices does.
 */
@RunWith(RobolectricTestRunner.class)
public class TSubscribeActivityTest {

    @Test
    public void withoutTheStoreTheScreenShowsItsErrorAndCreatesNoOrder() {
        // Loads AppTestSupport's static state before signing in.
        AppTestSupport.SERVER.getClass();
        AppTestSupport.signIn("line-wallet-vip");
        TSubscribeActivity vip = Robolectric.buildActivity(TSubscribeActivity.class).setup().get();
        // The billing client answers asynchronously. The error view replaces the content only once
        // that answer arrives.
        AppTestSupport.waitFor("the billing answer", () -> vip.findViewById(R.id.rl_error_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, vip.findViewById(R.id.ll_content).getVisibility());

        vip.findViewById(R.id.btn_pay).performClick();
        // Waits for any toast; its text is not checked.
        AppTestSupport.waitFor("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        @SuppressWarnings("unchecked")
        List<String> requests = (List<String>) AppTestSupport.SERVER.recorded("requests");
        // Requests are matched by path prefix, so query strings make no difference. Neither the
        // order call nor the after-purchase call may appear.
        assertTrue(requests.stream().noneMatch(r -> r.startsWith("/product_create_order") || r.startsWith("/android_after_buy")));
    }
}
