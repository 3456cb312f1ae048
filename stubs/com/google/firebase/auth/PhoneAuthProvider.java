// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: no text message is sent; a phone number is verified at once, as when
// the device reads the code itself, and the callbacks get its credential.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private PhoneAuthProvider() {
    }

    /**
     * onVerificationFailed and onCodeSent are never called, even for a malformed number the real
     * service would reject.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        options.getCallbacks().onVerificationCompleted(new PhoneAuthCredential(options.getPhoneNumber()));
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken forceResendingToken) {
        }
    }

    public static class ForceResendingToken {
        private ForceResendingToken() {
        }
    }
}
