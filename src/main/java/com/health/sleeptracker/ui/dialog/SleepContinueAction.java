/*
 * Handles three sleep-continue buttons: index 0 hands the dialog itself to the optional callback,
 * 1 only dismisses, and any other index opens the alarm settings screen in wake-up mode and then
 * dismisses.
 */
package com.health.sleeptracker.ui.dialog;

import android.content.Context;
import android.view.View;

import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepContinueAction implements Function1 {
    public final int caseIndex;
    public final SleepContinueDialog dialog;

    public SleepContinueAction(SleepContinueDialog sleepContinueDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = sleepContinueDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                Function1 function1 = this.dialog.callback;
                if (function1 != null) {
                    // The callback receives the dialog as its argument; this branch does not
                    // dismiss it.
                    function1.invoke(this.dialog);
                }
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) view;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it3 = (View) view;
                // getContext returns null once the fragment is detached; in that case the screen
                // is not started, but dismiss still runs.
                Context context = this.dialog.getContext();
                if (context != null) {
                    SleepAlarmSettingActivity.Companion companion = SleepAlarmSettingActivity.Companion;
                    // This button always starts the settings screen with ClockType.WakeUp.
                    SleepAlarmSettingActivity.ClockType type = SleepAlarmSettingActivity.ClockType.WakeUp;
                    companion.start(context, type);
                }
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
