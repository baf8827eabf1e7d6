/*
 * Listener told when the whole app enters or leaves the foreground.
 */
package com.health.sleeptracker.lifecycle

import android.app.Activity

interface ActivityCallback {
    fun onForegroundChanged(activity: Activity, isForeground: Boolean)
}
