package com.google.android.gms.auth.api.signin.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import strings.StringDecoder;

public final class zbb implements Runnable {
    private static final Logger zba = new Logger(StringDecoder.decode("", ""));
    private final String zbb;
    private final StatusPendingResult zbc;

    public zbb(String token) {
        this.zbb = Preconditions.checkNotEmpty(token);
        this.zbc = new StatusPendingResult((GoogleApiClient) null);
    }

    public static PendingResult zba(@Nullable String token) {
        if (token == null) {
            return PendingResults.immediateFailedResult(new Status(4), null);
        }
        zbb task = new zbb(token);
        new Thread(task).start();
        return task.zbc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Status status = Status.RESULT_INTERNAL_ERROR;
        try {
            String str = this.zbb;
            URL url = new URL(StringDecoder.decode("", "") + str);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode == 200) {
                status = Status.RESULT_SUCCESS;
            } else {
                zba.e(StringDecoder.decode("", ""), new Object[0]);
            }
            Logger log = zba;
            StringBuilder sb = new StringBuilder(26);
            sb.append(StringDecoder.decode("", ""));
            sb.append(responseCode);
            log.d(sb.toString(), new Object[0]);
        } catch (IOException e) {
            Logger log = zba;
            String message = String.valueOf(e.toString());
            log.e(message.length() != 0 ? StringDecoder.decode("", "").concat(message) : new String(StringDecoder.decode("", "")), new Object[0]);
        } catch (Exception e) {
            Logger log = zba;
            String message = String.valueOf(e.toString());
            log.e(message.length() != 0 ? StringDecoder.decode("", "").concat(message) : new String(StringDecoder.decode("", "")), new Object[0]);
        }
        this.zbc.setResult(status);
    }
}
