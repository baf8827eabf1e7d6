/*
 * Handles the day report's events, with `type` choosing which kind of `value` one instance expects
 * and how it updates `SleepReportDayFragment`. Each branch casts `value` to its expected class, so
 * a mismatched pairing throws. Most branches end by changing `selectedTime` and then calling
 * `refreshAll()` or `queryReport()`. Type 1 creates a type-5 instance as the completion callback
 * for a user-info refresh, so logging in leads to a full refresh on today's date.
 */
package com.health.sleeptracker.ui.main.report

import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.MainSwitched
import com.health.sleeptracker.event.ReDetectedRecordSuccess
import com.health.sleeptracker.event.ReportLocationDate
import com.health.sleeptracker.event.SleepShortComplete
import com.health.sleeptracker.event.SoundRecordCompleteEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.launch

class SleepReportDayCallback(
    private val fragment: SleepReportDayFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val e = (value as MainSwitched)
                val switcherTag = e.switchType
                // On switching to the report tab, the fragment scrolls to the top and reruns
                // `createObserver()` in a coroutine. On switching anywhere else, the current
                // page's ad container tag is cleared.
                if (switcherTag == R.id.nav_report) {
                    fragment._binding.scrollView.scrollTo(0, 0)
                    fragment.lifecycleScope.launch {
                        fragment.createObserver()
                    }
                } else {
                    // `partFragments` is indexed by the pager's current item, so a page must exist
                    // at that index.
                    val part = fragment.partFragments[fragment._binding.viewPager.currentItem]
                    val b = part as SleepReportDayPartFragment
                    b._binding.nativeAdLayout.contentLayout.setTag(null)
                }
            }
            1 -> {
                val isLogin = (value as AccountChange).isLoggedIn
                if (isLogin) {
                    // Only a login triggers this. A logout does nothing here.
                    UserControl.refreshUserInfo(fragment.lifecycleScope,
                        SleepReportDayCallback(fragment, 5)
                    )
                }
            }
            2 -> {
                // `value` must be a `Long` timestamp in milliseconds.
                val timestamp = value as Long
                fragment.selectedTime = timestamp
                // The empty view is shown for any day other than today. For example, picking
                // yesterday makes `isSameDay` false, so `setEmptyVisible(true)` is called.
                fragment.uiProxy?.setEmptyVisible(
                    !DateUtils.isSameDay(System.currentTimeMillis(), timestamp)
                )
                fragment.refreshCurrentPart()
                fragment.queryReport(timestamp)
            }
            3 -> {
                // Types 3 and 4 differ only in the flag passed to `scrollToPage`.
                fragment.scrollToPage(true)
            }
            4 -> {
                fragment.scrollToPage(false)
            }
            5 -> {
                fragment.selectedTime = System.currentTimeMillis()
                fragment.refreshAll()
            }
            6 -> {
                val isChanged = (value as VipChangeEvent).isVipChanged
                // The fragment is only touched when the VIP state actually changed.
                if (isChanged) {
                    fragment.setCurrentScrollable(true)
                    fragment.setCurrentPartVisible(false)
                }
            }
            7 -> {
                value as SoundRecordCompleteEvent
                fragment.setCurrentScrollable(true)
            }
            8 -> {
                value as SleepShortComplete
                fragment.setCurrentScrollable(true)
            }
            9 -> {
                val recordIds = (value as ReDetectedRecordSuccess).recordIds
                // This returns early unless the entity shown on the current page is one of the
                // re-detected records. For example, with ids [4, 7] and a current entity id of 5,
                // no query runs.
                if (!recordIds.contains(
                        fragment.sleepEntities[fragment._binding.viewPager.currentItem].id
                    )
                ) {
                    return
                }
                fragment.queryReport(fragment.selectedTime)
            }
            10 -> {
                (value as DateFormatChangeEvent)
                // A `selectedTime` of 0 is treated as "no date chosen", so `queryReport` gets null
                // instead.
                if (fragment.selectedTime != 0L) {
                    fragment.queryReport(fragment.selectedTime)
                } else {
                    fragment.queryReport(null)
                }
            }
            11 -> {
                val date = (value as ReportLocationDate).date
                fragment.selectedTime = date
                fragment.refreshAll()

            }
            12 -> {
                value as DataSyncSuccess
                fragment.selectedTime = System.currentTimeMillis()
                fragment.refreshAll()

            }
            else -> {
                // Any `type` above 12 lands here and expects a `Long` timestamp.
                val time = value as Long
                fragment.selectedTime = time
                fragment.refreshAll()
            }
        }
    }

}
