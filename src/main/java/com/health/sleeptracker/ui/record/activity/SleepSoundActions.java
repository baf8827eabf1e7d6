/*
 * No-argument action that forwards to one of two sleep sound activity handlers and returns Unit.
 * Index 0 calls onActionClick; every other index calls onLauncherResult, so any value besides 0
 * behaves the same.
 */
package com.health.sleeptracker.ui.record.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepSoundActions implements Function0 {
    /**
     * Chosen once in the constructor; invoke reads it on each call without changing it.
     */
    public final int index;
    public final SleepSoundActivity activity;

    public SleepSoundActions(SleepSoundActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SleepSoundActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    SleepSoundActivity.Companion companion = SleepSoundActivity.Companion;
                    activity.onActionClick();
                    return Unit.INSTANCE;
                }
            default:
                {
                    SleepSoundActivity.Companion companion = SleepSoundActivity.Companion;
                    activity.onLauncherResult();
                    return Unit.INSTANCE;
                }
        }
    }
}
