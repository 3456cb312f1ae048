/*
 * Reaches the feedback form through the settings screen's entry and checks the form's two
 * outcomes. Each test compares the number of items the server has recorded under "feedback" before
 * and after. This keeps entries left by earlier tests from affecting the result.
 */
package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings → feedback; the text goes to the server's /feedback, an empty text is refused on the screen. */
@RunWith(RobolectricTestRunner.class)
public class TFeedBackActivityTest {

    static {
        // Reading SERVER initializes AppTestSupport before any test runs, and getClass throws
        // NullPointerException at once if the field is null.
        AppTestSupport.SERVER.getClass();
    }

    private static TFeedBackActivity openFromSettings() {
        TSettingActivity settings = Robolectric.buildActivity(TSettingActivity.class).setup().get();
        // Uses TSettingActivityTest's click helper, then checks the started intent's target before
        // building the form from it.
        TSettingActivityTest.click(settings, R.id.tv_feed_back);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TFeedBackActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TFeedBackActivity.class, next).setup().get();
    }

    @Test
    public void sentFeedbackIsRecordedByTheServerAndClosesTheForm() {
        int before = ((List<?>) AppTestSupport.SERVER.recorded("feedback")).size();
        TFeedBackActivity form = openFromSettings();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("  The night theme is too dark  ");
        form.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitFor("the form to close", form::isFinishing);
        assertEquals(form.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        List<?> feedback = (List<?>) AppTestSupport.SERVER.recorded("feedback");
        assertEquals(before + 1, feedback.size());
        // Only the most recent record is inspected, through its toString.
        assertTrue(feedback.get(feedback.size() - 1).toString().contains("The night theme is too dark"));
    }

    @Test
    public void blankFeedbackIsNotSent() {
        int before = ((List<?>) AppTestSupport.SERVER.recorded("feedback")).size();
        TFeedBackActivity form = openFromSettings();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("   ");
        form.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitFor("the refusal", () -> form.getString(R.string.feedback_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(before, ((List<?>) AppTestSupport.SERVER.recorded("feedback")).size());
    }
}
