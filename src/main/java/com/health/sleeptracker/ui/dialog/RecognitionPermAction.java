/*
 * Handles the activity-recognition prompt: index 0 logs the close click with the fromType name and
 * dismisses through dismissSafely, and any other index opens the permission page for
 * ACTIVITY_RECOGNITION and logs the yes click.
 */
package com.health.sleeptracker.ui.dialog;

import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.hjq.permissions.XXPermissions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RecognitionPermAction implements Function1 {
    public final int caseIndex;
    public final RecognitionPerDialog dialog;

    public RecognitionPermAction(RecognitionPerDialog recognitionPerDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = recognitionPerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                EventReport eventReport = EventReport.INSTANCE;
                EventReport.reportEvent(new Pair[]{new Pair("From", this.dialog.fromType.name())}, "HealthPermissions_Dialoge_Close_Click", false);
                this.dialog.dismissSafely();
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                // requireActivity throws if the dialog is detached, and this branch does not
                // dismiss the dialog.
                XXPermissions.startPermissionActivity(this.dialog.requireActivity(), CollectionsKt.listOf(new String[]{"android.permission.ACTIVITY_RECOGNITION"}));
                EventReport eventReport2 = EventReport.INSTANCE;
                // The yes event is logged after the page is launched, with the same From tag as
                // the close event.
                EventReport.reportEvent(new Pair[]{new Pair("From", this.dialog.fromType.name())}, "HealthPermissions_Dialoge_Yes_Click", false);
                return Unit.INSTANCE;
        }
    }
}
