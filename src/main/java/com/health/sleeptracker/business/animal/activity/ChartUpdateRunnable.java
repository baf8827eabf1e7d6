/*
 * Runnable that fills one of the two average charts of the sleep animal analysis page with the
 * report's points and an axis built from the stored labels. Type 0 targets averageChartFirst, and
 * any other code targets averageChartSecond. Both branches build the axis the same way.
 */
package com.health.sleeptracker.business.animal.activity;

import com.health.sleeptracker.CTX;
import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding;
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo;
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo;

public final class ChartUpdateRunnable implements Runnable {
    private final int type;
    private final ActivitySleepAnimalAnalyzeBinding binding;
    private final ReportUiInfo info;
    private final String[] labels;

    public ChartUpdateRunnable(ActivitySleepAnimalAnalyzeBinding activitySleepAnimalAnalyzeBinding, ReportUiInfo reportUiInfo, String[] strArr, int type) {
        this.type = type;
        this.binding = activitySleepAnimalAnalyzeBinding;
        this.info = reportUiInfo;
        this.labels = strArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // The axis info is built from the labels together with an integer array resource,
                // read through the application context on every run.
                this.binding.averageChartFirst.setData(this.info.getPoints(),
                        AxisInfo.Companion.convAxisInfo(this.labels,
                        CTX.INSTANCE.getAppContext().getResources().getIntArray(2130968593)));
                return;
            default:
                this.binding.averageChartSecond.setData(this.info.getPoints(),
                        AxisInfo.Companion.convAxisInfo(this.labels,
                        CTX.INSTANCE.getAppContext().getResources().getIntArray(2130968593)));
                return;
        }
    }
}
