package com.health.sleeptracker.notify.item

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.splash.SplashActivity
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A push drawn with custom RemoteViews. Each subclass supplies its four layouts (compat = normal
 * content, collapsed = expanded view before Android 12, big = expanded view from Android 12,
 * heads-up) and the extras carried by the click intent. The click opens [getTargetActivity], or
 * SplashActivity, which routes the push by "key_type".
 *
 * The companion functions post one push on the channel named by the caller's notify tag (the tag
 * built by BaseImpl.buildNotifyTag / showNotification).
 */
abstract class BaseNotification(notifyContext: Context?) {

    /** Context given at construction; subclasses built without one use the application. */
    private val baseContext: Context = notifyContext ?: CTX.appContext

    abstract fun buildBigView(): RemoteViews?

    abstract fun buildCompatView(): RemoteViews?

    abstract fun buildHeadsUpView(): RemoteViews?

    abstract fun buildCollapsedView(): RemoteViews?

    abstract fun buildExtras(): Bundle?

    /** Activity opened by a tap; null opens SplashActivity, which routes the push. */
    open fun getTargetActivity(): Class<*>? = null

    /** Last chance for a subclass to change the builder (delete intent, category ...). */
    open fun customizeBuilder(builder: NotificationCompat.Builder) {
    }

    /**
     * PendingIntent opening the target activity (or SplashActivity) with [extras], the push type
     * under "key_type" and the style of the push under "Style".
     */
    fun createContentIntent(
        context: Context?,
        pushType: PushType,
        requestCode: Int,
        extras: Bundle?,
        channelId: String
    ): PendingIntent {
        val type = pushType
        val extras = extras ?: Bundle()
        val ctx = context ?: baseContext
        val target = getTargetActivity() ?: SplashActivity::class.java
        val intent = Intent(ctx, target)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras.putInt("key_type", type.notifyId)
        if (extras.getString("key_pairs") == null) {
            extras.putString(
                "key_pairs",
                GsonUtils.getGson().toJson(NotificationHelper.buildReportMap(type))
            )
        }
        extras.putString("Style", if (channelId == "10002") "Resident" else "Normal")
        intent.putExtras(extras)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        return PendingIntent.getActivity(ctx, requestCode, intent, flags)
    }

    /**
     * Builds the notification on [channelId]. [headsUp] raises the priority so the heads-up view
     * is shown; [fullScreen] adds the content intent as full-screen intent.
     */
    fun build(
        type: PushType,
        channelId: String,
        headsUp: Boolean = true,
        fullScreen: Boolean = false
    ): Notification {
        val ctx = baseContext
        val builder = NotificationCompat.Builder(ctx, channelId)
            .setSmallIcon(R.drawable.ic_sleep)
            .setAutoCancel(true)
            .setOnlyAlertOnce(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setPriority(if (headsUp) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_DEFAULT)
        safeView { buildCompatView() }?.let { builder.setCustomContentView(it) }
        val big = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            safeView { buildBigView() }
        } else {
            safeView { buildCollapsedView() }
        }
        big?.let { builder.setCustomBigContentView(it) }
        safeView { buildHeadsUpView() }?.let { builder.setCustomHeadsUpContentView(it) }

        val requestCode = type.notifyId * 100 + (System.currentTimeMillis() % 100).toInt()
        val content = createContentIntent(ctx, type, requestCode, buildExtras() ?: Bundle(), channelId)
        builder.setContentIntent(content)
        if (fullScreen) {
            builder.setFullScreenIntent(content, true)
            builder.setCategory(NotificationCompat.CATEGORY_ALARM)
        }
        customizeBuilder(builder)
        return builder.build()
    }

    /** A layout a subclass cannot build (some only supply click intents) is left out. */
    private inline fun safeView(block: () -> RemoteViews?): RemoteViews? = try {
        block()
    } catch (e: Exception) {
        null
    }

    /** Posts this push once on [notifyTag] and reports the show event. */
    fun show(
        sleepPushType: PushType,
        pushSource: PushSource,
        notifyTag: String,
        lastPlayId: String? = null,
        strongRemind: Boolean = false
    ) {
        logDebugWithTag("show ${sleepPushType.name} from ${pushSource.name} $lastPlayId", TAG)
        post(this, sleepPushType, notifyTag, headsUp = true, fullScreen = strongRemind)
    }

    /** Same as [show], with the report switch and heads-up choice made by the caller. */
    fun push(
        type: PushType,
        from: PushSource,
        tag: String,
        reporter: Boolean = true,
        headsUp: Boolean = true
    ) {
        logDebugWithTag("push ${type.name} from ${from.name}", TAG)
        post(this, type, tag, headsUp = headsUp, eventReport = reporter)
    }

    /**
     * Posts this push on [tag]; with [continuousTag] and a [continuousCount] above 1 the first one
     * rings on [tag] and the repeats follow on the quiet [continuousTag] channel,
     * [continuousInterval] seconds apart. [onGot] receives the first posted notification.
     */
    fun sendNotification(
        type: PushType,
        source: PushSource,
        tag: String,
        continuousTag: String? = null,
        continuousCount: Int = 1,
        continuousInterval: Int = 1,
        onGot: ((Notification) -> Unit)? = null
    ) {
        logDebugWithTag("send ${type.name} from ${source.name}", TAG)
        if (continuousCount > 1 && continuousTag != null) {
            // the first one rings on the normal channel, the repeats on the quiet one
            post(this, type, tag, onGot = onGot)
            post(this, type, continuousTag, eventReport = false, count = continuousCount - 1, interval = continuousInterval)
        } else {
            post(this, type, tag, count = continuousCount, interval = continuousInterval, onGot = onGot)
        }
    }

    companion object {
        private const val TAG = "BaseNotification"

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /**
         * Shared path of every public entry: makes sure the channel exists, builds the
         * notification and posts it [count] times, [interval] seconds apart (the first one is
         * reported when [eventReport] is set). [onGot] runs once the first one is posted.
         */
        internal fun post(
            push: BaseNotification,
            type: PushType,
            channelId: String,
            headsUp: Boolean = true,
            fullScreen: Boolean = false,
            eventReport: Boolean = true,
            count: Int = 1,
            interval: Int = 1,
            activityToClose: Class<out Activity>? = null,
            onGot: ((Notification) -> Unit)? = null
        ) {
            val app: Application = CTX.appContext
            NotificationUtils.getOrCreateChannel(
                app, channelId, type.name,
                if (headsUp) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
            )
            val notification = try {
                push.build(type, channelId, headsUp, fullScreen)
            } catch (e: Exception) {
                logDebugWithTag("build ${type.name} failed: ${e.message}", TAG)
                return
            }
            if (count <= 1) {
                NotificationHelper.sendNotificationWithDefaults(
                    app, type, notification, activityToClose, null, eventReport
                )
                onGot?.invoke(notification)
            } else {
                scope.launch {
                    NotificationHelper.notify(
                        app, type, notification, notification, activityToClose,
                        eventReport = eventReport, repeatCount = count, intervalSeconds = interval
                    )
                    onGot?.invoke(notification)
                }
            }
        }

        fun show(
            notification: BaseNotification,
            pushType: PushType,
            source: PushSource = PushSource.Normal,
            tag: String,
            isFullScreen: Boolean = false,
            openWhenUnlock: Boolean = false,
            clickCheckUuid: String? = null
        ) {
            logDebugWithTag("show ${pushType.name} from ${source.name} $clickCheckUuid", TAG)
            post(notification, pushType, tag, headsUp = true, fullScreen = isFullScreen || openWhenUnlock)
        }

        fun send(
            push: BaseNotification,
            pushType: PushType,
            source: PushSource,
            notifyTag: String,
            notifyTag2: String? = null,
            count: Int = 1,
            interval: Int = 1,
            onGot: (() -> Unit)? = null
        ) {
            push.sendNotification(pushType, source, notifyTag, notifyTag2, count, interval,
                onGot?.let { got -> { _: Notification -> got() } })
        }

        fun sendPush(
            payloadProvider: BaseNotification,
            type: PushType,
            source: PushSource,
            notifyTag: String = "${type.name}_id_${type.notifyId}",
            accurate: Boolean = false,
            headsUp: Boolean = true,
            holdScreenHeadUp: Boolean = false
        ) {
            logDebugWithTag("sendPush ${type.name} from ${source.name} accurate=$accurate", TAG)
            post(payloadProvider, type, notifyTag, headsUp = headsUp || holdScreenHeadUp)
        }

        fun notifyWith(
            push: BaseNotification,
            pushType: PushType,
            pushSource: PushSource,
            notiTag: String
        ) {
            logDebugWithTag("notifyWith ${pushType.name} from ${pushSource.name}", TAG)
            post(push, pushType, notiTag)
        }

        fun sendNotification(
            notify: BaseNotification,
            type: PushType,
            source: PushSource,
            tag: String
        ) {
            logDebugWithTag("sendNotification ${type.name} from ${source.name}", TAG)
            post(notify, type, tag)
        }
    }
}
