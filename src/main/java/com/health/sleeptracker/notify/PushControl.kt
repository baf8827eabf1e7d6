package com.health.sleeptracker.notify

import android.app.NotificationManager
import android.content.Context
import com.health.sleeptracker.CTX
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.item.VerUpdatePush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.notifyInPush
import com.health.sleeptracker.update.VersionManager
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Entry point of every push trigger (FCM message, periodic work, job scheduler, app start).
 * Local content pushes go through the InPush queues (notifyInPush); the older server-driven
 * types (only the version update is still sent) go through [sendPush].
 */
object PushControl {

    private const val TAG = "PushControl"

    /** Minimum gap between two pushes of the same older type, unless forced. */
    private val SAME_TYPE_GAP = TimeUnit.HOURS.toMillis(24)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Progress levels of the step push; the name is part of the MMKV key "Step_<name>". */
    enum class StepPushType { Step_0, Step_10, Step_50, Step_100 }

    fun logDebugWithTag(msg: String, tag: String = TAG) {
        com.health.sleeptracker.utils.logDebugWithTag(msg, tag)
    }

    fun Context.createNotificationManager(): NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Called when the app is opened: remembers the time and keeps the push scheduler running. */
    fun onAppStart() {
        MMKVUtils.putLong(System.currentTimeMillis(), "PushControl_app_start_time", true)
        try {
            NotifyService.startScheduler(CTX.appContext)
        } catch (e: Exception) {
            logDebugWithTag("scheduler not started: ${e.message}")
        }
    }

    /** Called when the main screen is shown: marks user activity for the act interval of ploys. */
    fun check() {
        InPushControl.lastInputTime = System.currentTimeMillis()
    }

    /** Runs one pass over the local push queues unless one is already running. */
    fun handlePush(context: Context, source: PushSource) {
        if (InPushControl.isNotifying) {
            logDebugWithTag("handlePush ${source.name} skipped: busy")
            return
        }
        InPushControl.isNotifying = true
        logDebugWithTag("handlePush ${source.name} ${context.packageName}")
        scope.launch {
            try {
                notifyInPush(source) { success ->
                    logDebugWithTag("handlePush ${source.name} pushed=$success")
                }
            } catch (e: Exception) {
                logDebugWithTag("handlePush ${source.name} failed: ${e.message}")
            }
        }
    }

    /** Same as [sendPush], positional form. */
    suspend fun push(type: PushType, context: Context, toFast: Boolean, force: Boolean): Boolean =
        sendPush(type, context, toFast, force)

    /**
     * Sends one push of an older type. Outside [force] it is skipped while the app is in the
     * foreground or when the same type was pushed less than a day ago. [toFast] skips the
     * network refresh and uses what is cached. Returns true when a push was posted.
     */
    suspend fun sendPush(
        type: PushType,
        context: Context,
        toFast: Boolean = false,
        force: Boolean = false
    ): Boolean {
        val key = "PushControl_last_push_time_${type.name}"
        val now = System.currentTimeMillis()
        if (!force) {
            if (CtxActivityManger.isAppInForeground(false)) {
                logDebugWithTag("${type.name} not sent: foreground")
                return false
            }
            if (now - MMKVUtils.getLong(key, true) < SAME_TYPE_GAP) {
                logDebugWithTag("${type.name} not sent: too soon")
                return false
            }
        }
        return when (type) {
            PushType.Update -> {
                val resp = if (toFast) VersionManager.getCachedVersion() else VersionManager.getNewVersion("Push")
                val info = resp?.info
                if (resp == null || info == null || !resp.hasNewVersion() ||
                    VersionManager.isVersionCancelled(info.innerVersion.toString())
                ) {
                    logDebugWithTag("Update not sent: no new version")
                    false
                } else {
                    withContext(Dispatchers.Main) {
                        VerUpdatePush(context, info).show(PushType.Update, PushSource.Normal, "10001")
                    }
                    MMKVUtils.putLong(now, key, true)
                    true
                }
            }

            else -> {
                logDebugWithTag("${type.name} has no sender")
                false
            }
        }
    }
}
