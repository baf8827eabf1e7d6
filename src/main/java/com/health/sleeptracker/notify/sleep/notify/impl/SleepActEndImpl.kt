/*
 * Decides whether to post the notification for the end of a sleep activity, and builds and sends
 * it when it should. execute first runs the shared checks from BaseImpl. It then stops if this
 * push id was already shown today or a reward check was already stamped this month. Otherwise it
 * reads the reward info from SleepActRepository and picks the title, text and layout from the rank
 * and VIP time. It saves the check time in SleepActRepository and through MMKVUtils, then posts
 * the notification on the main thread.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepActEndImpl(private val type: PushType) :
    BaseImpl(){
    /**
     * The result from the base onClick is ignored, and this method always reports the click as
     * handled.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        return true
    }

    override val type2: PushType get() =type

    override suspend fun execute(
        source: PushSource,
        eventTime: Long,
        pushConfig: Ploy
    ): Pair<Boolean, Boolean> {

        // 执行通用检查
        val (isValid, shouldShow) = executeCheck(source, eventTime, pushConfig)
        // Only an invalid result ends the call here, and the shouldShow value from executeCheck is
        // passed back unchanged.
        if (!isValid) {
            return isValid to shouldShow
        }

        val now= System.currentTimeMillis()
        val lastShowTimeMillis = getLastPushTime(pushConfig.pushId)

        // Both times are cut to the start of their day, so a push shown at 08:00 and a call at
        // 22:00 on the same day compare equal and nothing is shown.
        if (DateUtils.getStartOfDay(now) == DateUtils.getStartOfDay(lastShowTimeMillis)) {
            logDebugWithTag(type.name + " 今日推送过", "PushControl")
            return false to false
        }

        val lastPushCheckTime = SleepActRepository.lastRewardPushCheckTime
        // A zero stamp means no check has been recorded yet. Otherwise the two timestamps are
        // compared only through DateUtils.getMonth.
        if (lastPushCheckTime != 0L && DateUtils.getMonth(lastPushCheckTime) == DateUtils.getMonth(System.currentTimeMillis())) {
            logDebugWithTag(type.name + " 这个月的奖励已经推送过了", "PushControl")
            return false to false
        }
        val info =
            SleepActRepository.lastSleepActReward()
        // Empty reward info still stamps the check time, so later calls with the same getMonth
        // value stop at the monthly check above.
        if (info == null) {
            logDebugWithTag(type.name + " 上个月活动数据是空的", "PushControl")
            SleepActRepository.lastRewardPushCheckTime = System.currentTimeMillis()
            MMKVUtils.putLong(
                SleepActRepository.lastRewardPushCheckTime,
                "KEY_LAST_REWARD_PUSH_CHECK_TIME",
                false
            )
            return false to false
        }
        var title = ""
        var content = ""
        var notifyId = -1
        // A rank of zero or below counts as no rank. Each branch rejects the PushType meant for
        // the other outcome.
        if (info.rank <= 0) {
            if (type == PushType.SLEEP_ACT_END_RANK) {
                logDebugWithTag(type.name + " type不是SLEEP_ACT_END_NO_RANK", "PushControl")
                return false to false
            }
            title = CTX.appContext.getString(R.string.Notice_SleepAct_Congratulations, info.name)
            content = CTX.appContext.getString(R.string.Notice_SleepAct_NoRankNoReward)
            notifyId = R.layout.notification_sleep_act_no_rank
        } else {
            if (type == PushType.SLEEP_ACT_END_NO_RANK) {
                logDebugWithTag(type.name + " type不是SLEEP_ACT_END_RANK", "PushControl")
                return false to false
            }
            title = CTX.appContext.getString(R.string.Notice_SleepAct_Rewarded)
            // A positive vipTime selects the success text, filled with the rank and vipDays.
            // Otherwise the failed text is filled with the Mine string.
            content = if (info.vipTime > 0) {
                CTX.appContext.getString(
                    R.string.Notice_SleepAct_Rewarded_Success,
                    info.rank.toString(),
                    info.vipDays.toString()
                )
            } else {
                CTX.appContext.getString(
                    R.string.Notice_SleepAct_Rewarded_Failed,
                    CTX.appContext.getString(R.string.Mine)
                )
            }
            notifyId = R.layout.notification_sleep_act_rank
        }
        // The month is stamped once the content is chosen and before the notification is built or
        // posted.
        SleepActRepository.lastRewardPushCheckTime = System.currentTimeMillis()

        MMKVUtils.putLong(
            SleepActRepository.lastRewardPushCheckTime,
            "KEY_LAST_REWARD_PUSH_CHECK_TIME",
            false
        )

        // The notification is built and sent on the main dispatcher, and execute suspends until
        // that finishes.
        withContext(Dispatchers.Main) {
            val data = NotificationHelper.NotificationData(name = title, content = content, btnAction1 = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.Review), null), icon = com.health.sleeptracker.R.drawable.ic_sleep)
            val notification = NotificationHelper.buildNotification(
                application = CTX.appContext,
                type = type,
                data = data,
                channelId = buildNotifyTag(false, true)
            )
            notification.apply {
                // The built notification is stored on the base field before it is sent and before
                // scheduleNow runs for this push id.
                this@SleepActEndImpl.notification = this
                NotificationHelper.sendNotificationWithDefaults(CTX.appContext, type, this)
                scheduleNow(pushConfig.pushId)
            }
        }
        // The pair means the push was valid and was shown.
        return true to true
    }
}
