/*
 * Runnable that pushes a week report's points into one of two bar charts: type 0 fills barChart2
 * and any other type fills barChart1. Both branches pair the given labels with an int array
 * resource from the app context through AxisInfo.convAxisInfo.
 */
package com.health.sleeptracker.ui.main.report;

import com.health.sleeptracker.CTX;
import com.health.sleeptracker.databinding.FragmentSleepReportWeekBinding;
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo;
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo;

public final class WeekChartUpdater implements Runnable {
    public final int type;
    public final FragmentSleepReportWeekBinding binding;
    public final ReportUiInfo info;
    /**
     * Axis labels passed straight to convAxisInfo together with the resource array.
     */
    public final String[] labels;

    public WeekChartUpdater(FragmentSleepReportWeekBinding fragmentSleepReportWeekBinding, ReportUiInfo reportUiInfo, String[] strArr, int type) {
        this.type = type;
        this.binding = fragmentSleepReportWeekBinding;
        this.info = reportUiInfo;
        this.labels = strArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        ReportUiInfo reportUiInfo = this.info;
        String[] strArr = this.labels;
        FragmentSleepReportWeekBinding fragmentSleepReportWeekBinding = this.binding;
        switch (i) {
            case 0:
                // The resource array is read again on every run rather than stored.
                fragmentSleepReportWeekBinding.barChart2.setChartData(reportUiInfo.getPoints(),
                        AxisInfo.Companion.convAxisInfo(strArr,
                        CTX.INSTANCE.getAppContext().getResources().getIntArray(2130968593)));
                return;
            default:
                fragmentSleepReportWeekBinding.barChart1.setChartData(reportUiInfo.getPoints(),
                        AxisInfo.Companion.convAxisInfo(strArr,
                        CTX.INSTANCE.getAppContext().getResources().getIntArray(2130968593)));
                return;
        }
    }
}
