/*
 * Reaches the language screen the way a reader does, through the settings entry, and builds it
 * from the intent settings started. Confirming a new language must change the locale, restart the
 * main screen in a cleared task and finish the language screen. Opening it again must show that
 * choice checked, and confirming the same language must start nothing.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** Settings → language; a new language switches the locale and restarts the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TSettingLanguageActivityTest {

    static {
        AppTestSupport.SERVER.getClass();
    }

    /**
     * Builds the settings screen and taps its language entry through TSettingActivityTest.click,
     * so the click guard re-arms. It then builds the language screen from the very intent that was
     * started, so the screen gets whatever extras settings puts on it.
     */
    private static TSettingLanguageActivity openFromSettings() {
        TSettingActivity settings = Robolectric.buildActivity(TSettingActivity.class).setup().get();
        TSettingActivityTest.click(settings, R.id.tv_change_language);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TSettingLanguageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TSettingLanguageActivity.class, next).setup().get();
    }

    @Test
    public void choosingChineseSwitchesTheLocaleRestartsMainAndIsCheckedNextTime() {
        TSettingLanguageActivity screen = openFromSettings();
        assertEquals("Simplified Chinese", ((RadioButton) screen.findViewById(R.id.rb_zh)).getText().toString());
        ((RadioGroup) screen.findViewById(R.id.rg_language)).check(R.id.rb_zh);
        screen.findViewById(R.id.tvConfirm).performClick();

        assertEquals(Locale.SIMPLIFIED_CHINESE, screen.getResources().getConfiguration().locale);
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flag is tested by mask, so any other flags on the intent do not affect the check.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());

        // A fresh screen opened from settings has to read the stored choice, so the Chinese button
        // should start out checked.
        TSettingLanguageActivity again = openFromSettings();
        assertEquals(R.id.rb_zh, ((RadioGroup) again.findViewById(R.id.rg_language)).getCheckedRadioButtonId());
        again.findViewById(R.id.tvConfirm).performClick();
        assertNull("the same language restarts nothing", shadowOf(again).getNextStartedActivity());
    }
}
