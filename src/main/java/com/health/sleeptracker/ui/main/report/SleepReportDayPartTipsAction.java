/*
 * Action callbacks for the bottom actions dialog on the day-part report. Type 0 calls
 * setAddStatistics(1) and any other type calls setAddStatistics(0) on the fragment. The two
 * branches differ only in that flag value.
 */
package com.health.sleeptracker.ui.main.report;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.ui.dialog.CommonBottomActionsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SleepReportDayPartTipsAction implements Function0 {
    public final int type;
    public final CommonBottomActionsDialog dialog;
    public final SleepReportDayPartFragment fragment;

    /**
     * Arguments come in the order dialog, fragment, type. Callers pass 0 for the action that sets
     * the flag to 1.
     */
    public SleepReportDayPartTipsAction(CommonBottomActionsDialog commonBottomActionsDialog, SleepReportDayPartFragment sleepReportDayPartFragment, int type) {
        this.type = type;
        this.dialog = commonBottomActionsDialog;
        this.fragment = sleepReportDayPartFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SleepReportDayPartFragment sleepReportDayPartFragment = this.fragment;
        switch (this.type) {
            case 0:
                CommonBottomActionsDialog commonBottomActionsDialog = this.dialog;
                // Passes 1 to the fragment's setAddStatistics.
                sleepReportDayPartFragment.setAddStatistics(1);
                return Unit.INSTANCE;
            default:
                CommonBottomActionsDialog commonBottomActionsDialog2 = this.dialog;
                // Passes 0 to the fragment's setAddStatistics.
                sleepReportDayPartFragment.setAddStatistics(0);
                return Unit.INSTANCE;
        }
    }
}
