/*
 * Handles the buttons of the record-audio permission screen, chosen by caseIndex. Index 0 finishes
 * the activity without reporting. Index 1 reports the close click and runs the screen's back-press
 * logic. Any other index reports the open click and requests RECORD_AUDIO. The argument is never
 * read, so any value, null included, is accepted.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import com.health.sleeptracker.track.EventReport;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionRecordLambda implements Function1 {
    public final PermissionRecordSettingActivity activity;
    public final int caseIndex;

    public PermissionRecordLambda(PermissionRecordSettingActivity permissionRecordSettingActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = permissionRecordSettingActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        PermissionRecordSettingActivity permissionRecordSettingActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                PermissionRecordSettingActivity.Companion companion0 = PermissionRecordSettingActivity.companion;
                permissionRecordSettingActivity.finish();
                return Unit.INSTANCE;
            case 1:
                PermissionRecordSettingActivity.Companion companion = PermissionRecordSettingActivity.companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Recording_Permission_Close_Click");
                // Closing goes through backPressedCallback rather than finish(), so the close
                // button and the system back action end in the same handling.
                permissionRecordSettingActivity.backPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            default:
                PermissionRecordSettingActivity.Companion companion2 = PermissionRecordSettingActivity.companion;
                EventReport.reportEventToAll(EventReport.INSTANCE, "Recording_Permission_Open_Click");
                // The grant or denial is delivered to PermissionRecordCallback, which is built
                // around this activity.
                XXPermissions.with(permissionRecordSettingActivity).permission("android.permission.RECORD_AUDIO").request(new PermissionRecordCallback(permissionRecordSettingActivity));
                return Unit.INSTANCE;
        }
    }
}
