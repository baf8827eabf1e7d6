/*
 * Applies a time unit choice from a TimeUnitSelectDialog: mode 0 selects unit 0 and any other mode
 * selects unit 1. A change updates CacheControl, stores the value under key_setting_time_unit
 * through MMKVUtils, posts a DateFormatChangeEvent on the application-scoped event bus, and
 * dismisses the dialog.
 */
package com.health.sleeptracker.ui.dialog;

import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.event.DateFormatChangeEvent;
import com.health.sleeptracker.utils.MMKVUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeUnitSelectAction implements Function1 {
    public final int mode;
    public final TimeUnitSelectDialog dialog;

    public TimeUnitSelectAction(TimeUnitSelectDialog timeUnitSelectDialog, int i) {
        this.mode = i;
        this.dialog = timeUnitSelectDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        TimeUnitSelectDialog timeUnitSelectDialog = this.dialog;
        switch (i) {
            case 0:
                int timeUnit = CacheControl.INSTANCE.getTimeUnit();
                // Choosing the unit already in effect returns at once, so no event is posted and
                // the dialog stays open.
                if (timeUnit == 0) {
                    return Unit.INSTANCE;
                }
                // The cached value and the stored value are both updated before the event is
                // posted, so anything reacting to the event sees the new unit.
                CacheControl.INSTANCE.setTimeUnit(0);
                MMKVUtils.putInt(0, "key_setting_time_unit", true);
                DateFormatChangeEvent dateFormatChangeEvent = new DateFormatChangeEvent();
                // The event is posted under the DateFormatChangeEvent class name as its key.
                ApplicationScopeViewModelProvider.INSTANCE.getClass();
                ((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(dateFormatChangeEvent, DateFormatChangeEvent.class.getName());
                timeUnitSelectDialog.dismiss();
                return Unit.INSTANCE;
            default:
                int timeUnit2 = CacheControl.INSTANCE.getTimeUnit();
                // Mirror of mode 0 for unit 1, with the same early return when nothing changes.
                if (timeUnit2 == 1) {
                    return Unit.INSTANCE;
                }
                CacheControl.INSTANCE.setTimeUnit(1);
                MMKVUtils.putInt(1, "key_setting_time_unit", true);
                DateFormatChangeEvent dateFormatChangeEvent2 = new DateFormatChangeEvent();
                ApplicationScopeViewModelProvider.INSTANCE.getClass();
                ((EventBusCore) ApplicationScopeViewModelProvider.getApplicationScopeViewModel()).postEvent(dateFormatChangeEvent2, DateFormatChangeEvent.class.getName());
                timeUnitSelectDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
