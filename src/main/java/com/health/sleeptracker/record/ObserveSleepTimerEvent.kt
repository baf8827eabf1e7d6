/*
 * Registers the given ServiceEventAction for SleepTimerEvent on the application-scoped event bus,
 * keyed by the event class name, without binding it to a lifecycle.
 */
package com.health.sleeptracker.record

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.SleepTimerEvent

suspend fun observeSleepTimerEvent(self: ServiceEventAction) {
    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeWithoutLifecycle<Any>(SleepTimerEvent::class.java.name, false, self)
}
