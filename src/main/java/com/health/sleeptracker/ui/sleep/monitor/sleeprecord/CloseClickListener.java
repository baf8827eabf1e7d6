/*
 * One listener type serves two hosts, so target is held as Object and cast by mode at click time.
 * Modes 0 and 1 behave the same.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Closes a SleepTagDeleteActivity (modes 0 and 1) or an AddSleepTagBottomDialog (other modes)
public final class CloseClickListener implements Function1 {
    public final int mode;
    /**
     * Its runtime type must match mode: a SleepTagDeleteActivity for 0 or 1, otherwise an
     * AddSleepTagBottomDialog. A mismatch makes the cast throw ClassCastException.
     */
    public final Object target;

    public CloseClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        Object target = this.target;
        int mode = this.mode;
        switch (mode) {
            case 0:
                ((SleepTagDeleteActivity) target).finish();
                return Unit.INSTANCE;
            case 1:
                ((SleepTagDeleteActivity) target).finish();
                return Unit.INSTANCE;
            default:
                ((AddSleepTagBottomDialog) target).dismiss();
                return Unit.INSTANCE;
        }
    }
}
