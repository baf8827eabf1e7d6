/*
 * Battery-settings click callback for SleepTutorialAbortActivity. It reports an analytics event,
 * opens the battery-optimization intent that PermissionUtils builds for the activity, and then
 * asks the activity to recheck the battery state when it resumes. The invoke argument is ignored.
 */
package com.health.sleeptracker.ui.sleep.tutorial;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.databinding.ActivitySleepTutorialAbortBinding;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepTutorialBatteryClickHandler implements Function1 {

    public final SleepTutorialAbortActivity activity;
    public final ActivitySleepTutorialAbortBinding binding;

    public SleepTutorialBatteryClickHandler(SleepTutorialAbortActivity sleepTutorialAbortActivity, ActivitySleepTutorialAbortBinding activitySleepTutorialAbortBinding) {
        this.activity = sleepTutorialAbortActivity;
        this.binding = activitySleepTutorialAbortBinding;
    }

    @Override
    public final Object invoke(Object p1) {
        EventReport.report(EventReport.INSTANCE, "Sleep_Tutorial_Abort_Click_Battery");
        SleepTutorialAbortActivity activity = this.activity;
        // startActivity returns without waiting for the settings screen to close, so the battery
        // state cannot usefully be read at this point.
        activity.startActivity(PermissionUtils.getBatteryOptimizationIntent(activity));
        // Re-check the state once the user returns to the screen
        activity.recheckBatteryWhenResumed();
        return Unit.INSTANCE;
    }
}
