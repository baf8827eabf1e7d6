/*
 * Handles two WaterFinishShareDialog buttons that both dismiss the dialog; mode 0 reports a close
 * click and any other mode reports a not-now click, each before dismissing.
 */
package com.health.sleeptracker.ui.dialog;

import com.health.sleeptracker.track.EventReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaterFinishShareAction implements Function1 {
    public final int mode;
    public final WaterFinishShareDialog dialog;

    public WaterFinishShareAction(WaterFinishShareDialog waterFinishShareDialog, int mode) {
        this.mode = mode;
        this.dialog = waterFinishShareDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        WaterFinishShareDialog waterFinishShareDialog = this.dialog;
        switch (i) {
            case 0:
                // The two branches differ only in the event name they report; the rest of the work
                // is the same dismiss.
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_WaterGoalAchieveDialoge_Close_Click");
                waterFinishShareDialog.dismiss();
                return Unit.INSTANCE;
            default:
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_WaterGoalAchieveDialoge_NotNow_Click");
                waterFinishShareDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
