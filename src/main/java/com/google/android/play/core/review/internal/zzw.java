/*
 * Checks whether a fixed package is installed, enabled and signed with an expected certificate, by
 * digesting each signature with zzv and comparing the result to known values; a lookup failure
 * gives false.
 */
package com.google.android.play.core.review.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import util.StringDecoder;

public final class zzw {
    private static final zzi zza = new zzi(StringDecoder.decode("", ""));

    // Accepts the package only when it is enabled and one of its signatures matches a known digest.
    public static boolean zza(Context context) {
        try {
            if (!context.getPackageManager().getApplicationInfo(StringDecoder.decode("", ""), 0).enabled) {
                return false;
            }
            // Flag 64 is GET_SIGNATURES; a missing or empty array is logged as a warning and
            // rejected.
            Signature[] signatureArr = context.getPackageManager().getPackageInfo(StringDecoder.decode("", ""), 64).signatures;
            if (signatureArr == null) {
                zza.zze(StringDecoder.decode("", ""), new Object[0]);
                return false;
            } else if (signatureArr.length == 0) {
                zza.zze(StringDecoder.decode("", ""), new Object[0]);
                return false;
            } else {
                for (Signature signature : signatureArr) {
                    String digest = zzv.zza(signature.toByteArray());
                    // Because && binds tighter than ||, the first digest matches on any build, and
                    // the second matches only when Build.TAGS contains one of the two markers.
                    if (StringDecoder.decode("", "").equals(digest)
                            || (Build.TAGS.contains(StringDecoder.decode("", "")) || Build.TAGS.contains(StringDecoder.decode("", "")))
                            && StringDecoder.decode("", "").equals(digest)) {
                        return true;
                    }
                }
                return false;
            }
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
