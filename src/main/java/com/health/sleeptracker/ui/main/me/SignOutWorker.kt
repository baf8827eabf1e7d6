/*
 * Suspends on UserControl.signOut, handing it a MeFragmentEventHandler built from the fragment and
 * 2.
 */
package com.health.sleeptracker.ui.main.me

import com.health.sleeptracker.network.UserControl

class SignOutWorker(
    private val fragment: MeBaseFragment
) {
    suspend fun run() {
        UserControl.signOut(
            MeFragmentEventHandler(fragment, 2)
        )
    }
}
