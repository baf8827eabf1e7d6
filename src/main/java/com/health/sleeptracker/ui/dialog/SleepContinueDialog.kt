package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogSleepContinueBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.setDebouncedClickListener

class SleepContinueDialog(@JvmField val callback: ((SleepContinueDialog) -> Unit)? = null) : BaseDialogFragment() {

    private var binding: DialogSleepContinueBinding? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSleepContinueBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            messageText.setDebouncedClickListener {
                dismiss()
            }
            iconImage.setDebouncedClickListener {
                dismiss()
            }
            contentLayout.setDebouncedClickListener {
                dismiss()
            }

            // The title shows the stored wake-up alarm time, not the current time.
            titleText.text = DateFormatUtil.formatTimeShort(CacheControl.wakeupAlarmTime)

            val time = System.currentTimeMillis()
            // Both sides keep only their hour and minute (moved onto 1 January 1970), so the
            // difference is the time of day between now and the alarm.
            val todayStartTime = DateUtils.getEpochDayStart(time)
            val alarmStartTime = DateUtils.getEpochDayStart(CacheControl.wakeupAlarmTime)
            // When now is already past the alarm's time of day, the gap is subtracted from 1440,
            // giving the minutes until the alarm on the next day.
            val minutes = if (todayStartTime > alarmStartTime) {
                (1440 - (todayStartTime - alarmStartTime) / 1000 / 60)
            } else {
                (alarmStartTime - todayStartTime) / 1000 / 60
            }
            val textString = getString(R.string.continue_time_2, minutes.toString())
            val string = SpannableString(textString)
            // Highlight the minute count inside the message
            val startIndex = textString.indexOf(minutes.toString())
            val endIndex = startIndex + minutes.toString().length
            val blue = resources.getColor(R.color.positive_score_normal)
            string.setSpan(ForegroundColorSpan(blue), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            continueText.text = string
        }
    }
}
