/*
 * Decides whether to post the weekly sleep report push and, when it may, posts it. execute first
 * runs the shared executeCheck, then allows sending only on the first day of the week and at most
 * once per calendar day. It then picks one of two sending paths based on the flavor and ends by
 * calling scheduleNow with the ploy's push id. Tapping the notification runs the base click
 * handling and then the flavor's platform setup.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SleepReportWeekPush
import com.health.sleeptracker.utils.DateUtils
import com.sleep2.sleep.tracker.R
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class SleepReportWeekImpl : BaseImpl() {
    override fun isGoingToBed(): Boolean = false
    override val type2 = PushType.SLEEP_REPORT_WEEK

    override suspend fun execute(type: PushSource, sleepBetween: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val executeCheck = executeCheck(type, sleepBetween, ploy)
        // A failed shared check is returned unchanged, so callers get the same pair that
        // executeCheck produced.
        if (!executeCheck.first) return executeCheck
        // 仅在每周第一天推送
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        // firstDayOfWeek comes from the default locale used by Calendar.getInstance, so the
        // sending day depends on the locale: Sunday for US locales and Monday for many European
        // ones. Any other day returns false to false without sending.
        if (calendar.get(Calendar.DAY_OF_WEEK) != calendar.firstDayOfWeek) return false to false
        // Comparing day strings instead of timestamps blocks a second send later on the same
        // calendar day. For example, a last push at 08:00 and a check at 21:00 give the same
        // yyyy-MM-dd string.
        if (DateUtils.toDateString(getLastPushTime(ploy.pushId), "yyyy-MM-dd") == DateUtils.toDateString(System.currentTimeMillis(), "yyyy-MM-dd"))
            return false to false

        // Flavors that show the push themselves get a notification built here. All others go
        // through BaseNotification.sendPush.
        if (CustomApp.flavor.shouldShowPush(type2)) {
            val btnAction =
                NotificationHelper.BtnAction(CTX.appContext.getString(R.string.push_button_text_3), null)
            val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.week_push_slogan), content = CTX.appContext.getString(R.string.week_push_tip), btnAction2 = btnAction, icon = com.health.sleeptracker.R.drawable.ic_sleep, cover = android.graphics.BitmapFactory.decodeResource(CTX.appContext.resources, com.sleep2.sleep.tracker.R.drawable.ic_main))
            // The notification is stored in the inherited notification field before
            // showNotification runs. It is read back with a non-null assertion below as the first
            // of the repeated pair.
            notification = NotificationHelper.buildNotification(
                CTX.appContext,
                type2,
                notificationData,
                channelId = buildNotifyTag(false, true)
            )
            showNotification(true, false)
            // A second notification built from the same data, differing only in the tag from
            // buildNotifyTag(true, false).
            val pausePlay = NotificationHelper.buildNotification(
                CTX.appContext,
                type2,
                notificationData,
                channelId = buildNotifyTag(true, false)
            )

            // 发送通知
            NotificationHelper.notifyRepeatedly(
                context = CTX.appContext,
                type = type2,
                first = notification!!,
                second = pausePlay,
                interval = InPushControl.interval()
            )
        }
        else {
            // Holding the heads-up display is requested only when ploy.headsUp and ploy.extra both
            // equal 1.
            BaseNotification.sendPush(
                SleepReportWeekPush(CTX.appContext),
                type = type2,
                source = type,
                notifyTag = buildNotifyTag(false, true),
                holdScreenHeadUp = ploy.headsUp == 1 && ploy.extra == 1
            )
        }
        // Runs on both sending paths, after the push has been handed off.
        scheduleNow(ploy.pushId)

        return true to true

    }

    override fun onClick(intent: Intent): Boolean {
        // The base handling runs first. The method then always returns true after the flavor's
        // platform setup.
        super.onClick(intent)
        // 执行flavor初始化
        CustomApp.flavor.initPlatform()
        return true
    }

}
