/*
 * Decides whether to post the heart-rate reminder notification and how to post it, and sends a tap
 * on it to the right heart-rate screen. On a tap, it counts heart-rate records from the last 30
 * days on an IO coroutine. It then switches to the main thread, posts a tab-switch event and opens
 * either the measurement screen or the tracker. execute first checks for a morning push, a
 * ten-minute delayed retry or a supplementary window, then picks a reminder that started within
 * the past hour. It builds and sends the notification on the main thread, records the push through
 * scheduleNow and updates the stored wait time.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import com.health.sleeptracker.notify.item.BaseNotification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.HeartRatePush
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.rate.HeartRateActivity
import com.health.sleeptracker.ui.rate.HeartRateTrackerActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.ui.basers.ioScope
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartRateImpl : BaseImpl() {

    /**
     * Returns true at once, because the database query and the navigation run later on ioScope and
     * the result does not wait for them.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        ioScope.launch {
            // Thirty days is 2,592,000,000 ms, so only records newer than now minus that amount
            // are counted.
            val months = TimeUnit.DAYS.toMillis(30)
            val time = System.currentTimeMillis() - months
            val count = SQLDatabase.getInstance().heartRateDao().queryCount(time)
            // Posting the event and starting an activity need the main thread, so the work
            // switches here from IO.
            withContext(Dispatchers.Main) {
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    MainSwitch(R.id.navigation_heart),
                    MainSwitch::class.java.name
                )
                // With no top activity the tab event is still posted, but no screen opens.
                CtxActivityManger.getTopActivity()?.let {
                    // No records in the window opens the measurement screen with source Push; any
                    // record opens the tracker instead.
                    if (count == 0) {
                        HeartRateActivity.start(
                            it as AppCompatActivity,
                            true,
                            HeartRateActivity.Companion.Source.Push
                        )
                    } else {
                        HeartRateTrackerActivity.start(it)
                    }
                }
            }
        }
        return true
    }

    /**
     * The first value of the pair tells whether a notification went out; every return in this
     * method gives false as the second value.
     */
    override suspend fun execute(
        source: PushSource, sleepTime: Long, ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val (isAm) = executeCheck(source, sleepTime, ploy)
        // isDelay needs a stored wait time, at least 10 minutes since it, and a morning result:
        // wait stored at 08:00 and now 08:12 gives 12 ≥ 10, true if isAm.
        val isDelay =
            getWaitPushTime() != 0L && System.currentTimeMillis() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(
                10
            ) && isAm
        val canShow = canShow(ploy)
        var isLowPriority = false
        // canShow alone makes this true; the supplementary window also makes it true but marks the
        // push low priority.
        val isSuppleLast = if (canShow) {
            true
        } else if (isInSuppleWindow(ploy)) {
            isLowPriority = true
            true
        } else {
            false
        }
        // If none of the three paths applies, nothing is sent.
        if (!isAm && !isDelay && !isSuppleLast) {
            return false to false
        }
        val timeList = CacheControl.rateMeasureTimes
        // Each reminder stays eligible for 60 minutes after its start.
        val firstStartCalc = TimeUnit.MINUTES.toMillis(60)
        var lastPushTime = getLastPushTime(ploy.pushId)
        val now = System.currentTimeMillis()
        // A delayed retry skips matching reminders and keeps the stored last push time.
        if (!isDelay) {
            try {
                // Reminders whose start falls within the last hour and after the last push
                val tempList = mutableListOf<RemindTime>()
                timeList.forEach {
                    val startMinute = DateUtils.getMinute(it.time)
                    val startHour = DateUtils.getHourOfDay(Date(it.time))
                    // Puts the reminder's hour and minute on today and moves it back a day if that
                    // is later than now: a 23:30 reminder at 00:20 becomes yesterday 23:30, 50
                    // minutes ago, inside the hour.
                    val startTime = DateUtils.toTimeMillis(now, startHour, startMinute, true, 0)
                        .let { if (it > now) it - TimeUnit.DAYS.toMillis(1L) else it }
                    val endTime = startTime + firstStartCalc
                    // The reminder must be open and inside its hour, and it must either have
                    // started after the last push, so it is not sent twice, or fall on the
                    // supplementary path.
                    if (it.isOpen && now >= startTime && now < endTime && (startTime > lastPushTime || isSuppleLast)) {
                        tempList.add(it)
                    }
                }
                // Only the first match in list order is used.
                val lastAlarm = tempList.firstOrNull()
                if (lastAlarm != null) {
                    val startMinute = DateUtils.getMinute(lastAlarm.time)
                    val startHour = DateUtils.getHourOfDay(Date(lastAlarm.time))
                    val startTime = DateUtils.toTimeMillis(now, startHour, startMinute, true, 0)
                        .let { if (it > now) it - TimeUnit.DAYS.toMillis(1L) else it }
                    // The reminder's start becomes lastPushTime, which the fallback branch passes
                    // to HeartRatePush.
                    lastPushTime = startTime
                } else {
                    logDebugWithTag(
                        "没有可推送的提醒 ${PushType.SLEEP_HEART_RATE.name}",
                        "InPushControl"
                    )
                    return false to false
                }
            } catch (e: Exception) {
                // Any exception while reading or converting reminder times drops this push instead
                // of propagating.
                return false to false
            }
        }
        withContext(Dispatchers.Main) {
            val type = PushType.SLEEP_HEART_RATE
            // A non-null value supplies the count and interval for repeated posting.
            val repeatable = FirebaseHelper.getContinuousPush(type)
            val isMatchCondition = CustomApp.flavor.matchesCondition(type)
            // A low-priority push always uses the NotificationHelper layout, even when the flavor
            // condition fails.
            if (isMatchCondition || isLowPriority) {
                val btnLeft = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.duration_later), NotifyService.run {
                    // A request code from the current second gives each notification its own
                    // PendingIntent; S and later use FLAG_IMMUTABLE, and older versions use
                    // FLAG_UPDATE_CURRENT.
                    val requestCode = (System.currentTimeMillis() / 1000).toInt()
                    val intent = Intent(CTX.appContext, NotifyService::class.java).apply {
                        // NotifyService receives key_action 0 when the left button fires.
                        putExtra("key_action", 0)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getService(CTX.appContext, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
                    } else {
                        PendingIntent.getService(
                            CTX.appContext,
                            requestCode,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                })
                // The right button carries no intent of its own.
                val btnRight = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.heart_rate_check), null)

                val data = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.nightlyReportNotificationContentTitle), content = CTX.appContext.getString(R.string.notifyHRExplain), btnAction1 = btnLeft, btnAction2 = btnRight, icon = R.drawable.notification)
                // This assigns the inherited notification field, which the later sends read with
                // !!.
                notification = NotificationHelper.buildNotification(
                    CTX.appContext, type, data, channelId = buildNotifyTag(false, true)
                )
                // Repeated posting is only for normal priority and uses a second channel tag.
                if (repeatable != null && !isLowPriority) {
                    showNotification(true, false)
                    val repeatableNotification =
                        NotificationHelper.buildNotification(
                            CTX.appContext,
                            type,
                            data,
                            channelId = buildNotifyTag(true, false)
                        )
                    NotificationHelper.notifyRepeatedly(
                        CTX.appContext,
                        type,
                        notification!!,
                        repeatableNotification,
                        null,
                        false,
                        repeatable.count,
                        repeatable.interval
                    )
                } else {
                    if (isLowPriority) {
                        // The low-priority path hands over the data, not the built notification.
                        showLowPriority(ploy, data)
                    } else {
                        NotificationHelper.sendNotificationWithDefaults(
                            CTX.appContext,
                            type,
                            notification!!
                        )
                    }
                }
            } else {
                // This local shadows the notification field and uses the chosen reminder start.
                val notification = HeartRatePush(CTX.appContext, lastPushTime)
                val tag = if (repeatable != null) {
                    showNotification(true, false)
                    this@HeartRateImpl.buildNotifyTag(true, false)
                } else {
                    null
                }
                BaseNotification.send(
                    notification,
                    type,
                    source,
                    buildNotifyTag(false, true),
                    tag,
                    count = if (repeatable != null) repeatable.count else 1,
                    interval = if (repeatable != null) repeatable.interval else 1
                )
            }
        }
        // Records this pushId at the current time.
        scheduleNow(ploy.pushId)
        // A plain morning push stores now, so a call 10 or more minutes later can take the delay
        // path; a delayed push clears the time to 0 so it fires once; a supplementary push leaves
        // it unchanged.
        if (!isDelay && !isSuppleLast) {
            setWaitPushTime(System.currentTimeMillis())
        } else if (isDelay) {
            setWaitPushTime(0L)
        }
        return true to false
    }

    override val type2: PushType get() {
        return PushType.SLEEP_HEART_RATE
    }

    /**
     * Always reports true for this push type.
     */
    override fun isGoingToBed(): Boolean {
        return true
    }
}
