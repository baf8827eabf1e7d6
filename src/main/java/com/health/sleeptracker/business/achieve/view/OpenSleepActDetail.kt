/*
 * Opens the clocked-sleep detail screen for the current sleep act's issue; if the act, its info or
 * the issue is null, nothing opens.
 */
package com.health.sleeptracker.business.achieve.view

import android.content.Context
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.ui.SleepClockedDetailActivity

suspend fun openSleepActDetail(context: Context) {
    val action = SleepActRepository.getCurSleepAct()
    action?.sleepActInfo?.issue?.let { issue ->
        SleepClockedDetailActivity.start(context, issue)
    }
}
