package com.ui.basers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob means one failing coroutine does not cancel the others.
 */
@JvmField
val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

@JvmField
val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/** Application-wide scope on the main thread, for work that outlives a screen. */
@JvmField
val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@JvmField
val globalScope: CoroutineScope = GlobalScope

/**
 * Observes the app event bus for events of type [T] (keyed by the class name) while this owner is
 * at least [minState].
 */
inline fun <reified T : Any> LifecycleOwner.observeEvent(
    minState: Lifecycle.State = Lifecycle.State.CREATED,
    isSticky: Boolean = false,
    noinline onReceived: (T) -> Any?
): Job = ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<T>(
    this, T::class.java.name, minState, Dispatchers.Main.immediate, isSticky, onReceived
)
