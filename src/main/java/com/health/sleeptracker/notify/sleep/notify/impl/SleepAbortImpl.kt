/*
 * Posts the sleep-abort alert for a configured push type and opens the abort tutorial when it is
 * tapped. execute first decides whether a repeating push may show now, at normal or low priority.
 * It then picks, on the main thread, one of four delivery routes: repeated alerts, low-priority
 * display, a single full-screen notification when the device is locked, or a BaseNotification send
 * when it is unlocked. Every route that posts ends with scheduleNow for the ploy's push id, and
 * the result pair's first element is false only when a repeating push is held back.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.item.SleepAbortPush
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.sleep.alarm.SleepAbortPushActivity
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity
import com.health.sleeptracker.utils.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepAbortImpl(val pushType: PushType, val repeat: Boolean) : BaseImpl() {
    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // The returned tag becomes the channel id for the notifications below. SLEEP_ABORT1 passes
        // (true, false) and every other abort type passes (false, true). This call runs before the
        // repeat check, so it happens even when execute returns early.
        val tag = showNotification(pushType == PushType.SLEEP_ABORT1, pushType != PushType.SLEEP_ABORT1)
        var isLowPriority = false
        var shouldShow = false
        // Only repeating pushes are gated here. canShow takes precedence, and the supplementary
        // window is checked only when canShow fails, which downgrades the push to low priority. A
        // non-repeating push skips both checks and always goes on at normal priority.
        if (canShow(ploy) && repeat) {
            shouldShow = true
        } else if (isInSuppleWindow(ploy) && repeat) {
            isLowPriority = true
            shouldShow = true
        }
        if (repeat && !shouldShow) {
            return Pair(false, false)
        }
        withContext(Dispatchers.Main) {
            val continuousPushBean = FirebaseHelper.getContinuousPush(pushType)
            if (DeviceUtils.isDeviceLocked(CTX.appContext) || isLowPriority) {
                val firstB = NotificationHelper.BtnAction(CTX.appContext.getString(R.string.notify_action_ok), null)
                val data = NotificationHelper.NotificationData(
                    CTX.appContext.getString(R.string.abort_error_title_lock_scr),
                    null,
                    CTX.appContext.getString(R.string.abort_error_description3),
                    firstB,
                    null,
                    R.mipmap.icon_small_notify2,
                    fullScreenActivity = SleepAbortPushActivity::class.java)

                notification =
                    NotificationHelper.buildNotification(CTX.appContext, pushType, data, channelId = tag)
                // Repeated delivery needs both a remote continuous-push config and normal
                // priority. It builds a second notification on the tag from buildNotifyTag(true,
                // false) and hands the count and interval from that config to notifyRepeatedly.
                if (continuousPushBean != null && !isLowPriority) {
                    showNotification(true, false)
                    val t = buildNotifyTag(true, false)
                    val tempNotification = NotificationHelper.buildNotification(CTX.appContext, pushType, data, channelId = t)
                    NotificationHelper.notifyRepeatedly(
                        CTX.appContext,
                        pushType,
                        notification!!,
                        tempNotification,
                        SleepAbortPushActivity::class.java, false,
                        continuousPushBean.count,
                        continuousPushBean.interval
                    )
                } else if (isLowPriority) {
                    showLowPriority(ploy, data)
                } else {
                    NotificationHelper.sendNotificationWithDefaults(
                        CTX.appContext, pushType,
                        notification!!, SleepAbortPushActivity::class.java
                    )
                }
            } else {
                // The second tag stays null unless a continuous-push config exists, and without
                // one the count and interval fall back to 1.
                var t: String? = null
                if (continuousPushBean != null) {
                    showNotification(true, false)
                    t = buildNotifyTag(true, false)
                }
                val push = SleepAbortPush(CTX.appContext)
                BaseNotification.send(push = push, pushType = pushType, source = source,
                    notifyTag = tag, notifyTag2 = t,
                    count = continuousPushBean?.count ?: 1,
                    interval = continuousPushBean?.interval ?: 1,
                    onGot = {
                        scheduleNow(ploy.pushId)
                    }
                )
            }
        }
        scheduleNow(ploy.pushId)
        return Pair(true, false)
    }
    override val type2: PushType get() = pushType

    override fun isGoingToBed() = true

    /**
     * Returns true whether or not a top activity was found to launch the tutorial from.
     */
    override fun onClick(intent: Intent): Boolean {
        CtxActivityManger.getTopActivity()?.let {
            SleepTutorialAbortActivity.start(it, "Push")
        }
        return true
    }
}
