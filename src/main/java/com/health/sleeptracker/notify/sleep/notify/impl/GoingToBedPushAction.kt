/*
 * Issues the going-to-bed reminder after execute has accepted it, choosing one of three paths. In
 * the foreground it shows the full-screen alarm activity. In the background, flavors that use
 * alarm notifications get a notification with an action button to NotifyService, which is repeated
 * through notifyRepeatedly, and other flavors send a GoingToBedPush. Each path then calls schedule
 * with the push id and alarm time. launchPushAction runs the same action in a separate coroutine.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.GoingToBedPush
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.alarm.AlarmSoundPlay
import com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.launch

internal suspend fun GoingToBedImpl.runPushAction(
    ploy: Ploy,
    time: Long,
    reCallWillChange: Boolean,
    pushSource: PushSource
) {
    val pushId = ploy.pushId
    if (CacheControl.sleepVibrateOn) {
        AlarmSoundPlay.startVibrate()
    }
    val pushType = PushType.SLEEP_GOINGTOBED

    logDebugWithTag("${pushType.name} push", tag)

    // In the foreground the alarm activity is shown instead of a notification, and schedule runs
    // before the early return so the next reminder is still set.
    if (CtxActivityManger.isAppInForeground(true)) {

        EventReport.reportPushShow(pushType.reportName, null)

        val currentActivity = CtxActivityManger.getTopActivity()
        if (null != currentActivity) {
            FullClockAlarmActivity.start(
                currentActivity,
                SleepAlarmSettingActivity.ClockType.Sleep
            )
        }
        schedule(pushId, time)
        return
    }

    if (CustomApp.getFlavor().useAlarmNotification(pushType)) {
        val supplementTime =
            CacheControl.sleepDelayTime
        val second = DateUtils.getSecond(supplementTime)
        val min = DateUtils.getMinute(supplementTime)
        // Button label from sleepDelayTime: when seconds are above zero, the minutes-and-seconds
        // format is used, otherwise the minutes-only one; for example, 5 minutes 0 seconds uses
        // the minutes-only string with 5.
        val extra = if (second > 0) String.format(
            CTX.getAppContext().getString(2130773046), min.toString(),
            second.toString()
        ) else String.format(
            CTX.getAppContext().getString(2130773047),
            min.toString()
        )
        val headerText = CTX.getAppContext().getString(2130774025)
        // The request code is the current time in seconds, so intents created in different seconds
        // get distinct PendingIntents instead of replacing one another.
        val pendingIntent1 = PendingIntent.getService(
            CTX.getAppContext(),
            (System.currentTimeMillis() / 1000).toInt(),
            Intent(CTX.getAppContext(), NotifyService::class.java).apply {
                putExtra(
                    "key_action",
                    4
                )

            },
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val btn1 = NotificationHelper.BtnAction(
            extra, pendingIntent1
        )
        val _btnAction =
            NotificationHelper.BtnAction(
                CTX.getAppContext().getString(2130774025),
                null
            )
        val headerData = NotificationHelper.NotificationData(
            headerText,
            null,
            CTX.getAppContext().getString(2130772808),
            btn1,
            _btnAction,
            2131298263,
            null,
            FullClockAlarmActivity::class.java
        )

        // Two notifications are built from the same data with different channel tags; the first is
        // stored in notification and shown, and both are handed to notifyRepeatedly.
        notification = NotificationHelper.buildNotification(
            CTX.getAppContext(), pushType, headerData,
            channelId = buildNotifyTag(false, true)
        )

        showNotification(true, true)

        val nativeNo = NotificationHelper.buildNotification(
            CTX.getAppContext(), pushType, headerData,
            channelId = buildNotifyTag(true, true)
        )

        // notification is non-null here because it was assigned just above, and the repeat count
        // comes from InPushControl.notifyRepeatedlyCount.
        NotificationHelper.notifyRepeatedly(
            CTX.getAppContext(), pushType, notification!!, nativeNo, FullClockAlarmActivity::class.java,
            reCallWillChange, InPushControl.notifyRepeatedlyCount
        )

    } else {
        val push = GoingToBedPush(CTX.getAppContext())

        // Heads-up display requires both headsUp and extra on the ploy to equal 1.
        val headsUp =
            (ploy.headsUp == 1 && (ploy.extra == 1))

        BaseNotification.sendPush(
            push,
            pushType,
            pushSource,
            notifyTag = buildNotifyTag(false, true),
            accurate = reCallWillChange,
            headsUp = headsUp
        )

    }

    // Schedules the next reminder for both background paths, matching the call on the foreground
    // path.
    schedule(pushId, time)


}

/**
 * Starts [runPushAction] in its own coroutine; the entry used by GoingToBedExecuteCallback.
 */
internal fun GoingToBedImpl.launchPushAction(ploy: Ploy, time: Long, accurate: Boolean, source: PushSource) {
    // A new scope on the Default dispatcher is created on each call and not kept, so nothing here
    // can cancel the launched action.
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
        runPushAction(ploy, time, accurate, source)
    }
}
