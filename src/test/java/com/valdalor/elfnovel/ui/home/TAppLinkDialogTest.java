package com.valdalor.elfnovel.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.internal.FacebookInitProvider;
import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.TAboutActivity;
import com.valdalor.elfnovel.ui.activity.TReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.purchase.AppLinkHandler;

/**
 * A book link handed to the link handler: its book is asked of the server and offered in the link
 * dialog over the screen the user is on, whose button opens the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class TAppLinkDialogTest {

    /**
     * Gives the link dialog only once it is resumed, else null, so a dialog that has been added
     * but not yet shown doesn't end the wait below.
     */
    static TAppLinkDialog linkDialog(TAboutActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TAppLinkDialog && f.isResumed()) {
                return (TAppLinkDialog) f;
            }
        }
        return null;
    }

    @Test
    public void aPendingBookLinkShowsItsBookAndOpensTheReader() {
        // The test needs the shared book server; a null here fails fast instead of timing out in
        // the wait.
        assertNotNull(AppTestSupport.SERVER);
        // The Facebook provider is set up under this authority before the screen is built.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.valdalor.elfnovel.FacebookInitProvider");
        TAboutActivity screen = Robolectric.buildActivity(TAboutActivity.class).setup().get();
        // the link's book parameter is a hidden name, empty in this build
        AppLinkHandler.getInstance().handleAppLink(Uri.parse("https://link.example/book?=1"));
        // what the main screen's refresh event does with a pending link
        AppLinkHandler.getInstance().resumePendingLink();
        // the handler shows its dialog half a second after the book arrives
        AppTestSupport.waitFor("the link dialog", () -> {
            // Each poll moves the main looper's clock 100 ms forward, so the handler's half-second
            // delay passes within a few polls without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return linkDialog(screen) != null;
        });

        TAppLinkDialog dialog = linkDialog(screen);
        // The title is the server data's name for book 1.
        assertEquals("The Lantern Road", ((TextView) dialog.getDialog().findViewById(R.id.tv_book_name)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_continue_read).performClick();
        assertEquals(TReadActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
