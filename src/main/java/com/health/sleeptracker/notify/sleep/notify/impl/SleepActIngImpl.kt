/*
 * Decides whether to post a once-a-day notification about a sleep activity that is in progress,
 * builds and sends it if so, and opens the sleep activity page when it is tapped. `execute` first
 * runs the base checks. It then applies two daily limits: one against this push's own last send
 * and one against the last `SLEEP_ACT_START` send. Next it matches `pushType` to whether the user
 * has entered the activity page, then loads the current activity and its rank list to pick the
 * title, content and icon. Every skip or failure returns `false to false`, and only a completed
 * send returns `true to true`.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.ui.SleepActActivity
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 睡眠活动进行中的推送
 */
class SleepActIngImpl(val pushType: PushType) : BaseImpl() {


    /**
     * 点击通知 :跳转到睡眠活动页面
     */
    override fun onClick(intent: Intent): Boolean {
        // The base click handling runs before the page is opened. If no activity is on top,
        // nothing is opened.
        super.onClick(intent)
        val topActivity = CtxActivityManger.getTopActivity()
        if (topActivity != null) {
            topActivity as AppCompatActivity
            SleepActActivity.start(
                fragmentActivity = topActivity,
                isEnter = false,
                isPro = true,
                source = SleepActActivity.Source.PUSH
            )
        }
        // True is returned whether or not a page was actually started.
        return true


    }


    override suspend fun execute(
        source: PushSource,
        timeMillis: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {
        // A failed base check is returned unchanged, so its second value is passed through rather
        // than forced to false.
        val executeCheck = executeCheck(source, timeMillis, ploy)
        //基础信息不满足
        if (!executeCheck.first) {
            return executeCheck
        }
        try {
            val currentTimeMillis = System.currentTimeMillis()

            // 每天最多推送一次
            val lastPushStartOfDay = getLastPushTime(ploy.pushId)
            // Both sides of each daily comparison are reduced to the start of their day, so any
            // two sends on the same calendar day match.
            val currentPushStartOfDay = DateUtils.getStartOfDay(currentTimeMillis)

            // 获取PushType.SLEEP_ACT_START的上次推送时间
            val sleepActStartPloy = InPushControl.getPloy(PushType.SLEEP_ACT_START)
            // If no `SLEEP_ACT_START` ploy exists, the cross-type daily check is skipped and only
            // this push's own limit applies.
            val sleepActStartPushId = sleepActStartPloy?.pushId
            if (sleepActStartPushId != null) {
                val sleepActStartLastPushTime =
                    getLastPushTime(sleepActStartPushId)
                val sleepActStartLastPushStartOfDay =
                    DateUtils.getStartOfDay(sleepActStartLastPushTime)
                // 如果当前推送和PushType.SLEEP_ACT_START的推送在同一天，则不进行推送
                if (currentPushStartOfDay == sleepActStartLastPushStartOfDay) {
                    PushControl.logDebugWithTag(
                        "${pushType.name} 今日推送过睡眠活动开始，忽略此推送",
                        "PushControl"
                    )
                    return false to false
                }
            }


            // 如果当前推送和上一次推送在同一天，则不进行推送
            if (currentPushStartOfDay == DateUtils.getStartOfDay(lastPushStartOfDay)) {
                // Despite its name, `lastPushStartOfDay` holds the raw last push time, so the
                // condition above normalizes it with `getStartOfDay` before comparing.
                PushControl.logDebugWithTag(
                    "${pushType.name} 今日推送过",
                    "PushControl"
                )
                return false to false
            }


            /**
             * 没有进入过活动页面: 注册天数差小于2时不推送, 否则只推送SLEEP_ACT_ING_ENTER类型
             * 进入过活动页面: 只推送SLEEP_ACT_ING_PRO类型
             */
            val nowStr = DateUtils.formatWithPattern(currentTimeMillis, "yyyy-MM-dd")
            // Both times are formatted as day strings, so `daysBetween` counts calendar days. A
            // user who has not entered the page and is 1 day after first start is skipped; at 2
            // days they continue.
            val registerStr =
                DateUtils.formatWithPattern(CacheControl.firstStartAppTime, "yyyy-MM-dd")
            val sleepAreRepository = SleepActRepository.instance
            val hasEnteredSleepAct = SleepActRepository.hasEnteredSleepAct
            if (!hasEnteredSleepAct && DateUtils.daysBetween(registerStr, nowStr) < 2) {
                PushControl.logDebugWithTag(
                    "${pushType.name} 用户没有进入过睡眠活动页面或者注册小于三天",
                    "PushControl"
                )
                return false to false
            }
            // Together with the next check, this means a user who never entered the page can only
            // get `SLEEP_ACT_ING_ENTER`, and one who did can only get `SLEEP_ACT_ING_PRO`. At most
            // one of the two instances sends for a given user.
            if (!hasEnteredSleepAct && pushType != PushType.SLEEP_ACT_ING_ENTER) {
                PushControl.logDebugWithTag(
                    "${pushType.name} 注册已经大于等于三天，用户没有进入过睡眠活动页面，但Type不是SLEEP_ACT_ING_ENTER",
                    "PushControl"
                )
                return false to false
            }
            if (hasEnteredSleepAct && pushType != PushType.SLEEP_ACT_ING_PRO) {
                PushControl.logDebugWithTag(
                    "${pushType.name} 用户进入过睡眠活动页面，但Type不是SLEEP_ACT_ING_PRO",
                    "PushControl"
                )
                return false to false
            }


            //当前没有活动时不推送
            val curSleepAct = sleepAreRepository.getCurSleepAct()
            // A missing current activity and an activity without info are both treated as "no
            // activity".
            val sleepActInfo = curSleepAct?.sleepActInfo
            if (sleepActInfo == null) {
                PushControl.logDebugWithTag(
                    "${pushType.name} 当前没有活动",
                    "PushControl"
                )
                return false to false
            }


            // This request suspends. Any non-cancellation exception it throws is caught below and
            // ends as "not pushed".
            val rankList =
                sleepAreRepository.requestRankList(sleepActInfo.activityId)
            val selfRankInfo = rankList?.userActInfo
            val actRankList = rankList?.rankList
            // `isNullOrEmpty` smart-casts `actRankList` to non-null, so the `first()` below cannot
            // hit an empty list.
            if (selfRankInfo == null || actRankList.isNullOrEmpty()) {
                PushControl.logDebugWithTag(
                    "${pushType.name} 用户排行信息或者活动榜单是空的",
                    "PushControl"
                )
                return false to false
            }
            // The first entry of the list is used as the leader to compare against.
            val firstRankInfo = actRankList.first()
            val notificationContent: String
            val notificationTitle: String
            val defaultIcon: Int
            // A rank of zero or less means the user has no place on the board.
            if (selfRankInfo.rank <= 0) {
                //未进入排行榜
                notificationTitle = CTX.INSTANCE.appContext.getString(
                    R.string.sleep_notification_title_not_entered_rank,
                    sleepActInfo.name
                )
                // If the user ties the leader on clock days, the gap is shown in sleep score, for
                // example 90 − 75 gives "15". Otherwise the gap is shown in days, for example 10 −
                // 7 gives "3".
                if (selfRankInfo.clockDays == firstRankInfo.clockDays) {
                    defaultIcon = R.drawable.icon_sleep_act_notification_not_enter
                    notificationContent =
                        "${
                            CTX.INSTANCE.appContext.getString(
                                R.string.sleep_notification_content_difference,
                                (firstRankInfo.sleepScore - selfRankInfo.sleepScore).toString()
                            )
                        }"
                } else {
                    notificationContent =
                        CTX.INSTANCE.appContext.getString(
                            R.string.sleep_notification_content_equal_days,
                            (firstRankInfo.clockDays - selfRankInfo.clockDays).toString()
                        )
                    defaultIcon = R.drawable.icon_sleep_act_notification_not_enter
                }
            } else {
                //排行榜有自己的名次
                notificationTitle = CTX.INSTANCE.appContext.getString(
                    R.string.sleep_notification_title_not_entered_rank,
                    sleepActInfo.name
                )
                // A ranked user is shown their own rank number, with the "enter" icon.
                notificationContent = CTX.INSTANCE.appContext.getString(
                    R.string.sleep_notification_content_rank, selfRankInfo.rank.toString(),
                )
                defaultIcon = R.drawable.icon_sleep_act_notification_enter
            }

            // 在主线程中构建并发送通知
            withContext(Dispatchers.Main) {

                // The built notification is stored in the inherited `notification` field, and the
                // channel comes from `buildNotifyTag(false, true)`.
                notification =
                    NotificationHelper.buildNotification(
                        CTX.INSTANCE.appContext,
                        pushType,
                        NotificationHelper.NotificationData(name = notificationTitle, content = notificationContent, btnAction1 = NotificationHelper.BtnAction(CTX.INSTANCE.appContext.getString(R.string.look), null), icon = defaultIcon),
                        channelId = buildNotifyTag(false, true)
                    )
                // The `!!` reads the value assigned just above on the same thread, so it is
                // non-null here.
                NotificationHelper.sendNotificationWithDefaults(
                    CTX.INSTANCE.appContext,
                    type = pushType,
                    notification = notification!!
                )
                // This runs only after the send call, inside the main-thread block, with the same
                // `pushId` whose last time was read at the start.
                scheduleNow(
                    pushId = ploy.pushId
                )
            }

        } catch (e: java.lang.Exception) {
            // Cancellation propagates; any other failure in the lookups, the rank request or the
            // send is logged and ends as "not pushed".
            if (e is CancellationException) throw e
            // The exception message is logged with the push type name before returning "not
            // pushed".
            PushControl.logDebugWithTag(
                "${pushType.name} 推送异常: ${e.message}",
                "PushControl"
            )
            return false to false
        }
        // Reached only when the notification was built, sent and scheduled without an exception.
        return true to true
    }

    /**
     * Reports the type passed to the constructor, which lets one class serve both in-progress push
     * types.
     */
    override val type2: PushType get() {
        return pushType
    }

}
