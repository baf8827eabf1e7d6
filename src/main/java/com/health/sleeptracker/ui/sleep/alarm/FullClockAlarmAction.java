/*
 * Supplies two actions for the full-screen alarm activity. Type 0 posts a SaveClockAlarmSet event
 * on the application-wide bus and closes the activity. Any other type returns a night message
 * String instead of Unit, so callers must treat that Function0 result as a String.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.event.SaveClockAlarmSet;
import com.health.sleeptracker.ext.ResourceExtKt;
import com.health.sleeptracker.network.entity.resp.ActResourcesResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullClockAlarmAction implements Function0 {
    public final int type;
    public final FullClockAlarmActivity activity;

    public FullClockAlarmAction(FullClockAlarmActivity fullClockAlarmActivity, int i) {
        this.type = i;
        this.activity = fullClockAlarmActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        FullClockAlarmActivity fullClockAlarmActivity = this.activity;
        switch (i) {
            case 0:
                FullClockAlarmActivity.Companion companion = FullClockAlarmActivity.companion;
                SaveClockAlarmSet saveClockAlarmSet = new SaveClockAlarmSet();
                EventBusCore eventBusCore = (EventBusCore) ApplicationScopeViewModelProvider.getViewModel();
                String name = SaveClockAlarmSet.class.getName();
                // The event is keyed by the class's fully qualified name, and it is posted before
                // finish, so it goes out while the activity is still alive.
                eventBusCore.postEvent(saveClockAlarmSet, name);
                fullClockAlarmActivity.finish();
                break;
            default:
                FullClockAlarmActivity.Companion companion2 = FullClockAlarmActivity.companion;
                // A fallback string resource, returned unchanged if reading the array or choosing
                // an index fails.
                String stringRes = ResourceExtKt.getStringRes(2130772808);
                try {
                    String[] res = fullClockAlarmActivity.getResources().getStringArray(2130968576);
                    ActResourcesResp resp = AlarmAndSplashResource.resource;
                    // nextNightTextPosition receives the array length and its result indexes the
                    // array; an out-of-range index or an empty array throws, which is caught,
                    // leaving the fallback.
                    stringRes = res[AlarmAndSplashResource.nextNightTextPosition(res.length)];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return stringRes;
        }
        return Unit.INSTANCE;
    }
}
