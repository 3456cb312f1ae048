package ui.validation;

import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks if the input string is at least {@code minLength} characters long.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MinLengthValidator extends InputValidator {
    private int mMinLength;

    public MinLengthValidator(TextInputLayout inputLayout, int minLength) {
        super(inputLayout);
        mMinLength = minLength;
        mInvalidMessage = mInputLayout.getResources().getQuantityString(R.plurals.fui_error_weak_password,
                mMinLength,
                mMinLength);
    }

    @Override
    protected boolean isValid(CharSequence input) {
        return input.length() >= mMinLength;
    }
}
