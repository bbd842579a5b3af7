package com.normelix.HelloFinSurv.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task in the background without waiting for it or reporting back. A task's exception is
 * logged and goes no further.
 */
public class FireAndForgetExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void exec(final Runnable runnable) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logger.e(FireAndForgetExecutor.class.getSimpleName(), "Task failed: " + e);
                }
            }
        });
    }
}
