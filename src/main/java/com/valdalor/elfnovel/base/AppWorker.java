/*
 * A WorkManager Worker whose doWork writes one debug log entry and reports success at once, so
 * every scheduled run completes without retries.
 */
package com.valdalor.elfnovel.base;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.util.StringDecoder;

public class AppWorker extends Worker {
    private static final String TAG = StringDecoder.decode("", "");

    public AppWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, StringDecoder.decode("", ""));
        return Result.success();
    }
}
