/*
 * Posts a ReportLocationDate event carrying a timestamp on the app-wide event bus after a 100 ms
 * delay, launched from a lifecycle owner's scope.
 */
package com.health.sleeptracker.ui.main.home.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.sleeptracker.event.ReportLocationDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun reportLocationDate(now: Long) {
    // If the calling scope is cancelled during this delay, nothing is posted.
    delay(100)
    ApplicationScopeViewModelProvider.eventBus.postEvent(
        ReportLocationDate(now),
        ReportLocationDate::class.java.name
    )
}

/** [reportLocationDate] in [owner]'s lifecycle scope (the report page then shows that day). */
fun launchReportLocationDate(owner: LifecycleOwner, date: Long) {
    owner.lifecycleScope.launch { reportLocationDate(date) }
}
