package com.health.sleeptracker.ui.widget

/**
 * "Skip" of the notification prompt shown while enabling a reminder: kind 0 goes on with the
 * next permission step ([next], the exact-alarm check) without notifications; other kinds do
 * nothing.
 */
class PermissionSkipAction(
    private val next: () -> Any?,
    private val kind: Int
) : (Boolean) -> Any? {
    override fun invoke(skipped: Boolean): Any? {
        if (kind == 0) next()
        return Unit
    }
}
