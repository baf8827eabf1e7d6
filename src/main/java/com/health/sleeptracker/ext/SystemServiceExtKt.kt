/*
 * Looks up the platform NotificationManager for a Context through ContextCompat, returning null
 * when the service isn't available.
 */
@file:JvmName("SystemServiceExtKt")

package com.health.sleeptracker.ext

import android.app.NotificationManager
import android.content.Context

import androidx.core.content.ContextCompat

fun Context.getNotificationManager(): NotificationManager? {
    val manager = ContextCompat.getSystemService(
        this, NotificationManager::class.java
    )
    return manager
}
