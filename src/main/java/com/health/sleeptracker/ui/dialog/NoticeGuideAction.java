/*
 * Handles the notification guide's buttons: index 0 logs the open click and opens notification
 * settings from the hosting activity; any other index logs the close click, reports false through
 * onResult and dismisses.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.bmi.BMILazyFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoticeGuideAction implements Function1 {
    public final int caseIndex;
    public final NoticeGuideDialog dialog;

    public NoticeGuideAction(NoticeGuideDialog noticeGuideDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = noticeGuideDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                EventReport.reportEventToAll(EventReport.INSTANCE, "AllowNotice_Dialog_Open_Click");
                // requireActivity throws IllegalStateException if the fragment is detached; the
                // dialog is left open on this path.
                NotificationUtils.openNotificationSettings(this.dialog.requireActivity(), new BMILazyFactory(1));
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                EventReport.reportEventToAll(EventReport.INSTANCE, "AllowNotice_Dialog_Close_Click");
                // false reaches onResult before dismiss, the same value the back-key listener
                // reports for this dialog.
                this.dialog.onResult.invoke(Boolean.FALSE);
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
