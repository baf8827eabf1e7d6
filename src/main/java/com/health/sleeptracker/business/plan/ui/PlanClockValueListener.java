/*
 * Relays NumberPicker value changes to PlanClockSettingActivity so its sleep-duration text stays
 * current. Kinds 0 and 1 first map the new index through the activity's amPmValues into
 * sleepPeriod or wakePeriod; every other kind only asks the activity to recompute the text, so the
 * new value of those pickers is not stored by this listener.
 */
package com.health.sleeptracker.business.plan.ui;

import com.library.picker.number.NumberPicker;

public final class PlanClockValueListener implements NumberPicker.OnValueChangeListener {

    // Selects which picker this listener belongs to
    public final int kind;
    public final PlanClockSettingActivity activity;

    public PlanClockValueListener(PlanClockSettingActivity planClockSettingActivity, int kind) {
        this.kind = kind;
        this.activity = planClockSettingActivity;
    }

    @Override // com.library.picker.number.NumberPicker.OnValueChangeListener
    public final void onValueChange(int i) {
        PlanClockSettingActivity planClockSettingActivity = this.activity;
        // Kinds 2, 3, 4 and the default behave the same and differ only in which picker they are
        // attached to.
        switch (this.kind) {
            case 0:
                // i is the picker's new index and must lie within amPmValues or the lookup throws;
                // for example index 1 stores amPmValues[1]. The period is written before
                // updateDurationText so the recomputed text already uses it.
                planClockSettingActivity.sleepPeriod = planClockSettingActivity.amPmValues[i];
                planClockSettingActivity.updateDurationText();
                return;
            case 1:
                planClockSettingActivity.wakePeriod = planClockSettingActivity.amPmValues[i];
                planClockSettingActivity.updateDurationText();
                return;
            case 2: {
                PlanClockSettingActivity.Companion companion = PlanClockSettingActivity.Companion;
                planClockSettingActivity.updateDurationText();
                return;
            }
            case 3: {
                PlanClockSettingActivity.Companion companion = PlanClockSettingActivity.Companion;
                planClockSettingActivity.updateDurationText();
                return;
            }
            case 4: {
                PlanClockSettingActivity.Companion companion = PlanClockSettingActivity.Companion;
                planClockSettingActivity.updateDurationText();
                return;
            }
            default: {
                PlanClockSettingActivity.Companion companion = PlanClockSettingActivity.Companion;
                planClockSettingActivity.updateDurationText();
                return;
            }
        }
    }
}
