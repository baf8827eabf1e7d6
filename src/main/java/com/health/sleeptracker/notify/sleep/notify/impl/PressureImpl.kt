/*
 * Decides whether the pressure reminder should go out, shows it, and handles a tap on it. execute
 * first combines executeCheck, a pending ten-minute wait and the canShow and supplement-window
 * checks. Unless that wait has expired, it also needs an enabled slot in
 * CacheControl.pressureMeasureTimes that fell within the last hour. On the main thread it then
 * either builds its own notification, shown repeatedly, at low priority or with defaults, or hands
 * off to PressurePush. Afterwards it calls scheduleNow and updates the wait timestamp. onClick
 * posts a tab switch and opens either the add screen or the record screen, depending on recent
 * data.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.PressurePush
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.PressureRecordActivity
import com.health.sleeptracker.utils.DateUtils
import com.ui.basers.ioScope
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit

class PressureImpl : BaseImpl() {

    /**
     * Returns true at once, while the count query and navigation run later on ioScope, so the
     * screen may not be open yet when this returns.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        ioScope.launch {
            // The lower bound passed to queryCount is now minus 30 days, so at day 40 it starts
            // from day 10.
            val start = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)
            val count = SQLDatabase.getInstance().pressureDao().queryCount(start)
            withContext(Dispatchers.Main) {
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(
                    MainSwitch(R.id.nav_pressure),
                    MainSwitch::class.java.name
                )
                // With no top activity, only the tab-switch event is posted and no screen opens.
                CtxActivityManger.getTopActivity()?.let {
                    // No records in the last 30 days: open the add page, otherwise the record list
                    if (count == 0) {
                        PressureAddActivity.start(
                            it as AppCompatActivity,
                            PressureAddActivity.Companion.DealType.ADD,
                            PressureAddActivity.Companion.FromType.PUSH
                        )
                    } else {
                        PressureRecordActivity.start(it)
                    }
                }
            }
        }

        return true
    }

    override val type2: PushType
        get() = PushType.SLEEP_PRESSURE

    override fun isGoingToBed(): Boolean {
        return true
    }

    /**
     * The first value of the pair says whether a push was attempted; the second is false on every
     * return path here.
     */
    override suspend fun execute(
        source: PushSource,
        time: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        val canPush = executeCheck(source, time, ploy)
        val waitOver = if (getWaitPushTime() == 0L) {
            false
        } else {
            // A pending wait expires 10 minutes after it started, and only counts when the base
            // push check also passes. A zero getWaitPushTime() means no wait is pending.
            System.currentTimeMillis() - getWaitPushTime() >= TimeUnit.MINUTES.toMillis(10) && canPush.first
        }
        val canShow = canShow(ploy)
        // The supplement window is only checked when canShow is false, so canShow and suppleWindow
        // are never both true.
        val suppleWindow = !canShow && isInSuppleWindow(ploy)
        val suppleWindowLow = suppleWindow
        // bypassScenes lets the push go ahead even when executeCheck refuses, and it also lifts
        // the "later than the last push" condition in the slot filter.
        val bypassScenes = canShow || suppleWindow
        if (!canPush.first && !waitOver && !bypassScenes) {
            return false to false
        }
        val times = CacheControl.pressureMeasureTimes

        // Despite its name, this holds one hour in milliseconds (3,600,000), the look-back window
        // for slots.
        val minute = TimeUnit.MINUTES.toMillis(60)
        var lastTime = getLastPushTime(ploy.pushId)
        val now = System.currentTimeMillis()
        // When an expired wait is consumed, the slot lookup is skipped and lastTime keeps the
        // stored last push time.
        if (!waitOver) {
            val sendTime = times.filter {
                val minute1 = DateUtils.getMinute(it.time)
                val hourOfDay = DateUtils.getHourOfDay(Date(it.time))
                // Places the slot's hour and minute on now's date and moves it back one day if
                // that lands in the future; at 00:20, a 23:50 slot becomes yesterday 23:50, which
                // is 30 minutes ago and inside the window.
                val timeMill = DateUtils.toTimeMillis(
                    now,
                    hourOfDay,
                    minute1,
                    true,
                    0,
                ).let { if (it > now) it - TimeUnit.DAYS.toMillis(1L) else it }
                // A slot qualifies if it is open, falls in (now − 1h, now], and is after the last
                // push unless bypassing; the first match wins, and no match means no push.
                it.isOpen && timeMill <= now && timeMill > now - minute && (timeMill > lastTime||bypassScenes)
            }.firstOrNull() ?: return false to false
            val minute1 = DateUtils.getMinute(sendTime.time)
            val hourOfDay = DateUtils.getHourOfDay(Date(sendTime.time))
            // Recomputes the chosen slot's timestamp so lastTime can carry it into PressurePush.
            val sendTimeMill = DateUtils.toTimeMillis(now, hourOfDay, minute1, true, 0)
                .let { if (it > now) it - TimeUnit.DAYS.toMillis(1L) else it }
            lastTime = sendTimeMill
        }
        withContext(Dispatchers.Main) {
            val continuousPush = FirebaseHelper.getContinuousPush(PushType.SLEEP_PRESSURE)
            // The notification is built here when the flavor allows it or during the supplement
            // window; otherwise PressurePush builds and sends it.
            if (CustomApp.flavor.shouldShowPush(PushType.SLEEP_PRESSURE) || suppleWindowLow) {
                val btn1Name = CTX.appContext.getString(R.string.OK)
                // The request code is epoch seconds truncated to Int, so it changes every second.
                val requestCode = (System.currentTimeMillis() / 1000).toInt()
                val intent = Intent(CTX.appContext, NotifyService::class.java)
                intent.putExtra("key_action", 1)
                // Kept apart from heart rate's button (key_action 0) built within the same second.
                intent.action = "key_action_1"
                val btn1Intent = PendingIntent.getService(
                    CTX.appContext,
                    requestCode,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_IMMUTABLE
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
                val btn1 =
                    NotificationHelper.BtnAction(btn1Name, btn1Intent)

                val btn2Name = CTX.appContext.getString(R.string.Learn_More)
                // The second button carries no PendingIntent.
                val btn2Intent = null
                val btn2 = NotificationHelper.BtnAction(btn2Name, btn2Intent)

                val data = NotificationHelper.NotificationData(
                    CTX.appContext.getString(R.string.Now_is_a_good_time),
                    null,
                    CTX.appContext.getString(R.string.Hi_you_have_the_good_sleep_time),
                    btn1,
                    btn2,
                    R.mipmap.app_icon
                )
                // Assigned to the shared notification field, which is read again below with !!.
                notification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    PushType.SLEEP_PRESSURE,
                    data,
                    channelId = buildNotifyTag(false, true))
                // Repeated sending needs a continuous-push config and must be outside the
                // supplement window; the supplement window always takes the low-priority path.
                if (continuousPush != null && !suppleWindowLow) {
                    showNotification(true,false)
                    val certainNotification = NotificationHelper.buildNotification(
                        CTX.appContext,
                        PushType.SLEEP_PRESSURE,
                        data,
                        channelId = buildNotifyTag(true, false))

                    // Sends the first notification and certainNotification, using the count and
                    // interval from the continuous-push config.
                    NotificationHelper.notifyRepeatedly(
                        CTX.appContext,
                        PushType.SLEEP_PRESSURE,
                        notification!!,
                        certainNotification,
                        count = continuousPush.count,
                        interval = continuousPush.interval,
                    )
                } else if(suppleWindowLow) {
                    showLowPriority(ploy,data)
                } else {
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext,
                        PushType.SLEEP_PRESSURE,
                        notification!!
                    )
                }
            } else {
                // A continuous tag is passed only when a config exists; otherwise it stays null
                // and count and interval default to 1.
                var continuousTag: String? = null
                if (continuousPush != null) {
                    showNotification(true,false)
                    continuousTag = buildNotifyTag(true, false)
                }
                PressurePush(CTX.appContext, lastTime).sendNotification(
                    PushType.SLEEP_PRESSURE,
                    source,
                    buildNotifyTag(false, true),
                    continuousTag,
                    continuousCount = continuousPush?.count ?: 1,
                    continuousInterval = continuousPush?.interval ?: 1,
                ) {
                    // The callback stores PressurePush's notification in the same field the other
                    // branch fills.
                    notification = it
                }
            }
        }
        // Runs on every path that got past the early returns, including the PressurePush path.
        scheduleNow(ploy.pushId)
        // A normal push starts a wait by stamping the current time, consuming an expired wait
        // resets it to 0, and a bypass push without an expired wait leaves the stamp unchanged.
        if (!waitOver && !bypassScenes) {
            setWaitPushTime(System.currentTimeMillis())
        } else if (waitOver) {
            setWaitPushTime(0L)
        }
        return true to false
    }
}
