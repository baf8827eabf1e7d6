/*
 * Passes the bottom navigation bar's current height to CTX each time it runs.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.CTX

class NavHeightUpdater(private val activity: MainActivity) : Runnable {
    override fun run() {
        CTX.setNavViewHeight(activity.binding.bottomNavigation.height)
    }
}
