package ui.validation;

import androidx.annotation.RestrictTo;

import com.google.android.material.textfield.TextInputLayout;

/**
 * An input validator that checks the input against a certain set of rules and displays an error
 * if needed.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class InputValidator {
    protected TextInputLayout mInputLayout;
    protected String mInvalidMessage;
    protected String mRequiredMessage;

    public InputValidator(TextInputLayout inputLayout) {
        mInvalidMessage = "";
        mInputLayout = inputLayout;
    }

    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence input) {
        return !isEmpty(input);
    }

    public static int getLength(CharSequence input) {
        return input == null ? 0 : input.length();
    }

    /**
     * Validates the input and shows the matching error on the input layout.
     *
     * @return Whether the input is valid.
     */
    public boolean validate(CharSequence input) {
        if (mRequiredMessage != null && (input == null || input.length() == 0)) {
            mInputLayout.setError(mRequiredMessage);
            return false;
        }

        if (isValid(input)) {
            mInputLayout.setError("");
            return true;
        } else {
            mInputLayout.setError(mInvalidMessage);
            return false;
        }
    }

    /**
     * Returns true if the input satisfies the validator's requirement. Subclasses override this.
     */
    protected boolean isValid(CharSequence input) {
        throw null;
    }
}
