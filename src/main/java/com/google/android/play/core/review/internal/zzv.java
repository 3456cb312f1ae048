package com.google.android.play.core.review.internal;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util.StringDecoder;

public final class zzv {
    // Digests the bytes and returns them as URL-safe Base64 without padding or line breaks.
    public static String zza(byte[] bArr) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode("", ""));
            instance.update(bArr);
            return Base64.encodeToString(instance.digest(), 11);
        } catch (NoSuchAlgorithmException unused) {
            return "";
        }
    }
}
