/*
 * Handles the full-screen notification guide's buttons: index 0 logs the open click and sends the
 * user to the notification settings screen, and any other index logs the close click, reports
 * false through onResult and dismisses.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeFullGuideAction implements Function1 {
    public final int caseIndex;
    public final NoticeFullGuideDialog dialog;

    public NoticeFullGuideAction(NoticeFullGuideDialog noticeFullGuideDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = noticeFullGuideDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                EventReport.reportEventToAll(EventReport.INSTANCE, "AllowNotice_Dialog_Open_Click");
                // requireContext throws IllegalStateException if the dialog is not attached, and
                // the dialog stays open while settings are shown.
                this.dialog.startActivity(PermissionUtils.getNotificationSettingsIntent(this.dialog.requireContext()));
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                EventReport.reportEventToAll(EventReport.INSTANCE, "AllowNotice_Dialog_Close_Click");
                // onResult receives false before dismiss, the same value the back-key listener
                // reports for this dialog.
                this.dialog.onResult.invoke(Boolean.FALSE);
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
