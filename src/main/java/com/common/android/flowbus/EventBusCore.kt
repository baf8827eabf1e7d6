package com.common.android.flowbus

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app-wide event bus: one [MutableSharedFlow] per event name (the event class's name), a plain
 * one and a sticky one (replay 1). Observers collect while their lifecycle is at least a given
 * state; a sticky observer also gets the last event posted before it subscribed.
 *
 * [post] is the other name the app's callers use for [postEvent].
 */
class EventBusCore : ViewModel() {

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun getEventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        if (isSticky) {
            stickyEventFlows.getOrPut(eventName) { MutableSharedFlow(replay = 1, extraBufferCapacity = Int.MAX_VALUE) }
        } else {
            eventFlows.getOrPut(eventName) { MutableSharedFlow(replay = 0, extraBufferCapacity = Int.MAX_VALUE) }
        }
    }

    /** Observe [eventName] while [lifecycleOwner] is at least [minState]; events wait while it is below. */
    @JvmName("observeEventTyped")
    fun <T : Any> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        isSticky: Boolean = false,
        onReceived: (T) -> Any?
    ): Job = lifecycleOwner.lifecycleScope.launch {
        @Suppress("DEPRECATION")
        lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
            getEventFlow(eventName, isSticky).collect { value ->
                launch(dispatcher) { invokeReceived(value, onReceived) }
            }
        }
    }

    /** Observe with a handler that does not name the event type. */
    @JvmOverloads
    fun observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        isSticky: Boolean = false,
        onReceived: (Any) -> Any? = {}
    ): Job = observeEvent<Any>(lifecycleOwner, eventName, minState, dispatcher, isSticky, onReceived)

    /**
     * Collect [eventName] each time [lifecycleOwner] reaches [minState], stopping when it drops
     * below; events posted meanwhile are missed.
     */
    fun <T : Any> repeatOnLifecycleEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Any?
    ): Job = lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(minState) {
            getEventFlow(eventName, isSticky).collect { value ->
                launch(dispatcher) { invokeReceived(value, onReceived) }
            }
        }
    }

    /** Collect [eventName] in the caller's coroutine, with no lifecycle; returns when that is cancelled. */
    @JvmName("observeWithoutLifecycleTyped")
    suspend fun <T : Any> observeWithoutLifecycle(eventName: String, isSticky: Boolean = false, onReceived: (T) -> Any?) {
        getEventFlow(eventName, isSticky).collect { value -> invokeReceived(value, onReceived) }
    }

    suspend fun observeWithoutLifecycle(eventName: String, isSticky: Boolean = false, onReceived: (Any) -> Any? = {}) {
        observeWithoutLifecycle<Any>(eventName, isSticky, onReceived)
    }

    /** Post [value] under [eventName] to plain and sticky observers, after [timeMillis]. */
    @JvmOverloads
    fun postEvent(value: Any, eventName: String, timeMillis: Long = 0L) {
        listOf(getEventFlow(eventName, false), getEventFlow(eventName, true)).forEach { flow ->
            viewModelScope.launch {
                if (timeMillis > 0) delay(timeMillis)
                flow.emit(value)
            }
        }
    }

    /** [postEvent]. */
    @JvmOverloads
    fun post(value: Any, eventName: String, timeMillis: Long = 0L) = postEvent(value, eventName, timeMillis)

    /** [postEvent] to plain observers only: no sticky copy is kept. */
    fun emitNormal(value: Any, eventName: String) {
        val flow = getEventFlow(eventName, false)
        viewModelScope.launch { flow.emit(value) }
    }

    /** Drop the last sticky [eventName] so later sticky observers do not get it. */
    fun removeStickEvent(eventName: String) {
        synchronized(this) { stickyEventFlows[eventName]?.resetReplayCache() }
    }

    fun getEventObserverCount(eventName: String): Int =
        (eventFlows[eventName]?.subscriptionCount?.value ?: 0) +
            (stickyEventFlows[eventName]?.subscriptionCount?.value ?: 0)

    private suspend fun <T : Any> invokeReceived(value: Any, onReceived: (T) -> Any?) {
        try {
            @Suppress("UNCHECKED_CAST")
            onReceived(value as T)
        } catch (e: ClassCastException) {
            Log.w(TAG, "class cast error on message received: $value", e)
        } catch (e: Exception) {
            Log.w(TAG, "error on message received: $value", e)
        }
    }

    companion object {
        private const val TAG = "EventBusCore"
    }
}
