/*
 * Wraps the walk activity's refreshData call so it can be passed anywhere a Runnable is taken.
 */
package com.health.sleeptracker.ui.walk

class RefreshRunnable(private val activity: WalkActivity) : Runnable {

    override fun run() {
        activity.refreshData()
    }
}
