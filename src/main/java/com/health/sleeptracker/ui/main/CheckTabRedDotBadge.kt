/*
 * Shows or hides two bottom-navigation badges by their background color alone: a fixed color
 * literal shows one, and the transparent resource color hides it.
 */
package com.health.sleeptracker.ui.main

import androidx.core.content.ContextCompat
import com.health.sleeptracker.R

internal fun MainActivity.checkTabRedDotBadge(
    highlight: Boolean,
    sleepRedDot: Boolean
) {
    // getOrCreateBadge creates a missing badge, so after this call both badges exist and only
    // their color changes between calls.
    binding.bottomNavigation.getOrCreateBadge(R.id.navigation_me).setBackgroundColor(
        if (highlight) {
            0xFFFB0909.toInt()
        } else {
            ContextCompat.getColor(this, R.color.transparent)
        }
    )
    binding.bottomNavigation.getOrCreateBadge(R.id.navigation_report).setBackgroundColor(
        if (binding.bottomNavigation.selectedItemId == R.id.navigation_report || !sleepRedDot) {
            ContextCompat.getColor(this, R.color.transparent)
        } else {
            0xFFFB0909.toInt()
        }
    )
}
