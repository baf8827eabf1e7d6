/*
 * Click handlers for the month report. Type 0 loads a shifted month, type 1 switches the chart
 * with updateChart(true), and any other type switches it with updateChart(false). A click on a
 * toggle whose view is already selected returns at once, so repeated taps do not redraw. The
 * two-argument constructor fixes type 0 and takes the fragment first.
 */
package com.health.sleeptracker.ui.main.report;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentSleepReportMonthBinding;
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel;
import com.health.sleeptracker.utils.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepReportMonthClickListener implements Function1 {
    public final int type;
    public final FragmentSleepReportMonthBinding binding;
    public final SleepReportMonthFragment fragment;

    public SleepReportMonthClickListener(FragmentSleepReportMonthBinding fragmentSleepReportMonthBinding, SleepReportMonthFragment sleepReportMonthFragment, int type) {
        this.type = type;
        this.binding = fragmentSleepReportMonthBinding;
        this.fragment = sleepReportMonthFragment;
    }

    /**
     * Same as the three-argument form with type 0, with the fragment and binding arguments in
     * swapped order.
     */
    public SleepReportMonthClickListener(SleepReportMonthFragment sleepReportMonthFragment, FragmentSleepReportMonthBinding fragmentSleepReportMonthBinding) {
        this.type = 0;
        this.fragment = sleepReportMonthFragment;
        this.binding = fragmentSleepReportMonthBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        FragmentSleepReportMonthBinding fragmentSleepReportMonthBinding = this.binding;
        SleepReportMonthFragment sleepReportMonthFragment = this.fragment;
        switch (i) {
            case 0:
                View view = (View) obj;
                // When the view model's month start is 0, the click does nothing.
                if (((ReportViewModel) sleepReportMonthFragment.getViewModel()).getMonthStartTime() != 0) {
                    // shiftTime receives the current month start, unit code 2, the month view's
                    // getFirst() value and true. The resulting time is loaded with both flags
                    // true.
                    sleepReportMonthFragment.loadMonthData(DateUtils.shiftTime(((ReportViewModel) sleepReportMonthFragment.getViewModel()).getMonthStartTime(), 2, fragmentSleepReportMonthBinding.reportMonthView.getFirst(), true), true, true);
                }
                return Unit.INSTANCE;
            case 1:
                View view2 = (View) obj;
                // valueText2 guards the true chart mode and subtitleText guards the false mode.
                if (fragmentSleepReportMonthBinding.valueText2.isSelected()) {
                    return Unit.INSTANCE;
                }
                sleepReportMonthFragment.updateChart(true);
                return Unit.INSTANCE;
            default:
                View view3 = (View) obj;
                if (fragmentSleepReportMonthBinding.subtitleText.isSelected()) {
                    return Unit.INSTANCE;
                }
                sleepReportMonthFragment.updateChart(false);
                return Unit.INSTANCE;
        }
    }
}
