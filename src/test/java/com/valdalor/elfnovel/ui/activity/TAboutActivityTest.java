/*
 * Follows settings to the about screen and checks that its code text equals the package's
 * versionCode and its terms row shows the terms_of_service string. It then clicks that row and
 * checks that the web view screen loads the URL carried in the started intent.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings → About shows the version code and opens the terms page in the web view. */
@RunWith(RobolectricTestRunner.class)
public class TAboutActivityTest {

    static {
        // Loads AppTestSupport so the book server runs and app.baseUrl is set before the settings
        // screen starts.
        AppTestSupport.SERVER.getClass();
    }

    @Test
    public void settingsOpensAboutWhichShowsTheVersionAndOpensTheTermsPage() throws Exception {
        TSettingActivity settings = Robolectric.buildActivity(TSettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_about_us).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(TAboutActivity.class.getName(), about.getComponent().getClassName());

        TAboutActivity screen = Robolectric.buildActivity(TAboutActivity.class, about).setup().get();
        String code = ((TextView) screen.findViewById(R.id.tv_app_code)).getText().toString();
        // The expected value comes from the package manager's record of the running package, so
        // the check holds for whatever version code the build sets.
        assertEquals(String.valueOf(screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionCode), code);

        assertEquals(screen.getString(R.string.terms_of_service), ((TextView) screen.findViewById(R.id.tv_term)).getText().toString());
        screen.findViewById(R.id.tv_term).performClick();
        // The click only records the intent; building TWebViewActivity from it is what makes the
        // web view load the page.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(TWebViewActivity.class.getName(), page.getComponent().getClassName());
        TWebViewActivity web = Robolectric.buildActivity(TWebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertEquals(page.getStringExtra(""), shadowOf(view).getLastLoadedUrl());
    }
}
