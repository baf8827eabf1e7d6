/*
 * Serves three callbacks of one AchieveActivity from a single class, with the index fixed at
 * construction choosing the callback. Index 0 takes a SleepEndOver30MinuteEvent and finishes the
 * activity. Index 1 takes a clicked View and goes back. Any other index takes a View, logs the
 * wall click, and opens AchieveAllActivity. Each callback returns Unit.
 */
package com.health.sleeptracker.business.achieve.activity;

import android.view.View;

import com.health.sleeptracker.event.SleepEndOver30MinuteEvent;
import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Event and click callbacks of AchieveActivity, selected by index.
public final class AchieveActivityClickListener implements Function1 {
    public final AchieveActivity activity;
    public final int index;

    public AchieveActivityClickListener(AchieveActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        AchieveActivity activity = this.activity;
        Unit result;
        switch (this.index) {
            case 0: {
                // The cast needs value to be a SleepEndOver30MinuteEvent, or a ClassCastException
                // is thrown; the event's contents are not read.
                SleepEndOver30MinuteEvent event = (SleepEndOver30MinuteEvent) value;
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                activity.finish();
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                View view = (View) value;
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                activity.onBackPressed();
                result = Unit.INSTANCE;
                break;
            }
            default: {
                View view = (View) value;
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                // The click is logged before navigation, so it is recorded even if starting the
                // next activity fails.
                EventReport.logEvent(EventReport.INSTANCE, "AchievementPage_AchievementWall_Click");
                AchieveAllActivity.Companion.start(activity);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
