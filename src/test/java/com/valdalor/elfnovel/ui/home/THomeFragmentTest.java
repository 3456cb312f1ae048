package com.valdalor.elfnovel.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.ui.activity.MainActivity;
import com.valdalor.elfnovel.ui.activity.TSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.StringDecoder;

/**
 * The store tab, around its blocked header: the header loads only when the hidden first-open key
 * reads false, and that key is the same string as the flags the start stores true; its other way in is a
 * post on the hidden event channel, on which the main screen re-posts without end.
 */
@RunWith(RobolectricTestRunner.class)
public class THomeFragmentTest {

    @Test
    public void theStoreTabsSearchBarOpensSearch() {
        // Firebase has to be up before the main screen is built.
        AppTestSupport.startFirebase();
        // the notification permission the profile tab asks for is a hidden string, empty in this build
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Finds the store tab among the main screen's fragments; get() throws if the screen made
        // none.
        THomeFragment home = (THomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof THomeFragment).findFirst().get();

        home.getView().findViewById(R.id.tv_home_search).performClick();
        // Consumes the start the search bar's click queued.
        assertEquals(TSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
