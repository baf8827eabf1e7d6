/*
 * Turns a Boolean permission result into the next step. On true it runs the stored
 * AlarmPermissionCheck; on false it reports FALSE straight to the stored callback. Type 0 and
 * every other type behave the same.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlarmPermissionCallback implements Function1 {
    public final int type;
    public final AlarmPermissionCheck permissionCheck;
    public final Function1 callback;

    public AlarmPermissionCallback(AlarmPermissionCheck alarmPermissionCheck, Function1 function1, int type) {
        this.type = type;
        this.permissionCheck = alarmPermissionCheck;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        Function1 function1 = this.callback;
        AlarmPermissionCheck alarmPermissionCheck = this.permissionCheck;
        // Unboxing throws NullPointerException for null and ClassCastException for non-Boolean
        // input, before any branch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                SleepAlarmSettingActivity.Companion companion = SleepAlarmSettingActivity.companion;
                if (booleanValue) {
                    alarmPermissionCheck.invoke();
                    break;
                } else {
                    // On denial the check is skipped entirely, so the callback gets FALSE without
                    // the check's own dialog ever appearing.
                    function1.invoke(Boolean.FALSE);
                    break;
                }
            default:
                if (booleanValue) {
                    alarmPermissionCheck.invoke();
                    break;
                } else {
                    function1.invoke(Boolean.FALSE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
