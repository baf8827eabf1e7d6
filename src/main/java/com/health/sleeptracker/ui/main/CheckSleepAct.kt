/*
 * Shows the current sleep activity dialog once per activity id; with no current activity, or one
 * already seen, it advances MainAction. The lookup runs on the calling dispatcher, and the dialog
 * work runs on the main thread.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.ui.SleepActDialog
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkSleepAct(activity: MainActivity) {
    val activityId = SleepActRepository.getCurSleepAct()?.sleepActInfo?.activityId
    withContext(Dispatchers.Main) {
        if (activityId == null) {
            MainAction.next()
            return@withContext
        }
        // The dialog is skipped for the activity that was already seen
        if (activityId == SleepActRepository.lastSleepActId) {
            MainAction.next()
            return@withContext
        }
        // This branch does not call MainAction.next(); the lambda passed to the dialog handles the
        // follow-up step.
        SleepActDialog { BMILazyFactory(16).invoke() }
            .showIfNotAdded(activity.getSupportFragmentManager())
    }
}
