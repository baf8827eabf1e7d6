/*
 * Decides whether and how to show the blood-sugar measurement reminder, and handles taps on it.
 * execute first asks the base class whether a push is allowed, then checks the show windows and a
 * stored wait timestamp. It then picks an enabled measure time whose one-hour window contains now,
 * and on the main thread either sends the normal push or builds a fallback notification, repeating
 * it when a continuous-push config exists. The wait timestamp carries over between calls: a push
 * made outside the show windows stores it, and a later call at least ten minutes on skips the
 * reminder scan and clears it. onClick opens the glucose tab and the add screen.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SugarPush
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit

class SugarImpl : BaseImpl() {
    override val type2 = PushType.SLEEP_SUGAR
    override fun isGoingToBed() = true
    /**
     * Always reports the tap as handled; the navigation runs in a launched coroutine, so it may
     * not have happened yet when this returns.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        ioScope.launch {
            // Switching to Main keeps the event post and the activity start on the UI thread.
            withContext(Dispatchers.Main) {
                val event = MainSwitch(R.id.menuItemGlucose)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(event, MainSwitch::class.java.name)
                // With no activity in front, only the tab-switch event is posted and no add screen
                // opens.
                val context = CtxActivityManger.topActivity
                if (context != null) {
                    GlucoseAddActivity.start(
                        context,
                        GlucoseAddActivity.Companion.DealType.ADD,
                        GlucoseAddActivity.Companion.FromType.PUSH
                    )
                }
            }
        }
        return true
    }

    override suspend fun execute(pushSource: PushSource, triggerTime: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // Only the first element of the base result is used.
        val canPush = super.execute(pushSource, triggerTime, ploy).first
        var showLowPriorityNotification = false
        // A zero getWaitPushTime() means no wait is pending, so the ten-minute path stays off until a
        // push outside the allowed windows has set it.
        val isLastShowOverThanTenMins = if (getWaitPushTime() == 0L) {
            false
        } else {
            System.currentTimeMillis() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(10L) && canPush
        }
        // 这里需要加上当时的空闲状态来判断是否需要低优先级推送
        var isInCanShowTime = false
        // canShow is checked first, so a ploy inside both windows gets a normal-priority push.
        if (canShow(ploy)) {
            isInCanShowTime = true
        } else if (isInSuppleWindow(ploy)) {
            isInCanShowTime = true
            showLowPriorityNotification = true
        }
        // Nothing is sent only when the base refuses, the ten-minute wait has not matured and
        // neither window applies; any one of them lets the push go on.
        if (!canPush && !isLastShowOverThanTenMins && !isInCanShowTime) {
            return Pair(false, false)
        }
        // 提醒时间之后一小时内才能推送
        val notificationDataTime = TimeUnit.MINUTES.toMillis(60L)
        val pushKey = ploy.pushId
        var lastTime = getLastPushTime(pushKey)
        // On the ten-minute path the reminder scan is skipped, and lastTime stays the stored last
        // push time for this ploy.
        if (!isLastShowOverThanTenMins) {
            val currentTime = System.currentTimeMillis()
            val remindTimeList = mutableListOf<RemindTime>()
            for (remindTime in CacheControl.sugarMeasureTimes) {
                val minute = DateUtils.getMinute(remindTime.time)
                val hour = DateUtils.getHourOfDay(Date(remindTime.time))
                // Pulling the result back a day when it is after now keeps startTime at or before
                // currentTime. If toTimeMillis gives today's 08:30 and it is 09:10, startTime is
                // 08:30 and the 60-minute window matches; at 08:00, startTime becomes yesterday's
                // 08:30 and falls outside.
                val startTime = DateUtils.toTimeMillis(currentTime, hour, minute, true, 0)
                    .let { if (it > currentTime) it - TimeUnit.DAYS.toMillis(1L) else it }
                if (remindTime.isOpen && currentTime >= startTime && currentTime < startTime + notificationDataTime) {
                    // A reminder whose start is not after the last push is skipped, unless now
                    // lies in a show window.
                    if (startTime > lastTime || isInCanShowTime) {
                        remindTimeList.add(remindTime)
                    }
                }
            }
            // The order of sugarMeasureTimes decides which reminder wins when several windows
            // overlap. With none, nothing is sent and the wait timestamp is left untouched.
            val remindTime = remindTimeList.firstOrNull() ?: return Pair(false, false)
            val minute = DateUtils.getMinute(remindTime.time)
            val hour = DateUtils.getHourOfDay(Date(remindTime.time))
            // lastTime is recomputed the same way as startTime, so SugarPush gets the start of the
            // chosen reminder window.
            lastTime = DateUtils.toTimeMillis(currentTime, hour, minute, true, 0)
                .let { if (it > currentTime) it - TimeUnit.DAYS.toMillis(1L) else it }
        }

        withContext(Dispatchers.Main) {
            // A non-null continuous-push config turns on repeated delivery with its count and
            // interval.
            val repeatedDate = FirebaseHelper.getContinuousPush(type2)
            val isTest = CustomApp.flavor.isPushDisabled(type2)
            // The else branch serves both a push-disabled flavor and a low-priority push, and
            // builds its own notification instead of SugarPush.
            if (!isTest && !showLowPriorityNotification) {
                val repeatedNotifyTag = if (repeatedDate != null) {
                    showNotification(true, false)
                    buildNotifyTag(true, false)
                } else {
                    null
                }
                val NotificationData =
                    SugarPush(CTX.getAppContext(), lastTime)
                val normalNotifyTag = buildNotifyTag(false, true)
                // With no config, count and interval both fall back to 1 and repeatedNotifyTag is
                // null.
                val repeatedCount = repeatedDate?.count ?: 1
                val repeatedTime = repeatedDate?.interval ?: 1
                BaseNotification.send(
                    NotificationData,
                    type2,
                    pushSource,
                    normalNotifyTag,
                    repeatedNotifyTag,
                    count = repeatedCount,
                    interval = repeatedTime
                ) {
                    // scheduleNow(pushKey) after this block also runs for the same id, whether or
                    // not this callback does.
                    scheduleNow(ploy.pushId)
                }
            } else {
                val title = CTX.getAppContext().getString(R.string.sleep_round_setting_sugar)
                val intent = Intent(CTX.getAppContext(), NotifyService::class.java)
                intent.putExtra("key_action", 2)
                // The request code is the current time in whole seconds, so PendingIntents made in
                // different seconds do not match each other.
                val pendingIntent = PendingIntent.getService(
                    CTX.getAppContext(),
                    (System.currentTimeMillis() / 1000).toInt(),
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )
                val notifyActionButtons = NotificationHelper.BtnAction(title, pendingIntent)
                val drawableId = R.drawable.ic_notification_glucose
                val data = NotificationHelper.NotificationData(name = CTX.getAppContext().getString(R.string.turn_on_record_sugar_push), content = CTX.getAppContext().getString(R.string.cancel), btnAction1 = notifyActionButtons, btnAction2 = NotificationHelper.BtnAction(
                        CTX.getAppContext().getString(R.string.turn_on), null
                    ), icon = drawableId)
                val normalNotifyTag = buildNotifyTag(false, true)
                notification = NotificationHelper.buildNotification(
                    CTX.getAppContext(), type2, data, channelId = normalNotifyTag
                )
                // Low-priority pushes never take the repeated path, even when a config exists.
                if (repeatedDate != null && !showLowPriorityNotification) {
                    showNotification(true, false)
                    val repeatedNotifyTag = buildNotifyTag(true, false)
                    val repeatedNotification = NotificationHelper.buildNotification(
                        CTX.getAppContext(), type2, data, channelId = repeatedNotifyTag
                    )
                    NotificationHelper.notifyRepeatedly(
                        CTX.getAppContext(),
                        type2,
                        notification!!,
                        repeatedNotification,
                        null,
                        false,
                        repeatedDate.count,
                        repeatedDate.interval
                    )
                } else {
                    // 低优先级推送不循环
                    if (showLowPriorityNotification) {
                        showLowPriority(ploy, data)
                    } else {
                        NotificationHelper.sendNotificationWithDefaults(
                            CTX.getAppContext(), type2, notification!!
                        )
                    }
                }
            }
        }
        scheduleNow(pushKey)
        // A push from the ten-minute path clears the wait timestamp, and one inside a show window
        // leaves it as it is. Any other push stores now, so the ten-minute path can fire on a
        // later call.
        if (isLastShowOverThanTenMins || isInCanShowTime) {
            if (isLastShowOverThanTenMins) {
                setWaitPushTime(0L)
            }
        } else {
            setWaitPushTime(System.currentTimeMillis())
        }
        // Every path that reaches here reports true as the first element and false as the second.
        return Pair(true, false)
    }
}
