/*
 * Refreshes the fragment's cache size display by calling refreshCacheSize once per run.
 */
package com.health.sleeptracker.ui.main.me

class SignOutRefresher(
    private val fragment: MeBaseFragment
) {
    fun run() {
        fragment.refreshCacheSize()
    }
}
