/*
 * Suspends on UserControl.exitAccount, handing it a MeFragmentEventHandler built from the fragment
 * and 1.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.network.UserControl

class ExitSignOutWorker(
    private val fragment: MeBaseFragment
) {
    suspend fun run() {
        UserControl.exitAccount(
            MeFragmentEventHandler(fragment, 1)
        )
    }
}
