/*
 * Passes a number picker value change on to the reminder setting activity by calling
 * onReminderTimeChanged. The new value i is not forwarded, so the activity works from its own
 * state. Both kind branches do the same, which lets one class serve several pickers.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import com.library.picker.number.NumberPicker;

public final class ReminderValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final RecordMoodReminderSettingActivity activity;

    public ReminderValueChangeListener(RecordMoodReminderSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(int i) {
        RecordMoodReminderSettingActivity activity = this.activity;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                RecordMoodReminderSettingActivity.Companion companion = RecordMoodReminderSettingActivity.companion;
                activity.getClass();
                activity.onReminderTimeChanged();
                return;
            }
            default: {

                RecordMoodReminderSettingActivity.Companion companion = RecordMoodReminderSettingActivity.companion;
                activity.getClass();
                activity.onReminderTimeChanged();
                return;
            }
        }
    }
}
