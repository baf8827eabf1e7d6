package com.health.sleeptracker.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/** Intents of the system settings pages for the app's special permissions, and their checks. */
object PermissionUtils {

    /** Whether the app is exempt from battery optimization; null when it cannot be told. */
    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean? {
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return null
        return power.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** Asks the user to exempt the app from battery optimization. */
    @SuppressLint("BatteryLife")
    @JvmStatic
    fun ignoreBatteryIntent(context: Context): Intent =
        Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))

    @JvmStatic
    fun getBatteryOptimizationIntent(context: Context): Intent = ignoreBatteryIntent(context)

    /** The page where the app may be allowed full-screen notifications (Android 14+), else its notification settings. */
    @JvmStatic
    fun fullScreenIntent(context: Context): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + context.packageName))
        } else {
            getNotificationSettingsIntent(context)
        }

    @JvmStatic
    fun getFullScreenIntentSettingsIntent(context: Context): Intent = fullScreenIntent(context)

    /** The app's notification settings. */
    @JvmStatic
    fun getNotificationSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)
}
