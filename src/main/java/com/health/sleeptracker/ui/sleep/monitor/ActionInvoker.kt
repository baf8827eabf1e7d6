package com.health.sleeptracker.ui.sleep.monitor

/**
 * Runs [action] once an ad or dialog is done; [kind] 2 also lets the night screen take clicks
 * again (see SleepMonitorRunnable case 3).
 */
class ActionInvoker(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
        if (kind == 2 && action is SleepMonitorAction) {
            SleepMonitorRunnable(action.activity, 3).run()
        }
    }
}
