/*
 * Sends a one-off notification announcing the start of the current sleep activity and opens that
 * activity's screen when tapped. execute runs the shared checks in BaseImpl, skips if this pushId
 * was already sent today or if this activity id was already announced, then records the id before
 * building the notification on the main thread. The recorded id is kept in
 * SleepActRepository.lastPushSleepActId and persisted through MMKVUtils, so each activity is
 * announced at most once. onClick opens SleepActActivity from whichever activity is on top.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.ui.SleepActActivity
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepActStartImpl : BaseImpl() {
    override val type2: PushType get() {
        return PushType.SLEEP_ACT_START
    }

    /**
     * Returns the Pair from executeCheck unchanged when its first value is false; otherwise both
     * values are false on a skip and both are true once the notification step is reached.
     */
    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val check = executeCheck(source, time, ploy)
        if (!check.first) {
            return check
        }
        val finalNotify = System.currentTimeMillis()
        val dataTimeLong = getLastPushTime(ploy.pushId)
        // getLastPushTime is compared with the start of today, so a match means this pushId was
        // already sent since midnight.
        if (DateUtils.getStartOfDay(finalNotify) == dataTimeLong) {
            logDebugWithTag("${type2.name} 今日推送过", "PushControl")
            return Pair(false, false)
        }

        var finalCheck = false // 最终是否推送
        val sleepAct = SleepActRepository.getCurSleepAct()
        val curSleepActId = sleepAct?.sleepActInfo?.activityId
        // A null id covers a missing activity as well as missing info, so the !! below cannot fail
        // once this check passes.
        if (curSleepActId == null || SleepActRepository.lastPushSleepActId == curSleepActId) {
            logDebugWithTag("${type2.name} 已推送过这个活动的开始", "PushControl")
            return Pair(false, false)
        }
        finalCheck = true
        // The id is recorded before the notification is built, so the same activity is not retried
        // even if building or sending yields nothing.
        SleepActRepository.lastPushSleepActId = curSleepActId
        MMKVUtils.putLong(curSleepActId, "LAST_PUSH_SLEEP_ACT_ID", false)

        val sleepActInfo = sleepAct!!.sleepActInfo!!
        val title = sleepActInfo.name
        var content: String = ""
        // The content names the first reward's vipDays; with no rewards the body stays an empty
        // string.
        if (sleepActInfo.rewardInfoList.isNotEmpty()) {
            content = CTX.appContext.getString(
                R.string.act_push_content,
                sleepActInfo.rewardInfoList[0].vipDays.toString()
            )
        }
        withContext(Dispatchers.Main) {
            val btnAction = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.act_push_btn), null)
            val dataVO = NotificationHelper.NotificationData(
                title ?: "",
                null,
                content, btnAction, null, R.drawable.ic_placeholder
            )
            // buildNotification may return null, in which case nothing is sent, but scheduleNow
            // still runs and execute still reports success.
            notification = NotificationHelper.buildNotification(
                CTX.appContext,
                type2, dataVO, null, buildNotifyTag(false, true)
            )
            notification?.let {
                NotificationHelper.sendNotificationWithDefaults(
                    CTX.appContext,
                    type2,
                    it
                )
            }
            scheduleNow(ploy.pushId)
        }
        return Pair(true, finalCheck)
    }



    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        // With no top activity the tap opens nothing, yet it is still reported as handled; the
        // cast requires the top activity to be an AppCompatActivity.
        val topActivity = CtxActivityManger.getTopActivity()
        if (topActivity != null) {
            SleepActActivity.start(
                topActivity as AppCompatActivity, false, true,
                null, SleepActActivity.Source.PUSH
            )
        }
        return true
    }
}
