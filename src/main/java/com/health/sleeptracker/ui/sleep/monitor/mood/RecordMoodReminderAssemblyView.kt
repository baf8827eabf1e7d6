/*
 * Shows three mood reminder slots: morning, afternoon and night. Each slot's on/off flag is read
 * from MMKV, and when the flag is on the slot shows the time cached in CacheControl. Taps on each
 * slot go to a debounced ReminderPeriodClickHandler that is told which slot was tapped.
 * Construction also registers an activity-result launcher whose results go to
 * RecordTagAndContentResultCallback. updateReminderViews is the only place the slots are redrawn.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.LayoutRecordMoodReminderBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import com.ui.basers.setDebouncedClickListener

class RecordMoodReminderAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutRecordMoodReminderBinding by ViewBindingDelegate(
        LayoutRecordMoodReminderBinding::class.java, this
    )

    /**
     * Registered in init because registerForActivityResult throws once the activity has reached
     * STARTED. This view must therefore be built while its activity is still being created.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<Intent>

    init {
        // Like the list view, this requires the host context to be an AppCompatActivity.
        val context = context as AppCompatActivity
        // The handler indices follow slot order, not the layout names. Index 0 is the morning slot
        // on secondLayout, 1 is the afternoon slot on firstLayout, and 2 is the night slot on
        // thirdLayout.
        binding.secondLayout.setDebouncedClickListener(ReminderPeriodClickHandler(context, this, 0))
        binding.firstLayout.setDebouncedClickListener(ReminderPeriodClickHandler(context, this, 1))
        binding.thirdLayout.setDebouncedClickListener(ReminderPeriodClickHandler(context, this, 2))

        updateReminderViews()

        activityResultLauncher = context.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RecordTagAndContentResultCallback(this, 1)
        )
    }

    /**
     * Redraws all three slots from stored state. It must be called again after a reminder flag or
     * time changes, because nothing in this view refreshes by itself.
     */
    fun updateReminderViews() {
        // An enabled slot shows its cached time on the themed background. A disabled slot shows
        // tracker_69 on the monitor background.
        if (MMKVUtils.getBoolean("key_record_mood_reminder_morning_on")) {
            binding.secondTextView.text =
                DateFormatUtil.formatTimeShort(CacheControl.morningMoodReminderTime)
            binding.secondLayout.setBackgroundResource(R.drawable.mtrl_checkbox_tracker_theme_btn)
        } else {
            binding.secondTextView.text = getStringRes(R.string.tracker_69)
            binding.secondLayout.setBackgroundResource(R.drawable.mtrl_checkbox_btn_monitor)
        }
        if (MMKVUtils.getBoolean("key_record_mood_reminder_afternoon_on")) {
            binding.firstTextView.text =
                DateFormatUtil.formatTimeShort(CacheControl.afternoonMoodReminderTime)
            binding.firstLayout.setBackgroundResource(R.drawable.mtrl_checkbox_tracker_theme_btn)
        } else {
            binding.firstTextView.text = getStringRes(R.string.tracker_69)
            binding.firstLayout.setBackgroundResource(R.drawable.mtrl_checkbox_btn_monitor)
        }
        if (MMKVUtils.getBoolean("key_record_mood_reminder_night_on")) {
            binding.thirdTextView.text =
                DateFormatUtil.formatTimeShort(CacheControl.nightMoodReminderTime)
            binding.thirdLayout.setBackgroundResource(R.drawable.mtrl_checkbox_tracker_theme_btn)
        } else {
            binding.thirdTextView.text = getStringRes(R.string.tracker_69)
            binding.thirdLayout.setBackgroundResource(R.drawable.mtrl_checkbox_btn_monitor)
        }
    }
}
