/*
 * LiveData observer that forwards each changed value to a wrapped callback. Types 0 and 1 cast the
 * callback to SleepReportMonthHandler and other types cast it to ReportWeekCallback before
 * invoking it, so a mismatched function throws ClassCastException.
 */
package com.health.sleeptracker.ui.main.report;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ReportObserver implements Observer {
    public final int type;
    /**
     * Invoked once per change. Its return value is discarded because onChanged is void.
     */
    public final Function1 function;

    public ReportObserver(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.type;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                ((SleepReportMonthHandler) function1).invoke(value);
                return;
            case 1:
                ((SleepReportMonthHandler) function1).invoke(value);
                return;
            case 2:
                ((ReportWeekCallback) function1).invoke(value);
                return;
            default:
                ((ReportWeekCallback) function1).invoke(value);
                return;
        }
    }
}
