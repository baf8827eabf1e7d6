/*
 * Posts the monthly sleep report reminder, only on the first day of the month. execute runs the
 * base checks, then the day-of-month test, then compares the formatted date of this ploy's last
 * push with today. Any failed step returns (false, false). When the reminder is shown, today's
 * date is stored in MMKV and scheduleNow is called. onClick only tells the flavor that the app
 * came to the foreground.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SleepReportMonthPush
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.util.Calendar
import java.util.Date

class SleepReportMonthImpl : BaseImpl() {
    /**
     * Always false for this push type.
     */
    override fun isGoingToBed(): Boolean {
            return false
        }

    override val type2: PushType
        get() {
            return PushType.SLEEP_REPORT_MONTH;
        }

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)

        CustomApp.flavor.onAppForeground()

        return true
    }

    override suspend fun execute(type: PushSource, requestId: Long, ploy: Ploy): Pair<Boolean, Boolean> {

        // the base checks decide whether this push may be shown at all
        val result = super.execute(type, requestId, ploy)
        if (!(result.first as Boolean)) {
            return result
        }

        val now = System.currentTimeMillis();

        // the monthly report is only pushed on the first day of the month
        val calendar = Calendar.getInstance()
        calendar.time = Date(now)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.getInstance uses the device's default time zone. On the 15th, day is 15 and the
        // push is refused; only day 1 passes.
        if (day != 1) {
            return Pair(false, false)
        }

        val lastDay = DateUtils.formatWithPattern(getLastPushTime(ploy.pushId), "yyyy-MM-dd")
        val dateTimeFormat = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd")
        // Both times are formatted as yyyy-MM-dd, so a second run later on the same day is
        // refused. A run on the next month's first day gets a different string and passes.
        if (lastDay == dateTimeFormat) {
            return Pair(false, false)
        }

        // On the flavor's other path, SleepReportMonthPush is shown as a strong reminder only when
        // ploy.headsUp and ploy.extra both equal 1.
        if (CustomApp.flavor.shouldShowPush(type2)) {
            val btn = NotificationHelper.BtnAction(CTX.appContext.getString(2130774323), null)

            val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(2130774061), content = CTX.appContext.getString(2130774095), btnAction1 = btn, icon = R.drawable.ic_let_notify_icon2)

            // The first notification uses buildNotifyTag(false, true), is stored in the field and
            // shown at once. The second swaps the flags and serves as the repeat.
            notification = NotificationHelper.buildNotification(
                CTX.appContext,
                type2,
                notificationData,
                channelId = buildNotifyTag(false, true))
            showNotification(true, false)
            val notification2 = NotificationHelper.buildNotification(
                CTX.appContext,
                type2,
                notificationData,
                channelId = buildNotifyTag(true, false))
            // notification!! relies on the assignment just above. Both notifications are handed
            // over, spaced by InPushControl.repeatInterval.
            NotificationHelper.notifyRepeatedly(
                CTX.appContext,
                type2,
                first = notification!!,
                second = notification2,
                interval = InPushControl.repeatInterval
            )
        } else
            SleepReportMonthPush(CTX.appContext)
                .show(
                    type2,
                    type,
                    buildNotifyTag(false, true),
                    strongRemind = ploy.headsUp == 1 && ploy.extra == 1,
                )

        // Today's yyyy-MM-dd string is saved only after a show on either path.
        MMKVUtils.putString("SleepReportMonthImpl_Show_Date", dateTimeFormat, true)
        scheduleNow(ploy.pushId);

        return Pair(true, true)
    }

}
