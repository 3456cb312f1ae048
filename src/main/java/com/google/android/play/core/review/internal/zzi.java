/*
 * Logger that prefixes every message with a tag built from the process uid, pid and a caller-given
 * name. Each level method checks Log.isLoggable first and returns the value of the Log call, or 0
 * when that level is off, and all of them go through zzf for formatting and prefixing.
 */
package com.google.android.play.core.review.internal;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.IllegalFormatException;
import java.util.Locale;

import util.StringDecoder;

public final class zzi {
    private final String zza;

    private static String zzf(String str, String str2, @Nullable Object... objArr) {
        // Formatting only runs when arguments are given, so a message containing a bare % and no
        // arguments is logged unchanged.
        if (objArr.length > 0) {
            try {
                // Locale.US keeps numbers formatted the same whatever the device locale is.
                str2 = String.format(Locale.US, str2, objArr);
            } catch (IllegalFormatException e) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str2, e);
                String joined = TextUtils.join(StringDecoder.decode("", ""), objArr);
                str2 = str2 + StringDecoder.decode("", "") + joined + StringDecoder.decode("", "");
            }
        }
        return str + StringDecoder.decode("", "") + str2;
    }

    public final int zza(String str, @Nullable Object... objArr) {
        // Level 3 is Log.DEBUG; zzb and zzc use 6 (ERROR), zzd uses 4 (INFO) and zze uses 5
        // (WARN).
        if (Log.isLoggable(StringDecoder.decode("", ""), 3)) {
            return Log.d(StringDecoder.decode("", ""), zzf(this.zza, StringDecoder.decode("", ""), objArr));
        }
        return 0;
    }

    public final int zzb(String str, @Nullable Object... objArr) {
        if (Log.isLoggable(StringDecoder.decode("", ""), 6)) {
            return Log.e(StringDecoder.decode("", ""), zzf(this.zza, StringDecoder.decode("", ""), objArr));
        }
        return 0;
    }

    public final int zzc(Throwable th, String str, @Nullable Object... objArr) {
        if (Log.isLoggable(StringDecoder.decode("", ""), 6)) {
            return Log.e(StringDecoder.decode("", ""), zzf(this.zza, str, objArr), th);
        }
        return 0;
    }

    public final int zzd(String str, @Nullable Object... objArr) {
        if (Log.isLoggable(StringDecoder.decode("", ""), 4)) {
            return Log.i(StringDecoder.decode("", ""), zzf(this.zza, str, objArr));
        }
        return 0;
    }

    public final int zze(String str, @Nullable Object... objArr) {
        if (Log.isLoggable(StringDecoder.decode("", ""), 5)) {
            return Log.w(StringDecoder.decode("", ""), zzf(this.zza, StringDecoder.decode("", ""), objArr));
        }
        return 0;
    }

    public zzi(String str) {
        int myUid = android.os.Process.myUid();
        int myPid = android.os.Process.myPid();
        this.zza = (StringDecoder.decode("", "") + myUid + StringDecoder.decode("", "") + myPid + StringDecoder.decode("", "")).concat(str);
    }
}
