package com.sensorsdata.analysis.android.sdk;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/** Runs the SDK's single-event sends, one at a time, off the dispatcher's thread. */
public final class TaskScheduler {

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "sa-retry");
        t.setDaemon(true);
        return t;
    });

    private TaskScheduler() {
    }

    public static Future submit(Runnable task) {
        return scheduler.submit(task);
    }
}
