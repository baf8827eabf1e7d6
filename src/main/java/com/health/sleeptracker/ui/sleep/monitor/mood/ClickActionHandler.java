/*
 * Sends a view click to one of three actions, picked by kind, and the expected type of target
 * depends on that kind. Kind 0 expects a LayoutRecordMoodBinding and passes the click on to the
 * root of its mood item. Kind 1 expects a RecordMoodReminderSettingActivity and finishes it. Any
 * other value expects an ActivityRecordTagAndContent2Binding and clicks its iconTwo.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.view.View;

import com.health.sleeptracker.databinding.ActivityRecordTagAndContent2Binding;
import com.health.sleeptracker.databinding.LayoutRecordMoodBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ClickActionHandler implements Function1 {
    public final int kind;
    /**
     * Must match kind, because invoke casts it without a check. A mismatched pair throws
     * ClassCastException only when the click happens, not at construction.
     */
    public final Object target;

    public ClickActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        Object target = this.target;
        int kind = this.kind;

        View view = (View)it;

        switch (kind) {
            case 0: {

                ((LayoutRecordMoodBinding)target).moodItem.getRoot().performClick();
                return Unit.INSTANCE;
            }
            case 1: {

                RecordMoodReminderSettingActivity.Companion companion = RecordMoodReminderSettingActivity.companion;
                ((RecordMoodReminderSettingActivity)target).finish();
                return Unit.INSTANCE;
            }
            default: {

                RecordTagAndContentActivity.Companion companion = RecordTagAndContentActivity.companion;
                ((ActivityRecordTagAndContent2Binding)target).iconTwo.performClick();
                return Unit.INSTANCE;
            }
        }
    }
}
