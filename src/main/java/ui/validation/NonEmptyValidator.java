package ui.validation;

import androidx.annotation.RestrictTo;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks if the input string is non-empty.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class NonEmptyValidator extends InputValidator {

    public NonEmptyValidator(TextInputLayout inputLayout, String errorMessage) {
        super(inputLayout);
        mInvalidMessage = errorMessage;
    }

    @Override
    protected boolean isValid(CharSequence input) {
        return (input != null) && (input.length() > 0);
    }
}
