/*
 * Handles child-view clicks in the SleepClockedDetailActivity list. It reads the DayClockData at
 * the clicked position and, for qualifying clock types, opens SleepDayReportActivity for that
 * entry's start time.
 */
package com.health.sleeptracker.business.sleepact.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.health.sleeptracker.business.sleepact.viewmodel.SleepClockViewModel;
import com.health.sleeptracker.ui.main.report.SleepDayReportActivity;

public final class ClockedDetailItemClickListener implements OnItemChildClickListener {
    public final SleepClockedDetailActivity.RvAdapter adapter;
    public final SleepClockedDetailActivity activity;

    public ClockedDetailItemClickListener(SleepClockedDetailActivity.RvAdapter rvAdapter, SleepClockedDetailActivity sleepClockedDetailActivity) {
        this.adapter = rvAdapter;
        this.activity = sleepClockedDetailActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
		SleepClockedDetailActivity activity = this.activity;
		SleepClockedDetailActivity.Companion companion = SleepClockedDetailActivity.Companion;
		// The position from the callback indexes the adapter's current data list, so it must match
		// what the adapter holds.
		SleepClockViewModel.DayClockData dayClockData = (SleepClockViewModel.DayClockData) this.adapter.getData().get(i);
		// Only the clock types with ordinal 1 and 3 open the day report
		if (dayClockData.getType().ordinal() == 1 || dayClockData.getType().ordinal() == 3) {
			SleepDayReportActivity.Companion companion2 = SleepDayReportActivity.Companion;
			Long l = dayClockData.getStartTime();
			// A null start time is sent as 0, so the report opens with timestamp 0 rather than
			// failing.
			companion2.start(activity, l != null ? l.longValue() : 0);
		}
	}
}
