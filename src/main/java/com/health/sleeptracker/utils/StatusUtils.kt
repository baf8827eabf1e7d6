package com.health.sleeptracker.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** The background-running settings that let sleep recording continue with the screen off. */
object StatusUtils {
    const val KEY_SKIP_POWER_SUCCESS = "key_skip_power_success"
    const val KEY_AUTO_START_SKIP_POWER_SUCCESS = "key_auto_start_skip_power_success"

    /** The app may run in the background without the system's restrictions. */
    @JvmStatic
    fun isOpenBackgroundUnLimit(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (am?.isBackgroundRestricted == true) return false
        }
        return PermissionUtils.isIgnoringBatteryOptimizations(context) != false
    }

    /** The page where the background restriction is lifted, or null when there is none. */
    @JvmStatic
    fun getBackgroundUnlimitPermissionIntent(context: Context): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PermissionUtils.ignoreBatteryIntent(context) else null

    /** Opens the app's details page in the system settings. */
    @JvmStatic
    fun jumpAppDetail(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
    }

    /** Opens the battery-optimization allow-list request ([requestCode] for the result). */
    @JvmStatic
    fun jumpWhiteListPermission(activity: Activity, requestCode: Int) {
        try {
            activity.startActivityForResult(PermissionUtils.ignoreBatteryIntent(activity), requestCode)
        } catch (e: Exception) {
            jumpAppDetail(activity)
        }
    }
}
