/*
 * Stops sleep monitoring on the monitor screen and then picks the state the screen shows. In
 * order, it unsubscribes from sleep segment updates, ends the sleep record with the enabled flag,
 * cancels the controller's timer if there is one, and clears the activity's monitoring flag. Only
 * after these steps does it call applyState.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.utils.MMKVUtils;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MonitorStopAction implements Function0 {
    public final boolean enabled;
    public final SleepMonitorActivity activity;
    public final boolean force;

    public MonitorStopAction(boolean enabled, SleepMonitorActivity sleepMonitorActivity, boolean force) {
        this.enabled = enabled;
        this.activity = sleepMonitorActivity;
        this.force = force;
    }

    @Override
    public final Object invoke() {
        SleepMonitorActivity.Companion companion = SleepMonitorActivity.companion;
        SleepMonitorController.INSTANCE.unsubscribeToSleepSegmentUpdates2();
        boolean enabled = this.enabled;
        SleepMonitorController.endSleepRecord(enabled);
        Timer timer = SleepMonitorController.timer;
        // A cancelled java.util.Timer cannot accept new tasks, so a later monitoring run needs a
        // fresh timer.
        if (timer != null) {
            timer.cancel();
        }
        SleepMonitorActivity sleepMonitorActivity = this.activity;
        sleepMonitorActivity.monitoring = false;
        // The screen gets state true when forced, when enabled, or on the first stop before the
        // switch was reported; that pass also records the report in memory and in MMKV. Example:
        // force false, enabled false and reported already true gives applyState(false).
        if (this.force || !CacheControl.sleepSwitchReported || enabled) {
            CacheControl.sleepSwitchReported = true;
            MMKVUtils.putBoolean("sleep_sleep_switch_reported", true, false);
            CustomApp.companion.getFlavor().getClass();
            sleepMonitorActivity.applyState(true);
        } else {
            sleepMonitorActivity.applyState(false);
        }
        return Unit.INSTANCE;
    }
}
