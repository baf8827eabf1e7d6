/*
 * Decides whether to post the nightly mood-recording reminder and, when it is tapped, opens the
 * mood recording screen. execute runs the base class checks first. It then gates on the reminder
 * switch stored in MMKV, a once-per-day check against the last push time, a 30-minute window after
 * the configured reminder time, and the enabled weekdays. Only when every gate passes does it
 * switch to the main thread, post the notification and record today's reminder time for the push
 * id.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.RecordMoodReminderPush
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodActivity
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordTagAndContentActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description: 夜间记录心情
 *
 */
class RecordMoodNightImpl : BaseImpl() {

    override fun getLogTag() = "InPushControl"

    override fun isGoingToBed() = true

    override val type2 = PushType.RECORD_MOOD_NIGHT
    /**
     * Runs the base handling, then opens the mood screen over the current top activity, marked as
     * coming from a push; it returns true even when there is no top activity.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        CtxActivityManger.getTopActivity()?.let {
            RecordMoodActivity.start(
                it,
                agentFrom = RecordTagAndContentActivity.AgentFromType.Push
            )
        }
        return true
    }

    override suspend fun execute(
        source: PushSource,
        time: Long,
        ploy: Ploy,
    ): Pair<Boolean, Boolean> {
        val result = super.execute(source, time, ploy)
        // A false first value from the base checks is passed back unchanged, so none of the
        // reminder gates below run.
        if (!result.first) {
            return result
        }

        val sleepMoodReminderNight =
            MMKVUtils.getBooleanOrDefault("key_record_mood_reminder_night_on")
        if (!sleepMoodReminderNight) {
            return false to false
        }
        val now = System.currentTimeMillis()
        val could = TimeUnit.MINUTES.toMillis(30)
        val pushTime = getLastPushTime(ploy.pushId)

        // Only the hour and minute of the stored reminder time are used; together with now they
        // give parse, the reminder moment every later check compares against.
        val nightMoodReminderTime = CacheControl.getNightMoodReminderTime()

        val minute = DateUtils.getMinute(nightMoodReminderTime)
        val hourOfDay = DateUtils.getHourOfDay(Date(nightMoodReminderTime))
        val parse = DateUtils.toTimeMillis(
            now,
            hourOfDay,
            minute, true, 0
        )

        // The stored last push time is parse itself, so a second run on the same day computes the
        // same value and stops here.
        if (parse == pushTime) {
            PushControl.logDebugWithTag("${type2.name} 今日推送过")
            return false to false
        }

        // With a 21:00 reminder, a run at 21:20 is 20 minutes late and passes, while a run at
        // 21:31 is 31 minutes late, exceeds could and is skipped.
        if (System.currentTimeMillis() - parse > could) {
            PushControl.logDebugWithTag("${type2.name} 超过30分钟了，不在推送")
            return false to false
        }
        val s = System.currentTimeMillis() - parse
        // A negative difference means the reminder time is still ahead; nothing is recorded, so a
        // later run can still post.
        if (s < 0) {
            PushControl.logDebugWithTag("${type2.name} 还未到时间")
            return false to false
        }

        val sleepMoodReminderNightWeek = CacheControl.moodReminderNightWeek

        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // An empty weekday selection allows every day; otherwise Calendar.DAY_OF_WEEK, 1 for
        // Sunday through 7 for Saturday, must appear in it.
        if (sleepMoodReminderNightWeek.isNotEmpty() && sleepMoodReminderNightWeek.indexOf(dayOfWeek) == -1) {
            PushControl.logDebugWithTag("${type2.name} 没开启今天")
            return false to false
        }
        // The flavor chooses between NotificationHelper, which also keeps the built notification
        // in the inherited notification field, and RecordMoodReminderPush; both use the same
        // channel tag.
        withContext(Dispatchers.Main) {
            val shouldShowPush = CustomApp.flavor.shouldShowPush(type2)
            if (shouldShowPush) {
                val appContext = CTX.appContext
                val text = appContext.getString(R.string.Continue)
                val text2 = appContext.getString(R.string.record_mood_reminder_night_title)
                val text3 = appContext.getString(R.string.record_mood_reminder_night_content)
                val buttonAction: NotificationHelper.BtnAction = NotificationHelper.BtnAction(text, null)
                val notificationData = NotificationHelper.NotificationData(
                    text2,
                    content = text3,
                    btnAction1 = buttonAction,
                    icon = 2131298259
                )

                val createNotification = NotificationHelper.buildNotification(
                    appContext,
                    type2,
                    notificationData,
                    channelId = buildNotifyTag(false, true)
                )
                notification = createNotification
                NotificationHelper.sendNotificationWithDefaults(appContext, type2, createNotification)
            } else {
                val recordMoodReminderPush =
                    RecordMoodReminderPush(CTX.appContext)
                val buildNotifyTag = buildNotifyTag(false, true)
                recordMoodReminderPush.sendNotification(type2, source, buildNotifyTag)
            }
            // record the scheduled reminder time of today as the last push time
            schedule(ploy.pushId, parse)
        }
        return true to true
    }
}
