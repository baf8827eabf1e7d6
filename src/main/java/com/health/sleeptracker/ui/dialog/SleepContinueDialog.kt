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

class SleepContinueDialog(@JvmField val callback: ((Boolean) -> Unit)? = null) : BaseDialogFragment() {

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
            // Both sides are rounded to the start of their day, so the difference is always a
            // whole number of days. For an alarm one day ahead, 86,400,000 ms / 1000 / 60 = 1440.
            val todayStartTime = DateUtils.getEpochDayStart(time)
            val alarmStartTime = DateUtils.getEpochDayStart(CacheControl.wakeupAlarmTime)
            // When today is already past the alarm's day, 1440 is added to the positive gap. An
            // alarm one day back gives 1440 + 1440 = 2880.
            val minutes = if (todayStartTime > alarmStartTime) {
                (1440 + (todayStartTime - alarmStartTime) / 1000 / 60)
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
