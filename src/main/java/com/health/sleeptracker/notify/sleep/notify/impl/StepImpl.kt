/*
 * Sends a step-progress push whose wording depends on how far today's step count is toward the
 * daily target. execute runs the shared executeCheck, then takes the live count from
 * StepCountControl or, when that is 0, sums today's rows from the walk table. It turns this count
 * into a percentage of CacheControl.dailyTargetSteps, which picks one of four tiers. Each tier
 * sends at most once per day, tracked by an MMKV timestamp under a key named after the tier.
 * Sending happens on the main dispatcher, and tapping the notification posts a MainSwitch event
 * and opens WalkActivity over the top activity.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.NotificationHelper
import com.health.sleeptracker.notify.item.BaseNotification
import com.health.sleeptracker.notify.item.StepPush
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.ui.walk.WalkActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.sleep2.sleep.tracker.R
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepImpl : BaseImpl() {
    override val type2 = PushType.SLEEP_STEP

    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        // The event carries the step settings layout id as its switch type and is posted with
        // MainSwitch's class name as the key.
        val mainSwitch = MainSwitch(
            switchType = R.id.step_setting_layout
        )
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(mainSwitch, MainSwitch::class.java.name)
        // Nothing opens when there is no top activity. The cast requires the top activity to be an
        // AppCompatActivity.
        CtxActivityManger.getTopActivity()?.apply {
            WalkActivity.start(this as AppCompatActivity, WalkActivity.Source.Push)
        }
        return true
    }

    override suspend fun execute(type: PushSource, sleepBetween: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val executeCheck = executeCheck(type, sleepBetween, ploy)
        if (!executeCheck.first) return executeCheck
        val stepCount = StepCountControl.control.stepCount
        var sc = stepCount
        // 实时步数为0时从数据库汇总当天步数
        if (sc == 0) {
            val walkDao = SQLDatabase.getInstance().walkDao()
            // A null query result counts as 0 steps.
            sc = walkDao.queryStep(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"))
                ?.sumOf { it.step } ?: 0
        }
        // For example, 2500 steps against a 10000 target gives 25.0, which is the Step_10 tier.
        // With a target of 0, any positive count gives Infinity and lands in Step_100, while 0
        // steps gives NaN.
        val percent = sc.toFloat().div(CacheControl.dailyTargetSteps).times(100)
        val stepType: PushControl.StepPushType
        // Tiers are half-open ranges: below 10, 10 up to 50, 50 up to 100, and 100 or more.
        when {
            percent < 10f -> {
                stepType = PushControl.StepPushType.Step_0
                // Each tier's key holds the time that tier was last sent, so a second hit in the
                // same tier on the same day returns false to false.
                if (DateUtils.isSameDay(MMKVUtils.getLong("Step_Step_0", true), System.currentTimeMillis())
                )
                    return false to false
            }
            percent >= 10f && percent < 50f -> {
                stepType = PushControl.StepPushType.Step_10
                if (DateUtils.isSameDay(MMKVUtils.getLong("Step_Step_10", true), System.currentTimeMillis())
                )
                    return false to false
            }
            percent >= 50f && percent < 100f -> {
                stepType = PushControl.StepPushType.Step_50
                if (DateUtils.isSameDay(MMKVUtils.getLong("Step_Step_50", true), System.currentTimeMillis())
                )
                    return false to false
            }
            else -> {
                // NaN fails every comparison above and this one too, so a NaN percentage returns
                // without sending.
                if (!(percent >= 100f)) {
                    return false to false
                }
                stepType = PushControl.StepPushType.Step_100
                if (DateUtils.isSameDay(MMKVUtils.getLong("Step_Step_100", true), System.currentTimeMillis())
                )
                    return false to false
            }
        }
        // The key matches the one read for the chosen tier, for example Step_Step_10.
        val key = "Step_${stepType.name}"
        // The timestamp is written before sending, so the tier counts as sent today even if
        // posting fails afterwards.
        MMKVUtils.putLong(System.currentTimeMillis(), key, true)
        // Notification work and scheduleNow run on the main thread. The database query above runs
        // on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            if (!CustomApp.flavor.shouldShowPush(PushType.SLEEP_STEP))
                BaseNotification.sendPush(
                    payloadProvider = StepPush(CTX.appContext, percent.toInt()),
                    type = type2,
                    source = type
                )
            else {
                // toInt truncates, so 99.9 percent gives 99.
                val level = percent.toInt()
                // Branches are checked in order. 51 to 99 use WalkLvl50, and other values under
                // 100 use WalkLvl10 with the level inserted as a percentage, such as 25%.
                val string = when {
                    level < 10 -> CTX.appContext.getString(R.string.WalkLvl0)
                    level in 51..99 -> CTX.appContext.getString(R.string.WalkLvl50)
                    level < 100 -> CTX.appContext.getString(R.string.WalkLvl10, "${level}%")
                    else -> CTX.appContext.getString(R.string.WalkLvl100)
                }!!
                val btnAction =
                    NotificationHelper.BtnAction(CTX.appContext.getString(R.string.check_now), null)
                val notifyTag = buildNotifyTag(false, true)
                val notificationData = NotificationHelper.NotificationData(name = CTX.appContext.getString(R.string.step_slogan), content = string, btnAction2 = btnAction, icon = 2131298273)
                // Stored in the inherited notification field and then posted with
                // sendNotificationWithDefaults.
                notification = NotificationHelper.buildNotification(
                    CTX.appContext,
                    type2,
                    notificationData,
                    channelId = notifyTag
                )
                NotificationHelper.sendNotificationWithDefaults(
                    CTX.appContext,
                    type2,
                    notification!!
                )
            }

            // Runs inside the main-thread block after either sending path has finished.
            scheduleNow(ploy.pushId)
        }
        return true to true
    }
}
