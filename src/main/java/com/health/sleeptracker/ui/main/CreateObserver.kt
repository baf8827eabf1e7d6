/*
 * Turns one MainSwitch event into follow-up events on the application-scope event bus, with short
 * waits between them. Three fixed position values go to the sleep report page alone. Any other
 * event needs an articles type, which is sent as ArticlesSwitch. For the articles navigation id,
 * TrackerSwitch and then TrackerThirdSwitch follow, in that order.
 */
package com.health.sleeptracker.ui.main

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.ArticlesSwitch
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.event.SleepReportSwitch
import com.health.sleeptracker.event.TrackerSwitch
import com.health.sleeptracker.event.TrackerThirdSwitch
import kotlinx.coroutines.delay

// Forwards a main tab switch to the events of the matching sub-pages
internal suspend fun MainActivity.createObserver(event: MainSwitch) {
    val navigationId = event.switchType
    val articlesType = event.articlesType
    val subTypePosition = event.position
    // Posting starts about 100 ms after the call, and because this is a suspend delay it does not
    // block the thread.
    delay(100)
    // Positions handled by the sleep report page
    if (subTypePosition == 2130772863 || subTypePosition == 2130772862 || subTypePosition == 2130772864) {
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(SleepReportSwitch(subTypePosition), SleepReportSwitch::class.java.name)
        // Returning here means no articles or tracker events are posted for these positions, even
        // when articlesType is set.
        return
    }
    // Without an articles type, nothing beyond the sleep report case is posted.
    if (articlesType == null) return
    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
        .postEvent(ArticlesSwitch(articlesType), ArticlesSwitch::class.java.name)
    if (navigationId == R.id.articles) {
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(TrackerSwitch(articlesType), TrackerSwitch::class.java.name)
        // TrackerThirdSwitch goes out about 100 ms after TrackerSwitch, so roughly 200 ms after
        // the call.
        delay(100)
        val articlePosition = event.position
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
            .postEvent(TrackerThirdSwitch(), TrackerThirdSwitch::class.java.name)
    }
}
