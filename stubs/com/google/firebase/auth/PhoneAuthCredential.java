// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves: a verified phone number's credential.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String phoneNumber) {
        super(PhoneAuthProvider.PROVIDER_ID, phoneNumber, null);
    }
}
