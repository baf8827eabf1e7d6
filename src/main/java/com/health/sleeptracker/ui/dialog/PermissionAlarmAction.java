/*
 * Index 0 closes the exact-alarm prompt and reports false through resultCallback; any other index
 * logs the allow click and, on API 31 (S) and later, asks XXPermissions for SCHEDULE_EXACT_ALARM,
 * handing the outcome to PermissionAlarmCallback.
 */
package com.health.sleeptracker.ui.dialog;

import android.os.Build;
import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionAlarmAction implements Function1 {
    public final int caseIndex;
    public final PermissionAlarmDialog dialog;

    public PermissionAlarmAction(PermissionAlarmDialog permissionAlarmDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = permissionAlarmDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                View it = (View) view;
                DispatchingLambda dispatchingLambda = this.dialog.resultCallback;
                if (dispatchingLambda != null) {
                    // resultCallback is optional; the close event is logged and the dialog
                    // dismissed whether or not it is set.
                    dispatchingLambda.invoke(Boolean.FALSE);
                }
                EventReport.reportEventToAll(EventReport.INSTANCE, "AllowAlert_Close_Click");
                this.dialog.dismiss();
                return Unit.INSTANCE;
            default:
                View it2 = (View) view;
                EventReport.reportEventToAll(EventReport.INSTANCE, "AllowAlert_Allow_Click");
                // SCHEDULE_EXACT_ALARM exists only from API 31, so on older versions only the
                // click is logged and the dialog stays open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PermissionAlarmDialog permissionAlarmDialog = this.dialog;
                    XXPermissions.with(permissionAlarmDialog.requireContext()).permission("android.permission.SCHEDULE_EXACT_ALARM").request(new PermissionAlarmCallback(permissionAlarmDialog));
                }
                return Unit.INSTANCE;
        }
    }
}
