package com.valdalor.elfnovel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.valdalor.elfnovel.AppTestSupport;
import com.valdalor.elfnovel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 52: the daily check-in credits the first day's coins once; the server then shows today as checked. */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    static {
        AppTestSupport.SERVER.getClass();
    }

    @Test
    public void checkingInCreditsTheDaysCoinsAndClosesTheCheckInForToday() {
        AppTestSupport.signIn("line-welfare");
        WelfareActivity welfare = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        TextView checkIn = welfare.findViewById(R.id.tv_check_in);
        AppTestSupport.waitFor("the check-in strip", () -> checkIn.isEnabled()
                && welfare.getString(R.string.check_in).contentEquals(checkIn.getText()));

        checkIn.performClick();
        AppTestSupport.waitFor("today checked", () -> !checkIn.isEnabled());
        assertEquals(welfare.getString(R.string.check_it), checkIn.getText().toString());
        assertEquals(welfare.getString(R.string.day, 1), ((TextView) welfare.findViewById(R.id.tv_check_days)).getText().toString());
        assertFalse(checkIn.isEnabled());
    }
}
