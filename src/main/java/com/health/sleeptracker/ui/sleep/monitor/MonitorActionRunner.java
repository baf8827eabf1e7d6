/*
 * Runs one sleep-monitor action chosen by caseIndex against a single stored target. Index 0 runs a
 * MonitorStopAction, 1 runs any Function0, 2 runs an AlarmTitleProvider, and every other index
 * finishes a SleepPermissionGuideActivity. The target's type must match its index or the cast
 * throws ClassCastException.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MonitorActionRunner implements Function0 {
    public final Object target;
    public final int caseIndex;

    public MonitorActionRunner(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.caseIndex) {
            case 0:
                SleepMonitorActivity.Companion companion = SleepMonitorActivity.companion;
                ((MonitorStopAction) target).invoke();
                break;
            case 1:
                 SleepMonitorActivity.Companion companion2 = SleepMonitorActivity.companion;
                 ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 2:
                 SleepMonitorActivity.Companion companion3 = SleepMonitorActivity.companion;
                 ((AlarmTitleProvider) target).invoke();
                break;
            default:
                 SleepPermissionGuideActivity.Companion companion4 = SleepPermissionGuideActivity.companion;
                 ((SleepPermissionGuideActivity) target).finish();
                break;
        }
        // Whatever the wrapped call returns is dropped, so the runner always yields Unit.
        return Unit.INSTANCE;
    }
}
