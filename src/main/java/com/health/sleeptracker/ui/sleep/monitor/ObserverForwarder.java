/*
 * Adapts a Kotlin Function1 to an androidx Lifecycle Observer, passing each changed value
 * unchanged, null included, to the wrapped function.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverForwarder implements Observer {
    /**
     * With LiveData, onChanged, and so this function, runs on the main thread.
     */
    public final Function1 function;
    public final int caseIndex;

    public ObserverForwarder(int caseIndex, Function1 function1) {
        this.caseIndex = caseIndex;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object p0) {
        // Every caseIndex takes the same path, so the index only tags the instance. The function's
        // return value is discarded because onChanged returns void.
        switch (this.caseIndex) {
            case 0:
                SleepMonitorActivity.Companion companion = SleepMonitorActivity.companion;
                this.function.invoke(p0);
                return;
            case 1:
                SleepMonitorActivity.Companion companion2 = SleepMonitorActivity.companion;
                this.function.invoke(p0);
                return;
            case 2:
                SleepMonitorActivity.Companion companion3 = SleepMonitorActivity.companion;
                this.function.invoke(p0);
                return;
            case 3:
                SleepMonitorActivity.Companion companion4 = SleepMonitorActivity.companion;
                this.function.invoke(p0);
                return;
            default:
                SleepMonitorActivity.Companion companion5 = SleepMonitorActivity.companion;
                this.function.invoke(p0);
                return;
        }
    }
}
