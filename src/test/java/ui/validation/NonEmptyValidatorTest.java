/*
 * Checks NonEmptyValidator against a real Material TextInputLayout. An empty input must fail and
 * put the given message on the layout. A non-empty input must pass and clear that error.
 */
package ui.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NonEmptyValidatorTest {

    @Test
    public void emptyInputIsRejectedWithTheMessageAndTextClearsIt() {
        // TextInputLayout needs a MaterialComponents theme to inflate, so the application context
        // is wrapped in one.
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        NonEmptyValidator validator = new NonEmptyValidator(layout, "required");

        assertFalse(validator.validate(""));
        assertEquals("required", String.valueOf(layout.getError()));

        assertTrue(validator.validate("name"));
        // Either a null or an empty error counts as cleared, since the layout may report a removed
        // error either way.
        assertTrue(layout.getError() == null || layout.getError().length() == 0);
    }
}
