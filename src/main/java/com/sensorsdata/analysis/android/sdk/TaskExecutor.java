/*
 * Runs the SDK's jobs on one shared pool of daemon threads named sa-task, so queued work never
 * keeps the process alive.
 */
package com.sensorsdata.analysis.android.sdk;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A small background pool for the SDK's short jobs (network posts, lifecycle handling). */
public final class TaskExecutor {

    /**
     * The unbounded queue is never full, so the pool stays at its single core thread and runs jobs
     * in submission order.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            r -> {
                Thread t = new Thread(r, "sa-task");
                t.setDaemon(true);
                return t;
            });

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        try {
            executor.execute(task);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
