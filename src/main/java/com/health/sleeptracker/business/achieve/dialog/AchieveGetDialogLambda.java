/*
 * Handles two clicks on an achievement dialog, with the index choosing the handler. Index 0
 * dismisses the dialog. Any other index reports a share click tagged with a source name derived
 * from the dialog's type, then opens a share dialog for the achieved level. The share dialog opens
 * only when that level is set.
 */
package com.health.sleeptracker.business.achieve.dialog;

import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.AchieveType;
import android.view.View;

import com.health.sleeptracker.dp.table.ReportAchieveEntity;
import com.health.sleeptracker.notify.model.PushType;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Close and share click handlers of AchieveGetDialog, selected by index.
public final class AchieveGetDialogLambda implements Function1 {
    public final AchieveGetDialog dialog;
    public final int index;

    public AchieveGetDialogLambda(AchieveGetDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        AchieveGetDialog dialog = this.dialog;
        int index = this.index;
        // The cast runs before the switch, so value must be a View for both indexes.
        View view = (View) value;
        Unit result;
        switch (index) {
            case 0: {
                boolean showing = AchieveGetDialog.Companion.isShowing();
                dialog.dismiss();
                result = Unit.INSTANCE;
                break;
            }
            default: {
                AchieveType type = dialog.type;
                String from;
                // Level and SleepEarly have their own names; any other type, null included, is
                // reported as the get-up-early source.
                if (type == AchieveType.Level) {
                    from = PushType.SLEEP_ACHIEVE_NORMAL.getReportName();
                } else if (type == AchieveType.SleepEarly) {
                    from = PushType.SLEEP_ACHIEVE_SLEEP_EARLY.getReportName();
                } else {
                    from = PushType.SLEEP_ACHIEVE_GETUP_EARLY.getReportName();
                }

                EventReport report = EventReport.INSTANCE;
                EventReport.reportEvent(new Pair[]{new Pair<>("From", from)}, "RewardPopup_Share_Click", false);
                ReportAchieveEntity.Companion.ALevel level = dialog.level;
                // With no level there is nothing to share, so the click is still reported but no
                // dialog opens.
                if (level != null) {
                    // requireActivity throws IllegalStateException if the dialog is no longer
                    // attached to an activity.
                    new AchieveShareDialog(dialog.type, level, dialog.timeMillis).show(dialog.requireActivity().getSupportFragmentManager());
                }
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
