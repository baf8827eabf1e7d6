/*
 * Continues a permission flow only on a positive result: true runs the stored
 * AlarmPermissionCheck, and false does nothing, so the flow ends silently. Type 0 and every other
 * type behave the same. FullClockAlarmClickHandler uses it as the NoticeGuideDialog callback.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlarmPermissionResultHandler implements Function1 {
    public final int type;
    public final AlarmPermissionCheck permissionCheck;

    public AlarmPermissionResultHandler(AlarmPermissionCheck alarmPermissionCheck, int type) {
        this.type = type;
        this.permissionCheck = alarmPermissionCheck;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        AlarmPermissionCheck alarmPermissionCheck = this.permissionCheck;
        // Null or non-Boolean input throws here, before the check could run.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                FullClockAlarmActivity.Companion companion = FullClockAlarmActivity.companion;
                if (booleanValue) {
                    alarmPermissionCheck.invoke();
                    break;
                }
                break;
            default:
                if (booleanValue) {
                    alarmPermissionCheck.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
