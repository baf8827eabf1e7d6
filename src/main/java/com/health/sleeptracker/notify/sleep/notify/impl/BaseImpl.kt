/*
 * BaseImpl decides whether a configured push may be shown now, and keeps per-type bookkeeping in
 * MMKV under keys built from type2. executeCheck runs its gates in a fixed order: VIP, foreground,
 * notification permission, first day, screen state, time window, same-type gap, cross-type gap and
 * act gap. The first failure returns (show, removable-from-queue). On success it makes sure the
 * channel exists. schedule writes the push time and lock state that getLastPushTime, canShow and
 * isInSuppleWindow read later. Subclasses override type2, checkReady, canPush and getLogTag to
 * change which keys and gates apply.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.Gravity

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DeviceUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.health.sleeptracker.utils.MMKVUtils

import java.util.concurrent.TimeUnit
import kotlin.math.max

open class BaseImpl : IPush  {

    /**
     * This holds the last notification built by showLowPriority, which that method then sends.
     */
    var notification: Notification? = null

    /**
     * 返回值 first：是否可以推送，second：是否可从队列移除
     */
    open suspend fun execute(
        source: PushSource, waitTime: Long, ploy: Ploy
    ): Pair<Boolean, Boolean> = executeCheck(source, waitTime, ploy)

    /**
     * The shared checks behind [execute]; subclasses call it before their own work.
     */
    suspend fun executeCheck(
        source: PushSource, waitTime: Long, ploy: Ploy
    ): Pair<Boolean, Boolean> {

        val now = System.currentTimeMillis()
        // A VIP user returns (false, true), so the item can leave the queue; only a ploy with
        // ignoreVip set still reaches VIP users.
        if (!ploy.ignoreVip) {
            if (UserControl.isVip()) {
                logDebugWithTag("VIP 用户不在推送 ${type2.name}", getLogTag())
                return Pair(false, true)
            }
        }

        // 1. 前台检测
        if (!checkReady()) {
            // When checkReady is false, a foreground app postpones the push but keeps it queued.
            if (CtxActivityManger.isAppInForeground(false)) {
                logDebugWithTag("在前台不显示通知 ${type2.name}", getLogTag())
                return Pair(false, false)
            }
        }

        // 通知权限检测：总开关关闭或同名渠道被关闭
        val appContext = CTX.appContext
        val channelName = type2.name
        val notificationManager = NotificationManagerCompat.from(appContext)
        // Notifications count as open only if the global switch is on and no channel whose name
        // equals type2.name has IMPORTANCE_NONE.
        val isNotificationOpen = notificationManager.areNotificationsEnabled() &&
                notificationManager.notificationChannels.none {
                    it.importance == NotificationManagerCompat.IMPORTANCE_NONE && it.name == channelName
                }
        if (!isNotificationOpen) {
            // Blocked notifications still pass this gate when checkReady is true and the app is in
            // the foreground.
            if (!(checkReady() && CtxActivityManger.isAppInForeground(false))) {
                logDebugWithTag("没有开启推送权限 ${type2.name}", getLogTag())
                return Pair(false, false)
            }
        }

        // 2. 首日不做推送
        if (ploy.firstDayRule == 0) {
            // With firstDayRule 0, nothing is pushed on the same calendar day as firstInstallTime.
            val app = CTX.app as CustomApp
            val firstInstallTime = app.firstInstallTime
            if (DateUtils.isSameDay(now, firstInstallTime)) {
                logDebugWithTag("首日不做推送 ${type2.name}", getLogTag())
                return Pair(false, false)
            }
        }

        // 3. 屏幕状态检测
        if (!when (ploy.source) {
                PushSource.ALL -> true
                PushSource.StatusLock -> DeviceUtils.isScreenLocked(CTX.appContext)
                PushSource.StatusLight -> (CTX.appContext.getSystemService(
                    Context.POWER_SERVICE
                ) as PowerManager).isScreenOn && !DeviceUtils.isScreenLocked(CTX.appContext)

                PushSource.ActionScreenOn -> source == PushSource.ActionScreenOn
                PushSource.ActionUnlock -> source == PushSource.ActionUnlock
                else -> false
            }) {
            logDebugWithTag("屏幕状态不符合 ${type2.name}", getLogTag())
            return Pair(false, false)
        }


        // 4. 时间范围检测
        var timeRangeEndMilli = 0L

        if (!isGoingToBed()) {
            val start = ploy.timeRangeStart
            val end = ploy.timeRangeEnd
            // The window is parsed as "HH:mm" on today's date, and now must lie in [start, end).
            // For example, "21:00" to "23:30" accepts 22:15 but rejects 23:30.
            if (start != "0") {
                val startHMS = start.split(":")
                val endHMS = end.split(":")
                val startMilli = DateUtils.toTimeMillis(
                    now,
                    startHMS[0].toInt(), startHMS[1].toInt(), true, 0
                )
                timeRangeEndMilli = DateUtils.toTimeMillis(
                    now,
                    endHMS[0].toInt(), endHMS[1].toInt(), true, 0
                )
                if (now in startMilli until timeRangeEndMilli) {
                } else {
                    logDebugWithTag("不在推送时间范围 ${type2.name}", getLogTag())
                    return Pair(false, false)
                }
            }
        }


        // 5. 同类间隔
        val lastPushTime = getLastPushTime(ploy.pushId)
        // The time elapsed since this id's last push is clamped at 0, so a stored time in the
        // future counts as no time passed.
        val lastPushTimeThis = max(now.minus(lastPushTime), 0L)
        val quot1 = ploy.sameTypeInterval
        var lastPushTimeThis1 = TimeUnit.MINUTES.toMillis(quot1.toLong())

        // With sameTypeInterval 30 and a last push 10 minutes ago, 1,800,000 is greater than
        // 600,000, so the push is blocked. If now plus 30 minutes lies past the window end, the
        // result is (false, true), because the gap cannot end inside today's window.
        if (lastPushTimeThis1 > lastPushTimeThis) {
            logDebugWithTag("同类拒上次显示 ${type2.name} 不足${quot1} 分钟", getLogTag())
            if ((now + lastPushTimeThis1) > timeRangeEndMilli) {
                logDebugWithTag("同类间隔时间已经超过 配置的显示范围，可从队列移除", getLogTag())
                return Pair(false, true)
            }
            return Pair(false, false)
        }

        // 6. 跨类间隔
        var lastWaitPushTimeThis = max(now - waitTime, 0L)

        var lastWaitPushTimeMilli = TimeUnit.MINUTES.toMillis(ploy.crossTypeInterval.toLong())

        // The cross-type gap only blocks when canPush is true. With crossTypeInterval 5 and
        // waitTime 2 minutes ago, the log reports "还差3.0分钟".
        if (lastWaitPushTimeThis < lastWaitPushTimeMilli && canPush(source, waitTime)) {
            val full = lastWaitPushTimeMilli/ TimeUnit.MINUTES.toMillis(1)
            logDebugWithTag("不足间隔时长$full 还差${(lastWaitPushTimeMilli - lastWaitPushTimeThis).toFloat()/ TimeUnit.MINUTES.toMillis(1)}分钟 ${type2.name}", getLogTag())
            return Pair(false, false)
        }

        // 7. 距离上一个act的间隔检测
        val toInVal = ploy.actInterval

        // An actInterval of 0 turns this gate off; otherwise it needs that many minutes since
        // InPushControl.lastInputTime.
        if (toInVal != 0) {
            val diff = now - InPushControl.lastInputTime
            val dif1 = TimeUnit.MINUTES.toMillis(toInVal.toLong())
            if (diff < dif1) {
                logDebugWithTag("距离上一个act不足间隔时长${dif1 / TimeUnit.MINUTES.toMillis(1)} 还差${(dif1 - diff).toFloat() / TimeUnit.MINUTES.toMillis(1)}分钟 ${type2.name}", getLogTag())
                return Pair(false, false)
            }
        }

        // Passing all gates only ensures the unmuted, vibrating channel exists. The result is
        // (true, false).
        showNotification(false, true)
        return Pair(true, false)
    }

    open fun getLogTag() = "InPushControl"

    /**
     * This returns true by default, so the cross-type gap applies unless a subclass returns false.
     */
    open fun canPush(source: PushSource, time: Long) = true


    /**
     * GoingToBedImpl instances skip the time-window check in executeCheck.
     */
    open fun isGoingToBed() = this is GoingToBedImpl

    open suspend fun checkReady(): Boolean {
        return false
    }

    /**
     * This is final so the key format stays identical to the one getLastPushTime reads. The lock
     * flag is keyed by reportName, not by name.
     */
    final override fun schedule(id: Int, now: Long) {
        MMKVUtils.putLong(
            now,
            "Push_last_push_time_${type2.name}_$id",
            true
        )
        // 记录推送时的屏幕状态
        MMKVUtils.putBoolean(
            "Push_last_push_screen${type2.reportName}",
            DeviceUtils.isScreenLocked(CTX.appContext),
            true
        )
    }

    /**
     * Every MMKV key and channel here is derived from this value, so subclasses must override it
     * or they share the None keys.
     */
    open val type2: PushType
        get() = PushType.None

     /**
      * This is true only when all of the following hold. The last click is older than this id's
      * last push. That push was recorded on a locked screen and happened after
      * CacheControl.openAppTime. The screen is unlocked now. More than 3 minutes have passed since
      * Push_last_supple_time. The flavor enables the type.
      */
     fun canShow(ploy: Ploy): Boolean {
        val userClickedPush = MMKVUtils.getLong(
            "Push_last_click_push_time_${type2.name}",
            true
        ) < getLastPushTime(ploy.pushId)

        val isOnLock = MMKVUtils.getBoolean(
            "Push_last_push_screen${type2.reportName}",
            false,
            true
        )

        val isOpneLock =
            getLastPushTime(ploy.pushId) > CacheControl.openAppTime

        return userClickedPush && isOnLock && isOpneLock && !DeviceUtils.isScreenLocked(
            CTX.appContext
        ) && System.currentTimeMillis() - MMKVUtils.getLong(
            "Push_last_supple_time",
            true
        ) > TimeUnit.MINUTES.toMillis(3) && CustomApp.flavor.isPushEnabled(type2)
    }

    open fun reset() {
        // Clearing the mute flag, the supplement time and the wait time reopens canShow's 3-minute
        // gate and the supplement window.
        setSuppleMute(false)
        MMKVUtils.putLong(0, "Push_last_supple_time", true)
        setWaitPushTime(0)
    }

    fun getLastPushTime(id: Int): Long {
        return MMKVUtils.getLong(
            "Push_last_push_time_${type2.name}_$id",
            true
        )
    }

    open fun setWaitPushTime(time: Long) {
        MMKVUtils.putLong(
            time,
            "Push_wait_push_time_${type2.name}",
            true
        )
    }

    fun setSuppleMute(isMutIos: Boolean) {
        // Only a true argument stamps Push_last_supple_time; false just clears the per-type mute
        // flag.
        if (isMutIos) MMKVUtils.putLong(
            System.currentTimeMillis(),
            "Push_last_supple_time",
            true
        )
        MMKVUtils.putBoolean("Push_Wait_Supple_Mute_${type2.reportName}", isMutIos, true)
    }


    fun showLowPriority(ploy: Ploy, notifyData: NotificationHelper.NotificationData) {
        val lastClickTime = MMKVUtils.getLong(
            "Push_last_click_push_time_${type2.name}",
            true
        )
        val blockingUserAct = lastClickTime < getLastPushTime(ploy.pushId)

        // The method goes on only when the user has not clicked since the last push and the app is
        // not in the foreground.
        if (!blockingUserAct)   return
        if(CtxActivityManger.isAppInForeground(true)){
            return
        }
        setSuppleMute(false)
        // The channel id is the mute tag plus "_low", for example "X_id_3_Mute_low", created with
        // IMPORTANCE_LOW.
        val supplePushId = "${buildNotifyTag(true, false)}_low"

        NotificationUtils.getOrCreateChannel(
            CTX.appContext,
            supplePushId,
            type2.reportName,
            NotificationManagerCompat.IMPORTANCE_LOW,
            false, false, true, true
        )
        // The same {"Style":"SystemMute"} map is sent as JSON under key_pairs in the bundle and
        // also as customMap.
        val kv = hashMapOf("Style" to "SystemMute")
        val bundle = Bundle().apply {
            putString(
                "key_pairs",
                GsonUtils.getGson().toJson(kv)
            )
        }
        notification = NotificationHelper.buildNotification(
            CTX.appContext,
            type2,
            notifyData,
            bundle,
            supplePushId
        )

        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(CTX.appContext)

        // Any notification under id notifyId*1000 is cancelled first; for example, notifyId 3
        // gives 3000.
        val id = type2.notifyId * 1000
        notificationManager.cancel(id)

        NotificationHelper.sendNotificationWithDefaults(
            CTX.appContext,
            type2, this.notification!!, customMap = kv
        )
    }

    fun isInSuppleWindow(ploy: Ploy): Boolean {
        val lastPushTime = getLastPushTime(ploy.pushId)
        val now = System.currentTimeMillis()
        val lastPushTimeThis = now - lastPushTime

        val lastSuppleMute = MMKVUtils.getBoolean(
            "Push_Wait_Supple_Mute_${type2.reportName}",
            false,
            true
        )

        // This is true when the mute flag is set, the last push was between 1 and under 10 minutes
        // ago, and the screen is unlocked. For example, 5 minutes gives 300,000, which lies in
        // [60,000, 600,000).
        return lastSuppleMute && (lastPushTimeThis < TimeUnit.MINUTES.toMillis(10) && lastPushTimeThis >= TimeUnit.MINUTES.toMillis(
            1
        )
                && !DeviceUtils.isScreenLocked(CTX.appContext))
    }

    open fun onClick(intent: Intent): Boolean {
        logDebugWithTag("点击了->${type2.name}", getLogTag())

        // The base version only logs the click and returns false.
        return false
    }

    /**
     * 构建 supplyNotification 的 TAG
     */
    internal fun buildNotifyTag(isMute: Boolean, isVibrate: Boolean): String {
        // Take type2.name "X" and notifyId 3 as an example. Mute alone gives "X_id_3_Mute", mute
        // with vibration gives "X_id_3_Mute_Vibration", and without mute the result is "X_id_3"
        // whatever the vibrate flag is.
        return if (isMute && !isVibrate) {
            "${type2.name}_id_${type2.notifyId}_Mute"
        } else if (isVibrate && isMute) {
            "${type2.name}_id_${type2.notifyId}_Mute_Vibration"
        } else {
            "${type2.name}_id_${type2.notifyId}"
        }
    }

    fun showNotification(isMute: Boolean, isVibrate: Boolean): String {
        // This creates or reuses an IMPORTANCE_MAX channel with this tag as its id, and returns
        // the tag; it does not post anything itself.
        val supplePushId = buildNotifyTag(isMute, isVibrate)
        NotificationUtils.getOrCreateChannel(
            CTX.appContext,
            supplePushId,
            type2.name,
            NotificationManagerCompat.IMPORTANCE_MAX, isMute, isVibrate, true, true
        )

        return supplePushId
    }

    /**
     * This reads the per-type value stored by setWaitPushTime, which reset sets to 0.
     */
    fun getWaitPushTime(): Long {
        return MMKVUtils.getLong(
            "Push_wait_push_time_${type2.name}",
            true
        )
    }
}
