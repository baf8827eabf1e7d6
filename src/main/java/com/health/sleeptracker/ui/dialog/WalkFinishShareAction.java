/*
 * Handles two WalkFinishShareDialog buttons that both dismiss the dialog; mode 0 only dismisses,
 * while any other mode first reports a not-now click to analytics.
 */
package com.health.sleeptracker.ui.dialog;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalkFinishShareAction implements Function1 {
    public final int mode;
    public final WalkFinishShareDialog dialog;

    public WalkFinishShareAction(WalkFinishShareDialog walkFinishShareDialog, int mode) {
        this.mode = mode;
        this.dialog = walkFinishShareDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        WalkFinishShareDialog walkFinishShareDialog = this.dialog;
        switch (i) {
            case 0:
                // Mode 0 sends no analytics event, unlike the close button of
                // WaterFinishShareAction.
                walkFinishShareDialog.dismiss();
                return Unit.INSTANCE;
            default:
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_StepGoalAchieveDialoge_NotNow_Click");
                walkFinishShareDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
