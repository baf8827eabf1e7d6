/*
 * Serves three callbacks for the achievement type and wall screens, with the index choosing the
 * callback. Index 0 goes back from an AchieveTypeActivity on a View click. Index 1 finishes that
 * activity when a SleepEndOver30MinuteEvent arrives. Any other index goes back from an
 * AchieveAllActivity. The stored activity must match the index's cast, or a ClassCastException is
 * thrown.
 */
package com.health.sleeptracker.business.achieve.activity;

import android.view.View;

import com.health.sleeptracker.event.SleepEndOver30MinuteEvent;
import com.health.sleeptracker.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Back and finish callbacks of the achievement type and wall activities, selected by index.
public final class AchieveTypeActivityLambda implements Function1 {
    public final BaseActivity activity;
    public final int index;

    public AchieveTypeActivityLambda(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        BaseActivity activity = this.activity;
        Object result;
        switch (this.index) {
            case 0: {
                // value must be a View for this index; it is only cast, not read.
                View view = (View) value;
                AchieveTypeActivity.Companion companion = AchieveTypeActivity.Companion;
                ((AchieveTypeActivity) activity).onBackPressed();
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                // Receiving the event is enough to close the screen; its fields are not used.
                SleepEndOver30MinuteEvent event = (SleepEndOver30MinuteEvent) value;
                AchieveTypeActivity.Companion companion = AchieveTypeActivity.Companion;
                ((AchieveTypeActivity) activity).finish();
                result = Unit.INSTANCE;
                break;
            }
            default: {
                View view = (View) value;
                AchieveAllActivity.Companion companion = AchieveAllActivity.Companion;
                ((AchieveAllActivity) activity).onBackPressed();
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
