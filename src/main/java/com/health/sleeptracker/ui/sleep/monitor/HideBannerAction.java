/*
 * Hides the ad container of the sleep monitor layout as a no-argument Kotlin callback that always
 * returns Unit.
 */
package com.health.sleeptracker.ui.sleep.monitor;

import android.view.View;

import com.health.sleeptracker.databinding.ActivitySleepMonitorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both indexes hide the ad container with View.GONE. caseIndex only distinguishes call sites.
 */
public final class HideBannerAction implements Function0 {
    public final ActivitySleepMonitorBinding binding;
    public final int caseIndex;

    public HideBannerAction(ActivitySleepMonitorBinding activitySleepMonitorBinding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = activitySleepMonitorBinding;
    }

    @Override
    public final Object invoke() {
        // View.GONE also removes the container from layout, so neighbouring views take its space.
        // Calling this on an already hidden container changes nothing.
        switch (this.caseIndex) {
            case 0:
                this.binding.adContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                this.binding.adContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
        }
    }
}
