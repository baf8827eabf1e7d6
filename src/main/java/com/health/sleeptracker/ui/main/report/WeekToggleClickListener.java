/*
 * Switches the weekly sleep report's chart between its two modes when one of the two toggle labels
 * is clicked. The variant given to the constructor picks which toggle the listener serves.
 */
package com.health.sleeptracker.ui.main.report;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentSleepReportWeekBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeekToggleClickListener implements Function1 {
    public final int variant;
    public final FragmentSleepReportWeekBinding binding;
    public final SleepReportWeekFragment fragment;

    public WeekToggleClickListener(FragmentSleepReportWeekBinding binding, SleepReportWeekFragment fragment, int variant) {
        this.variant = variant;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        SleepReportWeekFragment fragment = this.fragment;
        FragmentSleepReportWeekBinding binding = this.binding;
        int variant = this.variant;
        View view = (View) obj;
        SleepReportWeekFragment.Companion companion = SleepReportWeekFragment.Companion;
        // Variant 0 asks for mode true unless textView4 is already selected. Any other variant
        // asks for false unless textView2 is selected. Tapping the active toggle again therefore
        // changes nothing.
        switch (variant) {
            case 0:
                if (binding.textView4.isSelected()) {
                    return Unit.INSTANCE;
                }
                fragment.updateChartMode(true);
                return Unit.INSTANCE;
            default:
                if (binding.textView2.isSelected()) {
                    return Unit.INSTANCE;
                }
                fragment.updateChartMode(false);
                return Unit.INSTANCE;
        }
    }
}
