/*
 * Runs after a drink, given the amount drunk and the goal. If the goal is met and the share dialog
 * has not been shown today, it saves the current time and shows the dialog. Otherwise it schedules
 * the completion screen under the Drink_Complete key. The goal-achieved event is logged every time
 * the goal is met, whether or not the dialog appears.
 */
package com.health.sleeptracker.ui.main.drinkwater;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.WaterFinishShareDialog;
import com.health.sleeptracker.utils.DateUtils;
import com.health.sleeptracker.utils.MMKVUtils;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterFinishHandler implements Function0 {
    public final WaterActivity activity;
    public final float drank;
    public final float goal;

    public WaterFinishHandler(float drank, float goal, WaterActivity waterActivity) {
        this.drank = drank;
        this.goal = goal;
        this.activity = waterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float drank = this.drank;
        float goal = this.goal;
        WaterActivity activity = this.activity;
        // Meeting the goal exactly counts. For example, drank 8 against a goal of 8 takes this
        // branch.
        if (drank >= goal) {
            // the share dialog is shown at most once per day
            long lastShownTime = MMKVUtils.getLong("WaterFinishShareDialog_Time", false);
            SimpleDateFormat dateFormat = DateUtils.dateFormat;
            if (!DateUtils.isSameDay(System.currentTimeMillis(), lastShownTime)) {
                // The time is stored before the dialog is shown, so a later completion on the same
                // day skips the dialog even if this one was closed at once.
                MMKVUtils.putLong(System.currentTimeMillis(), "WaterFinishShareDialog_Time", false);
                // The kind 2 handler is the dialog's dismissal callback.
                new WaterFinishShareDialog(activity.getShareData(), new WaterActionHandler(activity, 2))
                        .show(activity.getSupportFragmentManager(), "WaterFinishShareDialog");
            } else {
                // On a day the dialog was already shown, the completion screen runs through the
                // same delayed path as when the goal is not met.
                activity.runAfter("Drink_Complete", new WaterActionHandler(activity, 1));
            }
            EventReport.logEvent("Sum_WaterGoalAchieveDialoge_Show");
        } else {
            activity.runAfter("Drink_Complete", new WaterActionHandler(activity, 1));
        }
        return Unit.INSTANCE;
    }
}
