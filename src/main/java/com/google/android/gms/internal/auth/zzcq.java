package com.google.android.gms.internal.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import strings.StringDecoder;

public final class zzcq {
    private static final Object zzb = new Object();
    static volatile zzdh zza;

    public static boolean zza(Context context, Uri uri) {
        String authority = uri.getAuthority();
        boolean trusted = false;

        if (!StringDecoder.decode("", "").equals(authority)) {
            String authorityText = String.valueOf(authority);
            Log.e(StringDecoder.decode("", ""),
                    authorityText.concat(StringDecoder.decode(
                            "", "")));
            return false;
        }

        if (zza.zzb()) {
            return (Boolean) zza.zza();
        }

        synchronized (zzb) {
            if (zza.zzb()) {
                return (Boolean) zza.zza();
            }

            boolean packageMatches = StringDecoder.decode("", "").equals(context.getPackageName());
            if (!packageMatches) {
                int flags;
                if (Build.VERSION.SDK_INT < 29) {
                    flags = 0;
                } else {
                    flags = 268435456;
                }
                ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(
                        StringDecoder.decode("", ""), flags);
                packageMatches = providerInfo != null && StringDecoder.decode(
                        "", "").equals(providerInfo.packageName);
            }

            if (packageMatches) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(StringDecoder.decode("",
                            ""),
                            0);

                    // FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                    if ((applicationInfo.flags & 129) != 0) {
                        trusted = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }

            zza = zzdh.zzd(trusted);
            return (Boolean) zza.zza();
        }
    }

    static {
        zza = zzdh.zzc();
    }
}
