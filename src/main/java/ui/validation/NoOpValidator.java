package ui.validation;

import androidx.annotation.RestrictTo;

import com.google.android.material.textfield.TextInputLayout;

/**
 * No-op validator that always returns true regardless of the input.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class NoOpValidator extends InputValidator {
    public NoOpValidator(TextInputLayout inputLayout) {
        super(inputLayout);
    }

    @Override
    protected boolean isValid(CharSequence input) {
        return true;
    }
}
