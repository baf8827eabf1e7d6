/*
 * Click callback that forwards to a section of the abort tutorial layout, so that section's own
 * click listener runs. Mode 0 clicks firstSection and any other mode clicks secondSection; the
 * argument is ignored.
 */
package com.health.sleeptracker.ui.sleep.tutorial;

import com.health.sleeptracker.databinding.ActivitySleepTutorialAbortBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepTutorialAbortClickHandler implements Function1 {

    public final int mode;
    public final ActivitySleepTutorialAbortBinding binding;

    public SleepTutorialAbortClickHandler(ActivitySleepTutorialAbortBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0:
                this.binding.firstSection.performClick();
                return Unit.INSTANCE;
            default:
                this.binding.secondSection.performClick();
                return Unit.INSTANCE;
        }
    }
}
