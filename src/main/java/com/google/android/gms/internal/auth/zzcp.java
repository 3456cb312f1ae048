package com.google.android.gms.internal.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.annotation.concurrent.GuardedBy;

import strings.StringDecoder;

public final class zzcp {
    @GuardedBy("CachingReader.class")
    private static volatile zzdh zza;

    public static zzdh zza(Context context) {
        synchronized (zzcp.class) {
            if (zza == null) {
                String str1 = Build.TYPE;
                String str2 = Build.TAGS;
                if (!str1.equals(StringDecoder.decode("", "")) && !str1.equals(StringDecoder.decode("",
                        ""))) {
                    zzcp.zza = zzdh.zzc();
                } else if (!str2.contains(StringDecoder.decode("", "")) && !str2.contains(StringDecoder.decode(
                        "", ""))) {
                    zzcp.zza = zzdh.zzc();
                } else {
                    if (zzcc.zzb() && !context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }

                    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        zzdh optional;
                        File file;
                        try {
                            file =
                                    new File(context.getDir(StringDecoder.decode("", ""), 0),
                                            StringDecoder.decode("", ""));
                        } catch (RuntimeException e) {
                            Log.e(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""), e);
                            file = null;
                        }
                        if (file == null) {
                            optional = zzdh.zzc();
                        } else {
                            optional = file.exists() ? zzdh.zzd(file) : zzdh.zzc();
                        }

                        if (!optional.zzb()) {
                            zzcp.zza = zzdh.zzc();
                            return zzcp.zza;
                        }

                        File file2 = (File) optional.zza();
                        zzci flagMap;
                        try {
                            BufferedReader reader =
                                    new BufferedReader(new InputStreamReader(new FileInputStream(file2)));

                            try {
                                SimpleArrayMap googleFlagsMap = new SimpleArrayMap();
                                HashMap interns = new HashMap();

                                String line;
                                while ((line = reader.readLine()) != null) {
                                    // Each line holds three space-separated fields.
                                    String[] comps = line.split(" ", 3);
                                    if (comps.length != 3) {
                                        String concat = String.valueOf(line);
                                        Log.e(StringDecoder.decode("", ""),
                                                StringDecoder.decode("", "").concat(concat));
                                    } else {
                                        String uGgl = (new String(comps[0]));
                                        String uAcc = Uri.decode(new String(comps[1]));
                                        String key = comps[2];
                                        String val = (String) interns.get(key);

                                        if (val == null) {
                                            String pre = new String(comps[2]);
                                            val = Uri.decode(pre);
                                            if (val.length() < 1024 || val == pre) {
                                                interns.put(pre, val);
                                            }
                                        }

                                        if (!googleFlagsMap.containsKey(uGgl)) {
                                            googleFlagsMap.put(uGgl, new SimpleArrayMap());
                                        }

                                        ((SimpleArrayMap) googleFlagsMap.get(uGgl)).put(uAcc, val);
                                    }
                                }

                                String path = file2.toString();
                                String pkg = context.getPackageName();
                                String logPrefix = StringDecoder.decode("", "");
                                String logMiddle =
                                        StringDecoder.decode("", "");
                                Log.w(StringDecoder.decode("", ""),
                                        logPrefix + path + logMiddle + pkg);
                                flagMap = new zzci(googleFlagsMap);
                            } catch (Throwable e) {
                                try {
                                    reader.close();
                                } catch (Throwable closeError) {
                                    Throwable t = e;

                                    try {
                                        Throwable.class.getDeclaredMethod(StringDecoder.decode("",
                                                ""),
                                                Throwable.class).invoke(t, closeError);
                                    } catch (Exception ignored) {
                                    }
                                }

                                throw e;
                            }

                            reader.close();
                        } catch (IOException e) {
                            IOException cause = e;
                            throw new RuntimeException(cause);
                        }

                        zzcp.zza = zzdh.zzd(flagMap);
                    } finally {
                        StrictMode.setThreadPolicy(policy);
                    }
                }
            }

            return zzcp.zza;
        }
    }

    private zzcp() {
    }
}
