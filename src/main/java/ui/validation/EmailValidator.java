package ui.validation;

import android.util.Patterns;

import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.R;
import com.google.android.material.textfield.TextInputLayout;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class EmailValidator extends InputValidator {
    public EmailValidator(TextInputLayout inputLayout) {
        super(inputLayout);
        mInvalidMessage = mInputLayout.getResources().getString(R.string.fui_invalid_email_address);
        mRequiredMessage = mInputLayout.getResources()
                .getString(R.string.fui_missing_email_address);
    }

    @Override
    protected boolean isValid(CharSequence input) {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }
}
