/*
 * Tracks whether the app is in the foreground or background from Activity lifecycle callbacks,
 * through the single shared INSTANCE. Created, started, stopped and destroyed callbacks are passed
 * to SensorsDataAPI.handleActivityState with codes 1, 2, 3 and 4. onActivityStarted counts visible
 * activities. On the first start of a non-excluded activity since the last background, it posts a
 * SessionRunnable of type 1 and tells scene listeners about the foreground. onActivityStopped
 * posts a type-0 SessionRunnable, tells listeners about the background and posts a flush. It does
 * this when the count reaches zero, the foreground was reported and the last callback was a pause.
 */
package com.sensorsdata.analysis.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.sensorsdata.analysis.android.sdk.data.EventDispatcher;
import com.sensorsdata.analysis.android.sdk.listener.SceneListener;
import com.sensorsdata.analysis.android.sdk.utils.ServerTime;

import java.util.ArrayList;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    /**
     * Listeners are called in index order by dispatchScene; the list starts with a capacity of
     * one.
     */
    public final ArrayList<SceneListener> sceneListeners = new ArrayList<>(1);
    /**
     * Number of activities that have started and not yet stopped; onActivityStopped keeps it from
     * going below zero.
     */
    public int activityCount = 0;
    /**
     * Starts true, is set by pause and resume, and is read only by the background check in
     * onActivityStopped.
     */
    public boolean isPaused = true;
    /**
     * Pairs the transitions: foreground is reported only while this is false, and background only
     * while it is true. Each is therefore sent once per switch.
     */
    public boolean foregroundNotified = false;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SensorsDataAPI.sInstance.handleActivityState(activity, 1);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        SensorsDataAPI.sInstance.handleActivityState(activity, 4);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        isPaused = true;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        isPaused = false;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        //空实现
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activityCount++;
        SensorsDataAPI.sInstance.handleActivityState(activity, 2);
        String activityName = null;
        try {
            // If reading the class name throws, activityName stays null and the exclusion lookup
            // runs with null.
            activityName = activity.getClass().getName();
        } catch (Throwable ignore) {
        }
        // 忽略配置中排除的 Activity，首次进入前台时上报
        if (!SAConfigOptions.instance.excludedActivities.contains(activityName) && !foregroundNotified) {
            foregroundNotified = true;
            // Elapsed-realtime, wall-clock and server time are read at the same moment and handed
            // together to the session task.
            long elapsedTime = SystemClock.elapsedRealtime();
            long currentTime = System.currentTimeMillis();
            long serverTime = ServerTime.now();
            SessionRunnable sessionRunnable = new SessionRunnable(currentTime, elapsedTime, serverTime, 1);
            EventDispatcher.post(sessionRunnable);
            dispatchScene(activity, true);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activityCount--;
        // Keeps the count at zero when more stops than starts arrive.
        if (activityCount < 0) {
            activityCount = 0;
        }
        SensorsDataAPI.sInstance.handleActivityState(activity, 3);
        // 没有可见的 Activity 且已暂停时视为进入后台
        if (activityCount == 0 && foregroundNotified && isPaused) {
            foregroundNotified = false;
            long elapsedTime = SystemClock.elapsedRealtime();
            long currentTime = System.currentTimeMillis();
            long serverTime = ServerTime.now();
            SessionRunnable sessionRunnable = new SessionRunnable(currentTime, elapsedTime, serverTime, 0);
            EventDispatcher.post(sessionRunnable);
            dispatchScene(activity, false);
            // The flush is posted after the session task and the scene callbacks.
            EventDispatcher.post(() -> EventDispatcher.INSTANCE.flushNow(-1, false));
        }
    }

    /**
     * Re-reads the list size on each pass. An error while reading the list prints the stack trace
     * and ends dispatch. An exception from one listener is swallowed, so the listeners after it
     * still run.
     */
    public final void dispatchScene(Activity activity, boolean foreground) {
        int i = 0;
        while (true) {
            SceneListener listener;
            try {
                if (i >= sceneListeners.size()) {
                    return;
                }
                listener = sceneListeners.get(i);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }
            try {
                if (foreground) {
                    listener.onForeground();
                } else {
                    listener.onBackground();
                }
            } catch (Throwable ignore) {
            }
            i++;
        }
    }
}
