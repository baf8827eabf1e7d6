/*
 * Decides whether a bedtime drink-water reminder is due and, if so, shows it and records it.
 * execute first defers to BaseImpl.execute, then looks for a switched-on time in
 * CacheControl.waterTimes whose latest occurrence began at most 30 minutes ago and after the last
 * push. It then rotates through eight tip strings, persisting the chosen one and the current time
 * in MMKV, and fills the tip with today's drink count. onClick handles a tap by posting a
 * MainSwitch event and opening WaterActivity.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.WaterPush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 睡前喝水
 */
class WaterImpl : BaseImpl() {
    /**
     * The rotation follows this list order. The tip is persisted by resource entry name, so
     * reordering the list changes which tip comes next.
     */
    private val tipResourceIds = arrayListOf(
        R.string.sleep_water_text0,
        R.string.sleep_water_text1,
        R.string.sleep_water_text2,
        R.string.sleep_water_text3,
        R.string.sleep_water_text4,
        R.string.sleep_water_text5,
        R.string.sleep_water_text6,
        R.string.sleep_water_text7,
    )

    /**
     * Posts MainSwitch(R.id.rbInfo) on the application-scope EventBusCore. WaterActivity is
     * started only when CtxActivityManger reports a top activity. The method returns true in both
     * cases.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        val mainSwitch = MainSwitch(R.id.rbInfo)
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore)
            .postEvent(mainSwitch, MainSwitch::class.java.name)
        if (CtxActivityManger.getTopActivity() != null) {
            WaterActivity.start(WaterFromType.PUSH)
        }
        return true
    }

    /**
     * Returns the base result unchanged when the base check fails. It returns (false, false) when
     * no reminder time matches, and (true, false) after showing a notification.
     */
    override suspend fun execute(pushSource: PushSource, now: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val (ret, counted) = super.execute(pushSource, now, ploy) as Pair<Boolean, Boolean>
        if (!ret) return Pair(false, counted)

        // 取with time 需要推送时间
        val waterTimes = CacheControl.waterTimes
        // A reminder stays eligible for 30 minutes after its occurrence.
        val notShowTime = TimeUnit.MINUTES.toMillis(30)
        val lastPushTime = getLastPushTime(ploy.pushId)
        val currentTimeMillis = System.currentTimeMillis()
        // For each entry, the occurrence is the timestamp that toTimeMillis builds from now and
        // the entry's hour and minute, moved back one day if it lies after now. The entry matches
        // when it is open, now falls in [occurrence, occurrence + 30 min), and the occurrence is
        // after lastPushTime. For example, with a 22:00 entry, 22:10 matches, while 21:50 resolves
        // to yesterday's 22:00 and falls outside the window. The first match wins.
        val waterRemindTime = waterTimes.filter {
            // 满足开关是开的
            it.isOpen
                    // 不能是30分钟之前设置的
                    && currentTimeMillis >= DateUtils.let { utils ->
                val minute = utils.getMinute(it.time)
                val hourOfDay = DateUtils.getHourOfDay(Date(it.time))
                val timeMillis =
                    utils.toTimeMillis(currentTimeMillis, hourOfDay, minute, true, 0)
                        .let { if (it > currentTimeMillis) it - TimeUnit.DAYS.toMillis(1L) else it }
                timeMillis
            } && currentTimeMillis < DateUtils.let { utils ->
                val minute = utils.getMinute(it.time)
                val hourOfDay = DateUtils.getHourOfDay(Date(it.time))
                val timeMillis =
                    utils.toTimeMillis(currentTimeMillis, hourOfDay, minute, true, 0)
                        .let { if (it > currentTimeMillis) it - TimeUnit.DAYS.toMillis(1L) else it }
                timeMillis
            } + notShowTime
                    // 满足大于上一次的推送
                    && DateUtils.let { utils ->
                val minute = utils.getMinute(it.time)
                val hourOfDay = DateUtils.getHourOfDay(Date(it.time))
                val timeMillis =
                    utils.toTimeMillis(currentTimeMillis, hourOfDay, minute, true, 0)
                        .let { if (it > currentTimeMillis) it - TimeUnit.DAYS.toMillis(1L) else it }
                timeMillis
            } > lastPushTime
        }.firstOrNull()

        // No open time is inside its window, or the matching occurrence was already pushed.
        if (waterRemindTime == null) {
            // 不满足
            return Pair(false, false)
        }

        // Recomputes the matched entry's occurrence, using the same derivation as the filter, so
        // it can be handed to schedule.
        val tarTime = DateUtils.let { utils ->
            val minute = utils.getMinute(waterRemindTime.time)
            val hourOfDay = DateUtils.getHourOfDay(Date(waterRemindTime.time))
            val timeMillis =
                utils.toTimeMillis(currentTimeMillis, hourOfDay, minute, true, 0)
                    .let { if (it > currentTimeMillis) it - TimeUnit.DAYS.toMillis(1L) else it }
            timeMillis
        }

        // 1. 今天+1次比较，+0 +1 +2 +3
        // 2. 如果是新的一天，则从0开始，从那之后，至少+1
        val list = ArrayList<String>()

        // The entry names are what gets stored in MMKV, so they are compared against the saved
        // value.
        tipResourceIds.forEach {
            list.add(CTX.appContext.resources.getResourceEntryName(it))
        }
        //只用作记录是哪个
        val waterTipContentDateDB = DateUtils.let { utils ->
            val waterTipContentDate =
                MMKVUtils.getLong("waterTipContent_date", false)

            waterTipContentDate
        }
        val waterTipContentDB = MMKVUtils.getStringWithDefault("waterTipContent", "", false)
        var waterTipContentDBIndex = list.indexOf(waterTipContentDB)
        // The index advances from the last stored tip. If the saved name is missing (indexOf gives
        // -1), the index becomes 0. Example: a stored sleep_water_text7 gives 7+1=8, and 8 % 8 =
        // 0.
        waterTipContentDBIndex = maxOf(waterTipContentDBIndex + 1, 0) % list.size

        // On a new day the rotation restarts at tip 0. Within the same day, index 0 is bumped to
        // 1, so the example above yields text1.
        val todayIsSameDay = DateUtils.isSameDay(waterTipContentDateDB, System.currentTimeMillis())
        if (!todayIsSameDay) {
            // 不是同一天，从0开始
            waterTipContentDBIndex = 0
        } else {
            // 是同一天，如果下一条是0，则要跳过，且如果是0这个值，因为前面的maxOf和%会覆盖0的问题，忽略掉
            if (waterTipContentDBIndex == 0) {
                waterTipContentDBIndex += 1
            }
        }
        if (waterTipContentDBIndex >= list.size) {
            waterTipContentDBIndex = 0
        }

        // The chosen tip name and the time are saved before the notification is shown.
        val finalString = if (list.isNotEmpty()) list[waterTipContentDBIndex] else ""
        MMKVUtils.putString("waterTipContent", finalString, false)
        MMKVUtils.putLong(System.currentTimeMillis(), "waterTipContent_date", false)


        val date = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        val waterDao = SQLDatabase.getInstance().waterDao()
        val fgList = waterDao.querySomeDay(date)
        // The count of today's rows from querySomeDay, plus one, is inserted into the tip as its
        // format argument. For example, 3 records today gives "4".
        val drinkCount = fgList.size + 1 //多喝一口
        var content = ""

        if (tipResourceIds.isNotEmpty()) {
            content = CTX.appContext.resources.getString(tipResourceIds[waterTipContentDBIndex], drinkCount.toString())
        }


        // CustomApp.flavor.shouldShowPush picks the route. One route builds and sends a system
        // notification through NotificationHelper and also stores it in notification. The other
        // shows a WaterPush with the same content.
        val showNotification = suspend {
            val local = CustomApp.flavor.shouldShowPush(type2)

            if (local) {
                val btnAction = NotificationHelper.BtnAction(
                    CTX.appContext.getString(R.string.notification_btn),
                    null
                )

                val notificationData = NotificationHelper.NotificationData(
                    CTX.appContext.getString(R.string.push_sleepwater_title),
                    null,
                    content,
                    btnAction,
                    null,
                    R.drawable.notification
                )

                val builtNotification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    type2,
                    notificationData,
                    null,
                    channelId = buildNotifyTag(false, true))
                notification = builtNotification

                NotificationHelper.sendNotificationWithDefaults(
                    CTX.appContext,
                    type2,
                    builtNotification
                )
            } else {
                val water = WaterPush(CTX.appContext, content)
                water.show(type2, pushSource, buildNotifyTag(false, true))
            }
        }

        // The notification is built and shown on the main dispatcher.
        withContext(Dispatchers.Main) {
            showNotification.invoke()
        }
        // The success result uses false as its second element, unlike the early return, which
        // passes the base value through.
        schedule(ploy.pushId, tarTime)

        return Pair(true, false)
    }

    override val type2: PushType
        get() = PushType.SLEEP_WATER

    override fun isGoingToBed(): Boolean = true

}
