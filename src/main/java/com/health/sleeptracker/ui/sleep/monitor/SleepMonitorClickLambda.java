/*
 * Dispatches sleep-monitor click and flag callbacks on one stored target chosen by caseIndex, and
 * the target's type must match the index. Index 0 returns whatever
 * DevelopingActivity.setupWillAdaptivePolicy returns, 1 clicks the layout's close icon, and 2 runs
 * a back-press callback. Any other index passes the argument as a boolean to runWithFlag.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import androidx.activity.OnBackPressedCallback;

import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepMonitorClickLambda implements Function1 {

    public final int caseIndex;
    public final Object target;

    public SleepMonitorClickLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        Object target = this.target;
        switch (this.caseIndex) {
            case 0:
                return DevelopingActivity.setupWillAdaptivePolicy((DevelopingActivity) target);
            case 1:
                SleepMonitorActivity.Companion companion = SleepMonitorActivity.companion;
                ((ActivitySleepMonitorBinding) target).closeIcon.performClick();
                return Unit.INSTANCE;
            case 2:
                SleepMonitorActivity.Companion companion2 = SleepMonitorActivity.companion;
                ((OnBackPressedCallback) target).handleOnBackPressed();
                return Unit.INSTANCE;
            default:
                // The argument must be a non-null Boolean here, because null throws on unboxing.
                return SleepMonitorActivity.Companion.runWithFlag((Function1) target, ((Boolean) p0).booleanValue());
        }
    }
}
