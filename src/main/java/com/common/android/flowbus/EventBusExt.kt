package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** Observes events of type [T] (keyed by its class name) on the application's bus. */
inline fun <reified T : Any> LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    noinline onReceived: (T) -> Unit
): Job = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
    .observeEvent(this, T::class.java.name, minActiveState, dispatcher, isSticky, onReceived)

/** Posts [event] on the application's bus under its class name, after [timeMillis]. */
inline fun <reified T : Any> postEvent(event: T, timeMillis: Long = 0L) {
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, T::class.java.name, timeMillis)
}
