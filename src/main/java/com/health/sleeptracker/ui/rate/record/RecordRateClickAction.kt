package com.health.sleeptracker.ui.rate.record

import android.view.View
import com.health.sleeptracker.databinding.FragmentRateRecordBinding
import com.health.sleeptracker.notify.NotificationUtils

/**
 * Clicks of the heart-rate tracker page. With the fragment first: the notification guide asks for
 * the notification permission and then re-checks the guide (AllowNoticeCheck). With the binding
 * first: the top bar closes the hosting screen.
 */
class RecordRateClickAction(
    private val fragment: RecordRateFragment,
    private val binding: FragmentRateRecordBinding,
    private val mode: Int
) : (View) -> Unit {

    constructor(binding: FragmentRateRecordBinding, fragment: RecordRateFragment) :
        this(fragment, binding, MODE_CLOSE)

    override fun invoke(view: View) {
        when (mode) {
            MODE_CLOSE -> fragment.requireActivity().finish()
            else -> NotificationUtils.requestNotificationPermission(
                fragment.requireActivity(),
                AllowNoticeCheck(binding, fragment)
            )
        }
    }

    companion object {
        private const val MODE_CLOSE = 1
    }
}
