/*
 * Handles a child-view click in a sleep-animal list by switching to the report for that row's
 * sleep record. It posts a MainSwitch event on the application event bus. Then, when the top view
 * has a lifecycle owner, it launches the delayed hand-off of the record's end time.
 */
package com.health.sleeptracker.ui.main.home.view;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.common.android.flowbus.ApplicationScopeViewModelProvider;
import com.common.android.flowbus.EventBusCore;
import com.health.sleeptracker.business.animal.activity.RvAdapter;
import com.health.sleeptracker.dp.table.SleepEntity;
import com.health.sleeptracker.event.MainSwitch;


public final class SleepAnimalItemClickListener implements OnItemChildClickListener {
    public final RvAdapter rvAdapter;
    public final HomeTopView homeTopView;

    public SleepAnimalItemClickListener(RvAdapter rvAdapter, HomeTopView homeTopView) {
        this.rvAdapter = rvAdapter;
        this.homeTopView = homeTopView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The row's entity is read by adapter position, so an out-of-range position throws.
        long endTime = ((SleepEntity) this.rvAdapter.getData().get(i)).getEndTime();
        // Records with an end time of 0 or less are ignored, and for them no switch is posted.
        if (endTime > 0) {
            MainSwitch mainSwitch = new MainSwitch(2131429833, 2130772863, 2, null);
            ((EventBusCore) ApplicationScopeViewModelProvider.getEventBus()).postEvent(mainSwitch, MainSwitch.class.getName());
            LifecycleOwner lifecycleOwner = this.homeTopView.getLifecycleOwner();
            if (lifecycleOwner != null) {
                // The report page is told the day once it is showing (100 ms later).
                ReportLocationDelayKt.launchReportLocationDate(lifecycleOwner, endTime);
            }
        }
    }
}
