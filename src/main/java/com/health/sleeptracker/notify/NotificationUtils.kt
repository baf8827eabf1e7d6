/*
 * Helpers for notification state and permission. One helper reports whether notifications can be
 * shown. One returns a NotificationManager after making sure a channel exists. notificationSetting
 * either runs the Android 13+ POST_NOTIFICATIONS request or opens the system app-notification
 * settings page. A stored "never" flag keeps that request from repeating once the user chooses not
 * to be asked again. The remaining public functions are aliases that route into these two.
 */
package com.health.sleeptracker.notify

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object NotificationUtils {

    @JvmStatic
    fun areNotificationsActive(context: Context): Boolean {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        val areNotificationsEnable = notificationManager.areNotificationsEnabled()
        // With notifications off at the app level, channel state is not checked.
        if (!areNotificationsEnable) {
            return false
        }
        // When no channels exist, none on an empty list yields true, so the result is true.
        // Otherwise at least one channel must have an importance other than IMPORTANCE_NONE.
        return if (notificationManager.notificationChannels.isEmpty()) {
            notificationManager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        } else {
            notificationManager.notificationChannels.filter { it.importance != NotificationManager.IMPORTANCE_NONE }
                .isNotEmpty()
        }

    }

    @JvmStatic
    fun getOrCreateChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int,
        muteSound: Boolean = false,
        enableVibration: Boolean = false,
        enableLights: Boolean = false,
        showBadge: Boolean = false,
    ): NotificationManager {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A failing lookup counts as a missing channel, so the code goes on to create it.
        val channel = try {
            notificationManager.getNotificationChannel(channelId)
        } catch (e: Exception) {
            null
        }// Check if the notification channel already exists
        // An existing channel is returned as is. The given name, importance, sound, vibration,
        // light and badge settings apply only when the channel is first created.
        if (channel == null) {
            val newChannel = NotificationChannel(channelId, channelName, importance).apply {
                if (muteSound) setSound(null, null) // Mute the sound
                enableVibration(enableVibration)
                enableLights(enableLights)
                setShowBadge(showBadge)
            }
            notificationManager.createNotificationChannel(newChannel)
        }
        return notificationManager
    }

    @JvmStatic
    fun notificationSetting(
        activity: Activity,
        callback: (() -> Unit)?
    ) { // 跳转到应用界面
        // The runtime request path is used only on Android 13+ and only while the stored "never"
        // flag is false. Every other case falls through to the settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!MMKVUtils.getBoolean(
                    "goToNotificationSetting_never", false, false
                )
            ) {
                XXPermissions.with(activity)
                    .permission(Permission.POST_NOTIFICATIONS)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(
                            permissions: MutableList<String>,
                            allGranted: Boolean
                        ) {
                            // The callback runs only here, on grant. Neither the denial path nor
                            // the settings page invokes it.
                            PermissionReportHelper.uploadPermission(activity, false)
                            callback?.invoke()
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            doNotAskAgain: Boolean
                        ) {
                            super.onDenied(permissions, doNotAskAgain)
                            // Stores doNotAskAgain. Once it is true, later calls skip the request
                            // and open the settings page instead.
                            MMKVUtils.putBoolean(
                                "goToNotificationSetting_never", doNotAskAgain, false
                            )
                        }
                    })
                // Returning here keeps the settings page from opening on top of the permission
                // dialog.
                return
            }
        }
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        // NEW_TASK is set on the settings intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Alias of areNotificationsActive.
     */
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean = areNotificationsActive(context)

    /**
     * Alias of areNotificationsActive.
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = areNotificationsActive(context)

    /**
     * Asks for POST_NOTIFICATIONS (Android 13+) or opens the app's notification settings; see
     * [notificationSetting]. [callback] runs once the permission is granted.
     */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, callback: (() -> Any?)?) {
        // Wraps the Any?-returning callback so it fits the Unit-returning parameter of
        // notificationSetting; its return value is discarded.
        notificationSetting(activity) { callback?.invoke() }
    }

    @JvmStatic
    fun requestNotificationPermission(activity: Activity, callback: (() -> Any?)?) {
        openNotificationSettings(activity, callback)
    }

    /**
     * Same flow with no callback, so a grant only reports the permission.
     */
    @JvmStatic
    fun requestEnabledNotification(activity: Activity) {
        openNotificationSettings(activity, null)
    }
}
