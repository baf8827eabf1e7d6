/*
 * Decides whether the going-to-bed reminder fires at today's sleep alarm time. When it fires, it
 * plays the alarm sound and hands off to runPushAction. A wait start time, kept both in waitStart
 * and in MMKV under one key, tracks a pending supplement reminder. setWaitPushTime stamps it,
 * canPush and execute measure elapsed time against it, and reset or a successful execute clears it
 * to 0. canPush gates entry, execute applies the time-window, weekday and alarm-enabled rules, and
 * onClick routes a tapped notification to the alarm settings or the sleep monitor screen.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import android.os.Build
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.MainSwitch
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.ui.sleep.alarm.AlarmAndSplashResource
import com.health.sleeptracker.ui.sleep.alarm.AlarmSoundPlay
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.ui.basers.defaultScope
import androidx.appcompat.app.AppCompatActivity
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GoingToBedImpl(val tag: String) : BaseImpl() {

    /**
     * 开始等待补充提醒的时间
     */
    private var waitStart: Long =
        MMKVUtils.getLong("GoingToBedImpl_wait_supplement", true)


    /**
     * Clears the wait start in memory and in storage, so the next canPush or execute sees no
     * pending supplement wait.
     */
    override fun reset() {
        super.reset()

        logDebugWithTag("clearWait10 ${PushType.SLEEP_GOINGTOBED.name}", "InPushControl")

        waitStart = 0
        MMKVUtils.putLong(0, "GoingToBedImpl_wait_supplement", true)
        // Calls the base setter directly, because the override in this class would stamp waitStart
        // with the current time and undo the clear above.
        super.setWaitPushTime(0)
    }


    override val type2: PushType get() {
        return PushType.SLEEP_GOINGTOBED
    }


    /**
     * Returns true when the tap is handled by opening a screen. The Lock_Set style opens the sleep
     * alarm settings, and on Android 10 and later a MainSwitch event is posted and the sleep
     * monitor is opened. Below Android 10 only the event is posted and false is returned.
     */
    override fun onClick(intent: Intent): Boolean {
        super.onClick(intent)
        val topActivity = CtxActivityManger.getTopActivity()
        var isOnMain = false
        if (intent.getStringExtra("Style") == "Lock_Set") {
            isOnMain = true
            if (topActivity != null) {
                SleepAlarmSettingActivity.start(
                    topActivity,
                    SleepAlarmSettingActivity.ClockType.Sleep
                )
            }
        } else {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isOnMain = true
                // The coroutine runs after onClick has already returned true, so the monitor
                // screen opens asynchronously on the main thread.
                defaultScope.launch(Dispatchers.Main) {

                    val mainSwitch = MainSwitch(2131429831)
                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                        .postEvent(mainSwitch, MainSwitch::class.java.name)

                    // The top activity is read again here because it may have changed before the
                    // coroutine runs, and the monitor only opens from an AppCompatActivity.
                    if (CtxActivityManger.getTopActivity() is AppCompatActivity) {
                        val topActivity = CtxActivityManger.getTopActivity()
                        SleepMonitorActivity.start(
                            topActivity as AppCompatActivity,
                            SleepMonitorActivity.OpenFrom.Push
                        )
                    }

                }


            } else {
                val mainSwitch = MainSwitch(2131429831)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(mainSwitch, MainSwitch::class.java.name)
            }
        }
        return isOnMain
    }


    /**
     * The first value is true only when the reminder was issued; every rejection returns false to
     * false, and the second value is false on every path here.
     */
    override suspend fun execute(
        pushSource: PushSource, time: Long,
        ploy: Ploy
    ): Pair<Boolean, Boolean> {

        val (canShowPush, _) = executeCheck(pushSource, time, ploy)
        // Supplement delay in milliseconds, built from the minute and second parts of
        // sleepDelayTime; for example, 5 minutes and 30 seconds gives 300000 + 30000 = 330000.
        val max = TimeUnit.MINUTES.toMillis(DateUtils.getMinute(CacheControl.sleepDelayTime).toLong())
            .plus(
                TimeUnit.SECONDS.toMillis(DateUtils.getSecond(CacheControl.sleepDelayTime).toLong())
            )
        // True once a supplement wait has been started and the full delay has elapsed since then.
        val needResetWaitType =
            waitStart != 0L &&
                    System.currentTimeMillis() - waitStart >= max
        // A due supplement reminder. It skips the already-pushed, 30-minute-window and weekday
        // checks below, but not the before-alarm check.
        val subscribeOn = needResetWaitType && canShowPush
        if (canShowPush || subscribeOn) {
            if (SleepMonitorController.isMonitorExpired()) {
                return false to false
            }
            val timNow = System.currentTimeMillis()
            val beyondTime = TimeUnit.MINUTES.toMillis(30)
            val lastTime = getLastPushTime(ploy.pushId)
            val sleepAlarmTime = CacheControl.sleepAlarmTime
            val min = DateUtils.getMinute(sleepAlarmTime)
            val hour = DateUtils.getHourOfDay(Date(sleepAlarmTime))
            // Today's occurrence of the alarm's hour and minute, which is compared against both
            // the last push time and the current time.
            val todaySleepAlarmTime =
                DateUtils.toTimeMillis(
                    timNow,
                    hour,
                    min,
                    true,
                    0
                )

            // The same alarm time was already pushed, so only a supplement may repeat it.
            if (todaySleepAlarmTime == lastTime && !subscribeOn) {
                return false to false
            }
            // Window check: with the alarm at 22:30, a check at 22:45 passes, while one at 23:10
            // is 40 minutes late and is dropped unless it is a supplement.
            if (System.currentTimeMillis() - todaySleepAlarmTime > beyondTime && !subscribeOn) {
                return false to false
            }
            // Never fires before today's alarm time, whether or not this is a supplement.
            if (System.currentTimeMillis() - todaySleepAlarmTime < 0L) {
                return false to false
            }
            if (CacheControl.sleepAlarmOn) {
                if (!subscribeOn) {
                    // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, and an empty weekday set
                    // is treated as every day.
                    val todayNum = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
                    val weekDates = CacheControl.sleepAlarmWeek
                    if (weekDates.isNotEmpty() && !weekDates.contains(todayNum)) {

                        return false to false
                    }
                }

                // Any sound already playing is stopped before the configured one starts; if
                // findSound gives null, play is called with a null url.
                AlarmSoundPlay.stop()
                val get =
                    AlarmAndSplashResource.findSound(CacheControl.sleepAlarmSound)
                val url = get?.url
                AlarmSoundPlay.play(
                    CTX.getAppContext(),
                    url
                )

                // 推送动作在协程中执行，参数为是否精确提醒
                val action: (Boolean) -> Unit = { accurate ->
                    defaultScope.launch {
                        runPushAction(ploy, todaySleepAlarmTime, accurate, pushSource)
                    }
                }

                // The wake lock is taken before the push action is launched on the main
                // dispatcher.
                AlarmSoundPlay.acquireWakeLock()

                withContext(Dispatchers.Main) {
                    // Passes true as the accurate flag, which runPushAction receives as
                    // reCallWillChange.
                    action(true)
                }
            } else {
                return false to false
            }
        } else {
            return false to false
        }

        // Reached only after a push was issued, and clears the supplement wait in the same way
        // reset does.
        waitStart = 0
        MMKVUtils.putLong(0, "GoingToBedImpl_wait_supplement", true)
        super.setWaitPushTime(0)
        return true to false
    }


    override fun getLogTag(): String {
        return tag
    }

    override suspend fun checkReady(): Boolean {
        return true
    }

    /**
     * Rejects the push while a supplement wait is still running, measured against getWaitPushTime
     * split into minutes and seconds. It also rejects an ActionUnlock source whose time is less
     * than one minute before now; for example, an unlock 30 seconds ago gives false.
     */
    override fun canPush(pushSource: PushSource, time: Long): Boolean {

        val max = TimeUnit.MINUTES.toMillis(DateUtils.getMinute(getWaitPushTime()).toLong())
            .plus(
                TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong())
            )
        val canPush =
            waitStart == 0L ||
                    System.currentTimeMillis() - waitStart >= max

        if (!((pushSource != PushSource.ActionUnlock ||
                    System.currentTimeMillis() - time > java.util.concurrent.TimeUnit.MINUTES.toMillis(1)) && canPush)
        ) {
            return false
        }
        return true
    }


    /**
     * Stores the supplement duration in the base class and stamps the wait start with the current
     * time. The stamp is persisted so that a newly constructed instance reads it back into
     * waitStart.
     */
    override fun setWaitPushTime(supplementTime: Long) {
        super.setWaitPushTime(supplementTime)

        logDebugWithTag("setWaitDuration ${PushType.SLEEP_GOINGTOBED.name}", "InPushControl")

        waitStart = System.currentTimeMillis()
        MMKVUtils.putLong(waitStart, "GoingToBedImpl_wait_supplement", true)
    }
}
