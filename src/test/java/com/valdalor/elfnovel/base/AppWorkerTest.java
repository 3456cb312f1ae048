/*
 * Enqueues AppWorker once on a WorkManager that is initialized by hand, then waits until the work
 * reports SUCCEEDED.
 */
package com.valdalor.elfnovel.base;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.valdalor.elfnovel.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AppWorkerTest {

    /** What the library's start-up provider does on a device (no manifest merger here). */
    static WorkManager workManager() {
        // The default process name is set to the package name so WorkManager treats the test
        // process as the app's main process.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().setDefaultProcessName(RuntimeEnvironment.getApplication().getPackageName()).build());
        return WorkManager.getInstance();
    }

    static WorkInfo.State state(UUID id) {
        try {
            // getWorkInfoById returns a future; get blocks until the state is read, and any
            // failure becomes an AssertionError that propagates out through waitFor.
            return WorkManager.getInstance().getWorkInfoById(id).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theWorkerRunsOnTheAppsWorkManager() {
        OneTimeWorkRequest work = OneTimeWorkRequest.from(AppWorker.class);
        workManager().enqueue(work);
        // The work runs on WorkManager's own executor, so its state is polled through waitFor,
        // which fails after ten seconds.
        AppTestSupport.waitFor("the worker", () -> state(work.getId()) == WorkInfo.State.SUCCEEDED);
    }
}
