package com.health.sleeptracker.utils

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat

/** Device state checks (screen, lock, notifications) and small device actions. */
object DeviceUtils {

    /** The keyguard is showing (the phone is locked). */
    @JvmStatic
    fun isLocked(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked == true

    @JvmStatic
    fun isDeviceLocked(context: Context): Boolean = isLocked(context)

    @JvmStatic
    fun isLockScreen(context: Context): Boolean = isLocked(context)

    /** The screen is off or the keyguard is showing. */
    @JvmStatic
    fun isScreenLocked(context: Context): Boolean {
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return power?.isInteractive == false || isLocked(context)
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Full-screen notifications may open an activity over the lock screen. */
    @JvmStatic
    fun isFullScreenAllowed(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        return manager?.canUseFullScreenIntent() == true
    }

    /** A push may open its own activity: only over the lock screen and when that is allowed. */
    @JvmStatic
    fun canShowPushActivity(context: Context): Boolean =
        isScreenLocked(context) && isFullScreenAllowed(context)

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the app's store page (the market app, else the store web page). */
    @JvmStatic
    fun openAppMarket(context: Context) {
        val pkg = context.packageName
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
        if (context !is Activity) market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
            if (context !is Activity) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(web)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Checks, once the user rated the app, whether the background limits that stop sleep
     * recording are lifted on this device; the result is logged.
     */
    @JvmStatic
    fun checkDevice(activity: Activity) {
        val unlimited = StatusUtils.isOpenBackgroundUnLimit(activity)
        logDebug("checkDevice ${Build.MANUFACTURER} ${Build.MODEL} backgroundUnlimited=$unlimited")
    }
}
