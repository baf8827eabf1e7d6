/*
 * Shows the wake-up alarm after WakeUpImpl.execute has decided it should fire, then hands control
 * back to that owner for rescheduling. perform may first vibrate. It then takes one of three
 * routes: the full-screen alarm activity when the app is in the foreground, a two-button
 * notification for flavors that ask for one, or a WakeupPush otherwise. It shares state with the
 * owner through owner.notification and the pushTypeRef, whose element the caller may already have
 * switched to SLEEP_ABORT2. Every route ends with owner.schedule.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.WakeupPush
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.sleep.alarm.AlarmSoundPlay
import com.health.sleeptracker.ui.sleep.alarm.FullClockAlarmActivity
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlin.jvm.internal.Ref

/**
 * pushTypeRef holds the push type chosen by the caller, aborted is whether the sleep segment was
 * interrupted, and timestamp is the expected alarm time that is later passed to schedule.
 */
internal class WakeUpAction(
    private val pushTypeRef: Ref.ObjectRef<PushType>,
    private val owner: WakeUpImpl,
    private val ploy: Ploy,
    private val timestamp: Long,
    private val aborted: Boolean,
    private val showFull: Boolean,
    private val source: PushSource,
) {

    suspend fun perform() {
        val pushId = ploy.pushId

        // Vibration starts before the foreground check, so it runs on every display route.
        if (CacheControl.wakeVibrateOn) {
            AlarmSoundPlay.startVibrate()
        }

        logDebugWithTag(
            pushTypeRef.element.name + " push",
            owner.logTag,
        )

        // In the foreground the alarm screen opens over the top activity. If there is no top
        // activity, nothing is shown, but schedule still runs.
        if (CtxActivityManger.isAppInForeground(true)) {
            EventReport.reportPushShow(pushTypeRef.element.reportName, null)
            val act = CtxActivityManger.getTopActivity()
            if (act != null) {
                FullClockAlarmActivity.start(act, SleepAlarmSettingActivity.ClockType.WakeUp)
            }
        } else {
            // The flavor chooses between the two-button notification built here and the WakeupPush
            // path in the else branch.
            val isFlavour = CustomApp.flavor.useButtonNotification(pushTypeRef.element)

            if (isFlavour) {
                val delayTime = CacheControl.wakeupDelayTime
                val minute = DateUtils.getMinute(delayTime)
                val second = DateUtils.getSecond(delayTime)
                // With minute 5 and second 30, both numbers fill the then-vibrate text. With
                // second 0, only the minute fills the interval text.
                val message = when {
                    second > 0 -> String.format(CTX.appContext.getString(R.string.msg_wake_push_then_vibrate), minute.toString(), second.toString())
                    else -> String.format(CTX.appContext.getString(R.string.msg_wake_push_interval), minute.toString())
                }

                val actBtn = NotificationHelper.BtnAction(
                    message,
                    PendingIntent.getService(
                        CTX.appContext,
                        System.currentTimeMillis().div(1000).toInt(),
                        Intent(CTX.appContext, NotifyService::class.java).apply {
                            putExtra("key_action", 3)
                        },
                        when {
                            // From Android 12 (S) a mutability flag is mandatory, so
                            // FLAG_IMMUTABLE is used there. Older versions use
                            // FLAG_UPDATE_CURRENT.
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> PendingIntent.FLAG_IMMUTABLE
                            else -> PendingIntent.FLAG_UPDATE_CURRENT
                        },
                    ),
                )

                // The forgive button carries no PendingIntent.
                val noBtn = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.lock_forgive), null)

                val builder = NotificationHelper.NotificationData(
                    CTX.appContext.getString(R.string.lock_forgive),
                    null,
                    CTX.appContext.getString(R.string.lock_action),
                    actBtn,
                    noBtn,
                    R.raw.wake_alarm_no_sound,
                    null,
                    FullClockAlarmActivity::class.java,
                )

                val bundle = Bundle()
                // The abort flag travels in the notification bundle under KEY_ABORT.
                bundle.putBoolean(WakeUpImpl.KEY_ABORT, aborted)

                // The same data and bundle are built twice under different tags. The copy tagged
                // (false, true) is stored in owner.notification and shown first. It must be
                // assigned before showNotification and the !! below.
                owner.notification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    pushTypeRef.element,
                    builder,
                    bundle,
                    owner.buildNotifyTag(false, true))
                owner.showNotification(false, true)

                // This second copy, tagged (true, true), is passed as the raw notification to
                // notifyRepeatedly. The repeat count comes from InPushControl.
                val rawNotification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    pushTypeRef.element,
                    builder,
                    bundle,
                    owner.buildNotifyTag(true, true))
                NotificationHelper.notifyRepeatedly(
                    CTX.appContext,
                    pushTypeRef.element,
                    owner.notification!!,
                    rawNotification,
                    FullClockAlarmActivity::class.java,
                    showFull,
                    InPushControl.notifyRepeatedlyCount,
                )
            } else {
                val wakeupPush = WakeupPush(CTX.appContext, aborted)
                BaseNotification.show(
                    wakeupPush,
                    pushTypeRef.element,
                    source = source,
                    tag = owner.buildNotifyTag(false, true),
                    isFullScreen = showFull,
                    openWhenUnlock = ploy.headsUp == 1 && ploy.extra == 1,
                )
            }
        }

        // pushId was read at the start of perform, and the expected alarm time is used rather than
        // the current time.
        owner.schedule(pushId, timestamp)
    }
}
