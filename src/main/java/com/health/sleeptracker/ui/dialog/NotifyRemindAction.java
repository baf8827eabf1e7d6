/*
 * Handles the notification-reminder dialog's close and allow buttons, tagging analytics events
 * with the name of the dialog's fromType. The allow path logs up to three events, opens
 * notification settings from whichever activity is on top, and adds a From label for five known
 * origins.
 */
package com.health.sleeptracker.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.health.sleeptracker.lifecycle.CtxActivityManger;
import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.track.EventReport;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotifyRemindAction implements Function1 {
    public final int caseIndex;
    public final NotifyRemindDialog dialog;

    public NotifyRemindAction(NotifyRemindDialog notifyRemindDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = notifyRemindDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                EventReport eventReport = EventReport.INSTANCE;
                // The close event carries the fromType name under the Function key; for example, a
                // dialog raised with DRINK_WATER reports Function=DRINK_WATER. The dialog is then
                // dismissed.
                EventReport.reportEvent(new Pair[]{new Pair("Function", this.dialog.fromType.name())}, "AllowNotice_Close_Click", false);
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                NotifyRemindDialog.FromType fromType = this.dialog.fromType;
                NotifyRemindDialog.FromType fromType2 = NotifyRemindDialog.FromType.DRINK_WATER;
                // The water event fires for either water origin, DRINK_WATER or SETTING_WATER;
                // other origins skip it.
                if (fromType == fromType2 || fromType == NotifyRemindDialog.FromType.SETTING_WATER) {
                    EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_WaterNoticeDialoge_Open_Click");
                }
                EventReport eventReport2 = EventReport.INSTANCE;
                // fromType is read once into currentType so the event parameter and the From
                // mapping below use the same value.
                NotifyRemindDialog.FromType currentType = this.dialog.fromType;
                EventReport.reportEvent(new Pair[]{new Pair("Function", currentType.name())}, "AllowNotice_Allow_Click", false);
                // When getTopActivity returns null, settings are not opened, but the events below
                // are still logged.
                Activity topActivity = CtxActivityManger.getTopActivity();
                if (topActivity != null) {
                    NotificationUtils.openNotificationSettings(topActivity, null);
                }
                // Maps the origin to a From label; for example, BP_SAVE becomes BP_Save, and any
                // fromType outside these five sends no Dialog_Open event.
                if (currentType == fromType2) {
                    EventReport.reportEvent(new Pair[]{new Pair("From", "WaterHome")}, "AllowNotice_Dialog_Open_Click", false);
                } else if (currentType == NotifyRemindDialog.FromType.SETTING_WATER) {
                    EventReport.reportEvent(new Pair[]{new Pair("From", "WaterReminder")}, "AllowNotice_Dialog_Open_Click", false);
                } else if (currentType == NotifyRemindDialog.FromType.BP_SAVE) {
                    EventReport.reportEvent(new Pair[]{new Pair("From", "BP_Save")}, "AllowNotice_Dialog_Open_Click", false);
                } else if (currentType == NotifyRemindDialog.FromType.HR_SAVE) {
                    EventReport.reportEvent(new Pair[]{new Pair("From", "HR_Save")}, "AllowNotice_Dialog_Open_Click", false);
                } else if (currentType == NotifyRemindDialog.FromType.BS_SAVE) {
                    EventReport.reportEvent(new Pair[]{new Pair("From", "BS_Save")}, "AllowNotice_Dialog_Open_Click", false);
                }
                // pendingListener is cleared only when listener is null; the dialog is not
                // dismissed on this path.
                if (this.dialog.listener == null) {
                    this.dialog.pendingListener = null;
                }
                return Unit.INSTANCE;
        }
    }
}
