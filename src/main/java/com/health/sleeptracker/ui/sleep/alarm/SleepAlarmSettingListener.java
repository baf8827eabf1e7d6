/*
 * Listens to the sleep alarm setting screen's number pickers and list items. A picker change saves
 * the settings and then redraws; type 1 and all other types do the same. An item click only
 * redraws and ignores its adapter and position.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.picker.number.NumberPicker;

public final class SleepAlarmSettingListener implements OnItemClickListener, NumberPicker.OnValueChangeListener {
    public final int type;
    public final SleepAlarmSettingActivity activity;

    public SleepAlarmSettingListener(SleepAlarmSettingActivity sleepAlarmSettingActivity, int type) {
        this.type = type;
        this.activity = sleepAlarmSettingActivity;
    }

    @Override // com.library.picker.number.NumberPicker.OnValueChangeListener
    public void onValueChange(int i) {
        switch (this.type) {
            case 1:
                SleepAlarmSettingActivity.Companion companion = SleepAlarmSettingActivity.companion;
                SleepAlarmSettingActivity sleepAlarmSettingActivity = this.activity;
                // Saving comes before redrawing; swapping the two would redraw before saveSetting
                // has run.
                sleepAlarmSettingActivity.saveSetting();
                sleepAlarmSettingActivity.refreshView();
                return;
            default:
                SleepAlarmSettingActivity.Companion companion2 = SleepAlarmSettingActivity.companion;
                SleepAlarmSettingActivity sleepAlarmSettingActivity2 = this.activity;
                sleepAlarmSettingActivity2.saveSetting();
                sleepAlarmSettingActivity2.refreshView();
                return;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SleepAlarmSettingActivity.Companion companion = SleepAlarmSettingActivity.companion;
        // Unlike a picker change, an item click does not call saveSetting.
        this.activity.refreshView();
    }
}
