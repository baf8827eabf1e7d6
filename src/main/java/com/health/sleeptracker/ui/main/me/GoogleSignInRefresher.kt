/*
 * Refreshes the cache size, then starts one sync only if a sign-in was pending.
 */
package com.health.sleeptracker.ui.main.me

class GoogleSignInRefresher(
    private val fragment: MeBaseFragment
) {
    fun run() {
        fragment.refreshCacheSize()

        if (fragment.pendingSignIn) {
            // The flag is cleared before startSync, so running this again only refreshes the cache
            // size and does not start a second sync.
            fragment.pendingSignIn = false

            fragment.startSync(false)
        }
    }
}
