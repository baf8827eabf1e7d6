/*
 * Source-only annotation naming the two int status values, CLOSE = 0 and OPEN = 1.
 */
package com.health.sleeptracker.ui.permission

@Retention(AnnotationRetention.SOURCE)
annotation class PermissionStatus {
    companion object {
        const val CLOSE = 0

        const val OPEN = 1
    }
}
