/*
 * Hands each task to one shared cached thread pool, which starts threads as needed and reuses idle
 * ones; the caller returns at once.
 */
package com.drarania.unity.nativeutil.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Runs the task on a background thread.
     */
    public static void runExecutorService(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
