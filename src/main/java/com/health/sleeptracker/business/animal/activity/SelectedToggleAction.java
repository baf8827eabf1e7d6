/*
 * Function1 for the two chart tab labels of the sleep animal analysis page; it ignores its
 * argument and returns Unit. Type 0 handles labelTextFirst, and any other code handles detailText,
 * calling updateTimeChart with true or false respectively.
 */
package com.health.sleeptracker.business.animal.activity;

import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedToggleAction implements Function1 {
    private final int type;
    private final ActivitySleepAnimalAnalyzeBinding binding;

    private final SleepAnimalActivity activity;

    public SelectedToggleAction(ActivitySleepAnimalAnalyzeBinding activitySleepAnimalAnalyzeBinding, SleepAnimalActivity sleepAnimalActivity, int type) {
        this.type = type;
        this.binding = activitySleepAnimalAnalyzeBinding;
        this.activity = sleepAnimalActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Redrawing is skipped when the tapped label is already selected, so repeated taps
                // on the active tab do nothing.
                if (!this.binding.labelTextFirst.isSelected()) {
                    this.activity.updateTimeChart(this.binding, true);
                }
                return Unit.INSTANCE;
            default:
                if (!this.binding.detailText.isSelected()) {
                    this.activity.updateTimeChart(this.binding, false);
                }
                return Unit.INSTANCE;
        }
    }
}
