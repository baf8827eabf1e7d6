/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener, passing a task's successful
 * result unchanged to the callback.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessForwarder implements OnSuccessListener {
    public final Function1 callback;
    public final int caseIndex;

    public SuccessForwarder(int caseIndex, Function1 function1) {
        this.caseIndex = caseIndex;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object p0) {
        // Both branches make the same call, so caseIndex only tags the instance, and the
        // callback's return value is dropped.
        switch (this.caseIndex) {
            case 0:
                SleepMonitorController sleepMonitorController = SleepMonitorController.INSTANCE;
                this.callback.invoke(p0);
                break;
            default:
                SleepMonitorController controller = SleepMonitorController.INSTANCE;
                this.callback.invoke(p0);
                break;
        }
    }
}
