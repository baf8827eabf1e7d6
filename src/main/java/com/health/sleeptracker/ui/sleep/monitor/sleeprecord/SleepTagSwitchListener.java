/*
 * Keeps the stored reminder setting in step with the dialog's switch, and reports a click event
 * when the reminder ends up on.
 */
package com.health.sleeptracker.ui.sleep.monitor.sleeprecord;

import android.widget.CompoundButton;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.DialogSleepTagBinding;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.MMKVUtils;

/**
 * Switch listener for the sleep tag reminder.
 */
public final class SleepTagSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogSleepTagBinding binding;

    public SleepTagSwitchListener(DialogSleepTagBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DialogSleepTagBinding binding = this.binding;
        // The state is read back from binding.toggleSwitch rather than taken from the isChecked
        // argument.
        boolean checked = binding.toggleSwitch.isChecked();
        // The in-memory cache and the MMKV key are written only on a change, and always together.
        if (CacheControl.INSTANCE.getSleepTagShowSwitch() != checked) {
            CacheControl.INSTANCE.setSleepTagShowSwitch(checked);
            MMKVUtils.putBool("key_sleep_tag_show_switch", checked, true);
        }
        // The event is sent only when the stored value is true (true if unset) and the switch is
        // visible. Turning the reminder off, or a change while the switch is hidden, reports
        // nothing. This read follows the write above, so it sees the new value.
        if (MMKVUtils.getBool("key_sleep_tag_show_switch", true, true) && binding.toggleSwitch.isShown()) {
            EventReport.reportEventToAll(EventReport.INSTANCE, "ReEdit_BedtimeRecord_Reminder_Click");
        }
    }
}
