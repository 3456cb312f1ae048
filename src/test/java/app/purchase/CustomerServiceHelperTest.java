/*
 * Drives the message center's help action and checks where it leads. A signed-in reader gets a
 * chooser dialog with one row per customer-service option, and the first row starts the web view
 * screen on the ads config's feedback-server URL. A signed-out user is sent to the login screen
 * instead. Both tests go through pressHelp, which builds the message center and clicks the toolbar
 * item's action view.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TLoginActivity;
import com.valdalor.elfnovel.ui.activity.TMessageCenterActivity;
import com.valdalor.elfnovel.ui.activity.TWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.nativead.AdManager;

/** The help center's chooser, opened from the message center's menu; then the web page it opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceHelperTest {

    static {
        // Touching SERVER loads AppTestSupport, whose static initializer starts the book server
        // and sets app.baseUrl before any activity here builds its network client.
        AppTestSupport.SERVER.getClass();
    }

    private static TMessageCenterActivity pressHelp() {
        TMessageCenterActivity center = Robolectric.buildActivity(TMessageCenterActivity.class).setup().get();
        // The toolbar menu is filled after setup, so an immediate lookup could find no
        // menu_feedback item; waitFor idles the main looper until the menu has at least one item.
        AppTestSupport.waitFor("the menu", () -> ((Toolbar) center.findViewById(R.id.toolbar)).getMenu().size() > 0);
        ((Toolbar) center.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_feedback).getActionView().performClick();
        return center;
    }

    @Test
    public void customerServiceOpensTheFeedbackServersPageFromTheAdsConfig() {
        // Signing in first makes the help action open the chooser rather than the login screen,
        // which is the guest path below.
        AppTestSupport.signIn("line-help");
        TMessageCenterActivity center = pressHelp();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(center.getResources().getStringArray(R.array.customer_service_options).length, chooser.getListView().getCount());

        // Robolectric only records the activity that the row's click starts, so the intent is read
        // back and the web screen is built from it by hand.
        shadowOf(chooser.getListView()).performItemClick(0);
        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(TWebViewActivity.class.getName(), page.getComponent().getClassName());
        TWebViewActivity web = Robolectric.buildActivity(TWebViewActivity.class, page).setup().get();
        // The expected URL is read from the ads config the app holds at run time, so the check
        // does not depend on a fixed address.
        assertEquals(AdManager.getInstance().getConfig().getFbserver(), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aGuestIsSentToSignIn() {
        FirebaseAuth.getInstance().signOut(); // the sign-in stand-in outlives a test
        TMessageCenterActivity center = pressHelp();
        assertEquals(TLoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }
}
