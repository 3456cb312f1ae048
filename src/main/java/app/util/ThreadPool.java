/*
 * Gives the app one lazily created, shared cached thread pool. Callers get it through getInstance
 * and pass Runnables to execute, which runs each one on an idle or new pool thread.
 */
package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work off the main thread.
 */
public class ThreadPool {

    private static volatile ThreadPool instance;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // stop two threads from each building a pool.
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
