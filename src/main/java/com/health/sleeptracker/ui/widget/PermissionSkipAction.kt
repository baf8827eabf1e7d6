package com.health.sleeptracker.ui.widget

/**
 * "Skip" of the notification prompt shown while enabling a reminder: the reminder is enabled
 * without notifications, going on with the next step ([next]: the exact-alarm check, kind 0 from
 * the switch; the granted action, kind 1 after a denied request).
 */
class PermissionSkipAction(
    private val next: () -> Any?,
    private val kind: Int
) : (Boolean) -> Any? {
    override fun invoke(skipped: Boolean): Any? {
        next()
        return Unit
    }
}
