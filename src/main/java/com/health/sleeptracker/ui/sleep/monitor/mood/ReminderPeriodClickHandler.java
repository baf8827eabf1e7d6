/*
 * Opens the reminder setting screen for one time period on click. Kind 0 opens it for Morning,
 * kind 1 for Afternoon, and any other value for Night. Each start call passes the host activity
 * and the assembly view's activityResultLauncher. The clicked View is cast but never read.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ReminderPeriodClickHandler implements Function1 {
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Gives activityResultLauncher at click time. invoke reads the launcher from this view on
     * every click rather than keeping a copy from construction.
     */
    public final RecordMoodReminderAssemblyView view;

    public ReminderPeriodClickHandler(AppCompatActivity activity, RecordMoodReminderAssemblyView view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final Object invoke(Object it) {
        AppCompatActivity activity = this.activity;
        RecordMoodReminderAssemblyView view = this.view;
        int kind = this.kind;

        View view_1 = (View)it;

        switch (kind) {
            case 0: {
                RecordMoodReminderSettingActivity.Companion companion = RecordMoodReminderSettingActivity.companion;
                companion.start(activity, RecordMoodReminderSettingActivity.ReminderTimePeriod.Morning, view.activityResultLauncher);
                return Unit.INSTANCE;
            }
            case 1: {
                RecordMoodReminderSettingActivity.Companion companion2 = RecordMoodReminderSettingActivity.companion;
                companion2.start(activity, RecordMoodReminderSettingActivity.ReminderTimePeriod.Afternoon, view.activityResultLauncher);
                return Unit.INSTANCE;
            }
            default: {
                RecordMoodReminderSettingActivity.Companion companion3 = RecordMoodReminderSettingActivity.companion;
                companion3.start(activity, RecordMoodReminderSettingActivity.ReminderTimePeriod.Night, view.activityResultLauncher);
                return Unit.INSTANCE;
            }
        }
    }
}
