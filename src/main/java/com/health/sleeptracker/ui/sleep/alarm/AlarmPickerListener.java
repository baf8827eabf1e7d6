/*
 * Serves two unrelated owners through untyped fields. As a number picker listener, owner is a
 * SleepAlarmSettingActivity and values is a String array. As an item click listener, owner is an
 * AlarmSoundSelectDialog and values is its RvAdapter. Each callback casts for its own role, so
 * using an instance in the other role throws ClassCastException.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.picker.number.NumberPicker;

public final class AlarmPickerListener implements OnItemClickListener, NumberPicker.OnValueChangeListener {
    public final Object owner;
    public final Object values;

    public AlarmPickerListener(Object owner, Object values) {
        this.owner = owner;
        this.values = values;
    }

    @Override // com.library.picker.number.NumberPicker.OnValueChangeListener
    public void onValueChange(int i) {
        SleepAlarmSettingActivity.Companion companion = SleepAlarmSettingActivity.companion;
        // The picker index must lie inside the array: on a three-entry array, index 2 picks the
        // last entry and index 3 throws ArrayIndexOutOfBoundsException.
        String selectedValue = ((String[]) this.values)[i];
        SleepAlarmSettingActivity sleepAlarmSettingActivity = (SleepAlarmSettingActivity) this.owner;
        sleepAlarmSettingActivity.selectedValue = selectedValue;
        sleepAlarmSettingActivity.saveSetting();
        sleepAlarmSettingActivity.refreshView();
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AlarmSoundSelectDialog alarmSoundSelectDialog = (AlarmSoundSelectDialog) this.owner;
        // The clicked item goes to the listener before the dialog closes; a null listener throws
        // here and the dialog stays open.
        alarmSoundSelectDialog.listener.invoke(((AlarmSoundSelectDialog.RvAdapter) this.values).getData().get(position));
        alarmSoundSelectDialog.dismiss();
    }
}
