/*
 * Works out whether the me tab badge and the report tab badge should show, then applies both on
 * the main thread.
 */
package com.health.sleeptracker.ui.main

import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.update.VersionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.checkTabRedDot() {
    // The me tab is flagged when VersionManager reports an update to show or the current flavor
    // asks for tab highlighting.
    val tab1Highlight = VersionManager.shouldShowUpdate() || CustomApp.getFlavor().shouldHighlightTab()
    val report = CacheControl.sleepReportRed
    // Only the badge update is moved to Dispatchers.Main; both flags are read on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        checkTabRedDotBadge(tab1Highlight, report)
    }
}
