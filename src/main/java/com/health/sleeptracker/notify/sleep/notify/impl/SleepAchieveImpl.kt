/*
 * Announces a newly reached sleep achievement once its record is found. execute runs the base
 * checks first, maps the push type to an achievement type and fetches the first record not yet
 * pushed. It marks that record as pushed and resolves the achievement level that supplies the icon
 * and the text. Depending on the app flavor, the message is posted either directly through
 * NotificationHelper, with the record id in the extras, or through BaseNotification; onClick reads
 * that id back to open the achievement screen.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.achieve.activity.AchieveActivity
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.item.SleepAchievePush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepAchieveImpl(val pushType: PushType) : BaseImpl() {

    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // When the base result's first element is false, that result is passed through unchanged
        // and nothing below runs.
        val pair = super.execute(source, time, ploy)
        if (!pair.first) {
            return pair
        }
        var newLevel = false
        val pushType = when (pushType) {
            PushType.SLEEP_ACHIEVE_NORMAL -> {
                ReportAchieveEntity.Companion.AchieveType.Level.type
            }
            PushType.SLEEP_ACHIEVE_SLEEP_EARLY -> {
                ReportAchieveEntity.Companion.AchieveType.SleepEarly.type
            }
            else -> {
                ReportAchieveEntity.Companion.AchieveType.GetupEarly.type
            }
        }

        val dao = SQLDatabase.getInstance().achieveDao()
        val reportAchieveEntity = dao.queryUnShowPush(pushType)

        if (reportAchieveEntity == null) {
            logDebugWithTag("type>>>${this.pushType}>>>" + "reportAchieveEntity null", "PushControl")
            return Pair(false, newLevel)
        } else {
            // The record is flagged and saved before the level lookup, so it stays flagged even if
            // no level is found below.
            reportAchieveEntity.isShowPush = true
            SQLDatabase.getInstance().achieveDao().insertOrUpdate(reportAchieveEntity)
        }

        // The end time is multiplied by 1000, so 1700000000 becomes 1700000000000. This treats the
        // stored value as seconds and passes milliseconds.
        val aLevel = ReportAchieveEntity.getALevelByDay(
            reportAchieveEntity.achieveValue,
            pushType,
            reportAchieveEntity.endTime * 1000
        )
        if (aLevel == null) {
            logDebugWithTag("type>>>${this.pushType}>>>" + "aLevel null", "PushControl")
            return Pair(false, newLevel)
        }

        withContext(Dispatchers.Main) {
            val icon = aLevel.reachIcon
            // Level achievements get a title built from the end time, and other types use the
            // level's string resource. Either one is then placed into the achieve_notify_msg
            // format.
            var msg: String =
                if (pushType == ReportAchieveEntity.Companion.AchieveType.Level.type) {
                    aLevel.convLeveTitle(reportAchieveEntity.endTime * 1000)
                } else getStringRes(aLevel.title)
            msg = CTX.appContext.getString(R.string.achieve_notify_msg, msg)

            if (CustomApp.flavor.shouldShowPush(this@SleepAchieveImpl.pushType)) {
                val dataBundle = Bundle()
                // The record id is stored as a string under KEY_PUSH_CONTENT, and onClick reads it
                // back from the tapped intent.
                dataBundle.putString("KEY_PUSH_CONTENT", reportAchieveEntity.id.toString())

                val btnAction = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.notify_action_ok), null)
                val notificationData = NotificationHelper.NotificationData(
                    CTX.appContext.getString(R.string.achieve_notify_title),
                    CTX.appContext.getString(R.string.achieve_notify_title),
                    msg, btnAction, null, icon
                )
                notification =
                    NotificationHelper.buildNotification(CTX.appContext, this@SleepAchieveImpl.pushType, notificationData, extras = dataBundle,
                        channelId = buildNotifyTag(false, true))
                NotificationHelper.sendNotificationWithDefaults(CTX.appContext, this@SleepAchieveImpl.pushType, notification!!)
            } else {
                BaseNotification.send(
                    SleepAchievePush(CTX.appContext, reportAchieveEntity.id, icon, msg), this@SleepAchieveImpl.pushType,
                    source, buildNotifyTag(false, true)
                )
            }
        }
        scheduleNow(ploy.pushId)
        return Pair(true, true)
    }

    override val type2: PushType get() = pushType

    override fun isGoingToBed() = true

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        // The id is null when the intent lacks the extra, and that null is passed on to
        // AchieveActivity as is. A string such as "12" becomes 12.
        val id = intent.getStringExtra("KEY_PUSH_CONTENT")

        try {
            CtxActivityManger.getTopActivity()?.let {
                AchieveActivity.start(it, "PUSH", id?.toInt())
            }
        } catch (e: Exception) {
            // a malformed achievement id is ignored
        }
        return true
    }

}
