/*
 * Handles clicks on the sleep permission guide screen, with caseIndex choosing the button. Index 0
 * opens the sleep tutorial with the source "Permission". Index 1 reports the open click and asks
 * for activity recognition. Any other index reports the close click and finishes the guide.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialActivity;
import com.health.sleeptracker.utils.MMKVUtils;
import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionGuideClickLambda implements Function1 {
    public final SleepPermissionGuideActivity activity;
    public final int caseIndex;

    public PermissionGuideClickLambda(SleepPermissionGuideActivity sleepPermissionGuideActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = sleepPermissionGuideActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        SleepPermissionGuideActivity sleepPermissionGuideActivity = this.activity;
        int i = this.caseIndex;
        View it = (View) p0;
        SleepPermissionGuideActivity.Companion companion = SleepPermissionGuideActivity.companion;
        switch (i) {
            case 0:
                SleepTutorialActivity.Companion.start(sleepPermissionGuideActivity, "Permission");
                return Unit.INSTANCE;
            case 1:
                // The event is reported before the permission branch, so it is counted on both
                // paths that follow.
                EventReport.reportEventToAll(EventReport.INSTANCE, "Health_Permission_Open_Click");
                // If the stored "ACTIVITY_RECOGNITION_NEVER" flag is true, XXPermissions sends the
                // user to the permission settings page instead of showing a request dialog.
                // Otherwise the permission is requested and GuidePermissionCallback receives the
                // outcome.
                if (MMKVUtils.getBooleanOrDefault("ACTIVITY_RECOGNITION_NEVER", 6, false, false)) {
                    XXPermissions.startPermissionActivity(sleepPermissionGuideActivity, new String[]{"android.permission.ACTIVITY_RECOGNITION"});
                } else {
                    XXPermissions.with(sleepPermissionGuideActivity).permission("android.permission.ACTIVITY_RECOGNITION").request(new GuidePermissionCallback(sleepPermissionGuideActivity));
                }
                return Unit.INSTANCE;
            default:
                EventReport.reportEventToAll(EventReport.INSTANCE, "Health_Permission_Close_Click");
                sleepPermissionGuideActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
