/*
 * Sends the morning mood-recording reminder once its configured time is reached, and opens the
 * mood recording screen from the reminder. execute gates the send in sequence: executeCheck, the
 * stored morning switch, the last push time for this pushId, a 30-minute window and the selected
 * weekdays. Once all pass, it shows a notification or a RecordMoodReminderPush on the main thread,
 * depending on the flavor, and calls schedule with that slot time.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.RecordMoodReminderPush
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RecordMoodMorningImpl : BaseImpl() {

    private val pushTag = "InPushControl"

    /**
     * Always reports the click as handled. RecordMoodActivity opens only when a top activity
     * exists, and it is tagged as started from a push.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        CtxActivityManger.getTopActivity()
        val topActivity = CtxActivityManger.getTopActivity() ?: return true
        topActivity.let {
            RecordMoodActivity.start(it, agentFrom = RecordTagAndContentActivity.AgentFromType.Push)
        }
        return true
    }

    override suspend fun execute(from: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // A failed base check ends execute and keeps that check's own result.
        val checkRs = executeCheck(from, time, ploy)
        if (!checkRs.first) {
            return checkRs
        }

        // If the morning switch was never stored, the default is false and nothing is sent.
        if (!MMKVUtils.getBooleanOrDefault(
                "key_record_mood_reminder_morning_on",
                false
            )
        ) {
            return Pair(false, false)
        }

        val currentTime = System.currentTimeMillis()
        // 推送的有效时间段 半个小时
        val pushAvaliableTime = TimeUnit.MINUTES.toMillis(30)
        val prevPushTime = getLastPushTime(ploy.pushId)
        val flatTime = CacheControl.getMorningMoodReminderTime()
        val minute = DateUtils.getMinute(flatTime)
        val hourOfDay = DateUtils.getHourOfDay(Date(flatTime))
        // The slot time combines the current time with only the hour and minute read from the
        // stored morning time.
        val millisPushTime = DateUtils.toTimeMillis(currentTime, hourOfDay, minute, true, 0)
        // A match with getLastPushTime for the same pushId counts as already sent, and the
        // reminder is not sent again.
        if (millisPushTime == prevPushTime) {
            logDebugWithTag("${PushType.RECORD_MOOD_MORNING.name} 今日推送过", "PushControl")
            return Pair(false, false)
        }
        val pastTime = System.currentTimeMillis() - millisPushTime
        // Valid range is 0 to 30 minutes after the slot. With an 08:00 slot, 08:10 gives 10
        // minutes and proceeds, 08:40 gives 40 minutes and is dropped, and 07:50 is negative and
        // returns early.
        if (pastTime > pushAvaliableTime) {
            logDebugWithTag("${PushType.RECORD_MOOD_MORNING.name} 超过30分钟了，不在推送", "PushControl")
            return Pair(false, false)
        } else if (System.currentTimeMillis() - millisPushTime < 0) {
            logDebugWithTag("${PushType.RECORD_MOOD_MORNING.name} 还未到时间", "PushControl")
            return Pair(false, false)
        }

        val list = CacheControl.moodReminderMorningWeek
        val target = Calendar.getInstance()
        val dayOfWeek = target.get(Calendar.DAY_OF_WEEK)
        // When weekdays are selected, today's Calendar.DAY_OF_WEEK value (Sunday 1 through
        // Saturday 7) must be among them. A Monday (2) with the list [1, 7] is skipped.
        if (list.isNotEmpty() && !list.contains(dayOfWeek)) {
            logDebugWithTag("${PushType.RECORD_MOOD_MORNING.name} 没开启今天", "PushControl")
            return Pair(false, false)
        }

        withContext(Dispatchers.Main) {
            if (CustomApp.instance.flavor.shouldShowPush(type = PushType.RECORD_MOOD_MORNING)) {
                val btn = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.record), null)
                val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.how_do_you_feel_about_the_day), content = CTX.appContext.getString(R.string.have_to_record_an_emotionality_every_day), btnAction1 = btn, icon = R.mipmap.ic_notification)
                // The built notification is kept in the inherited notification property before
                // being sent with the default settings.
                notification = NotificationHelper.buildNotification(
                    CTX.appContext, PushType.RECORD_MOOD_MORNING, notificationData, channelId = buildNotifyTag(false, true))
                NotificationHelper.sendNotificationWithDefaults(
                    CTX.appContext,
                    PushType.RECORD_MOOD_MORNING,
                    notification!!
                )
            } else {
                RecordMoodReminderPush(CTX.appContext)
                    .show(
                        PushType.RECORD_MOOD_MORNING, from, buildNotifyTag(false, true), null
                    )
            }

            // schedule runs after either delivery path and receives the slot time, not the time of
            // sending.
            schedule(ploy.pushId, millisPushTime)
        }

        return Pair(true, true)
    }

    override fun getLogTag(): String {
        return pushTag
    }

    override val type2: PushType get() {
        return PushType.RECORD_MOOD_MORNING
    }

    override fun isGoingToBed(): Boolean {
        return true
    }
}
