/*
 * Waits 200 ms, then wraps the given action in a MainTask and posts it on the application-wide
 * event bus under the MainTask class name.
 */
package com.health.sleeptracker.ui.main

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.MainTask
import kotlinx.coroutines.delay

suspend fun doNext(action: MainAction.Action){
    delay(200)
    val task = MainTask(action)
    (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
        .postEvent(task, MainTask::class.java.name)
}
