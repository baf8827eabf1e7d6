/*
 * One callback class for three water-screen actions, chosen by kind. Kind 0 logs the drink-click
 * and home-show events and records a drink. Kind 1 opens the completion screen with the activity's
 * origin type. Any other kind tells the activity the share dialog was dismissed.
 */
package com.health.sleeptracker.ui.main.drinkwater;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterActionHandler implements Function0 {
    public final int kind;
    public final WaterActivity activity;

    public WaterActionHandler(WaterActivity waterActivity, int kind) {
        this.kind = kind;
        this.activity = waterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WaterActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    EventReport eventReport = EventReport.INSTANCE;
                    EventReport.logEvent("Sum_WaterDrinking_Click");
                    EventReport.logEvent("Sum_DrinkingHome_Show");
                    // The click path always passes true as the drink flag.
                    activity.drink(true);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // WaterFinishHandler builds this kind to open the completion screen, and it
                    // uses kind 2 as the share dialog's dismissal callback.
                    WaterCompleteActivity.Companion.start(activity.getFromType());
                    return Unit.INSTANCE;
                }
            default:
                {
                    activity.onShareDialogDismissed();
                    return Unit.INSTANCE;
                }
        }
    }
}
