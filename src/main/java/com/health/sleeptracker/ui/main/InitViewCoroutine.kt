package com.health.sleeptracker.ui.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Posts [NavHeightUpdater] on the bottom navigation and refreshes the tab red dots. */
suspend fun MainActivity.initViewCoroutine() {
    // post defers the height update until the view's queued work runs.
    binding.bottomNavigation.post(NavHeightUpdater(this@initViewCoroutine))

    lifecycleScope.launch(Dispatchers.IO) {
        // Runs in its own coroutine, so this function does not wait for it.
        checkTabRedDot()
    }
}
