package com.health.sleeptracker.ui.main

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.event.MainTaskOver
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingDeque

/**
 * The start-up prompts of the main screen, run one at a time: the splash screen fills
 * [pendingActions] from [actionQueue] on each launch, [process] starts the run, and every step
 * ends with [next] (or [finish] to drop the rest). A step is run by posting a MainTask, which
 * MainTaskHandler handles by the step's ordinal. When the queue is empty MainTaskOver is posted.
 */
object MainAction {

    /** The steps. MainTaskHandler dispatches on the ordinal, so the order must stay as it is. */
    enum class Action {
        VER_UPDATE,
        GUIDE_NOTICE,
        PUSH,
        SCORE,
        WALK,
        GUIDE_SUBSCRIBE,
        CHECK_SLEEPING,
        CHECK_REFRESH,
        CHECK_SLEEP_ACHIEVE,
        CHECK_SLEEP_ACT,
        CHECK_SLEEP_ACT_REWARD
    }

    /** The order the steps run in, on every launch. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    val actionQueue: LinkedBlockingDeque<Action>
        get() = BMILazyFactory(14).invoke() as LinkedBlockingDeque<Action>

    /**
     * Steps still to run in this launch; null before the first launch filled it. A new launch's
     * steps replace a run left unfinished (its screen may be gone), so the next process() starts.
     */
    @JvmStatic
    var pendingActions: LinkedBlockingDeque<Action>? = null
        set(value) {
            field = value
            job?.cancel()
            running = false
            current = null
        }

    @JvmStatic
    val pending: LinkedBlockingDeque<Action>?
        get() = pendingActions

    private val scope = MainScope()
    private var running = false
    private var current: Action? = null
    private var job: Job? = null

    /**
     * Starts the run of the pending steps unless one is running already. MainActivity.checkSleeping
     * calls it when no sleep monitoring needs the user: during the sleeping check step that step is
     * then done.
     */
    @JvmStatic
    fun process() {
        if (running) {
            if (current == Action.CHECK_SLEEPING) next()
            return
        }
        if (pendingActions.isNullOrEmpty()) return
        running = true
        next()
    }

    /** The current step is done: runs the next one, or ends the run when none is left. */
    @JvmStatic
    fun next() {
        val action = pendingActions?.poll()
        if (action == null) {
            finish()
            return
        }
        running = true
        current = action
        job?.cancel()
        job = scope.launch(Dispatchers.Main) { doNext(action) }
    }

    @JvmStatic
    fun runNext() = next()

    @JvmStatic
    fun doNextAction() = next()

    /** A step's dialog was closed: the run goes on. */
    @JvmStatic
    fun onDialogFinished() = next()

    /** A news push was opened from the push step: the prompts would cover it, so they stop here. */
    @JvmStatic
    fun onPushNewsOpened() = finish()

    /** An interrupted sleep session was closed from the sleeping check: the run goes on. */
    @JvmStatic
    fun onSleepStopped() {
        if (current == Action.CHECK_SLEEPING) next()
    }

    /** Drops the remaining steps and ends the run. */
    @JvmStatic
    fun finish() {
        pendingActions?.clear()
        val wasRunning = running
        running = false
        current = null
        if (wasRunning) {
            (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore)
                .postEvent(MainTaskOver(), MainTaskOver::class.java.name)
        }
    }
}
