/*
 * Decides whether the wake-up alarm should fire and, if so, starts its sound and display. execute
 * checks the base class result, the last push for this pushId, the alarm's hour and minute, the
 * monitoring start time, the alarm switch and the weekdays. When all checks pass, it plays the
 * sound and launches WakeUpAction on the main thread. A postponement stamp, lastWaitTime, is
 * mirrored in MMKV and shared by all four members that touch it. setWaitPushTime sets it to now,
 * canPush refuses pushes while the wait lasts, and execute and reset clear it.
 */
package com.health.sleeptracker.notify.sleep.notify.impl

import android.content.Intent
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.ui.sleep.alarm.AlarmAndSplashResource
import com.health.sleeptracker.ui.sleep.alarm.AlarmSoundPlay
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorController
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class WakeUpImpl : BaseImpl {

    @JvmField
    val logTag: String
    private val pushType: PushType

    /**
     * Holds the epoch millis of the last setWaitPushTime call, or 0 when no wait is pending. It is
     * loaded from MMKV in the constructor, so it outlives the process.
     */
    private var lastWaitTime: Long

    constructor(
        logTag: String = "InPushControl",
        pushType: PushType = PushType.SLEEP_WAKEUP,
    ) {
        this.logTag = logTag
        this.pushType = pushType
        lastWaitTime = MMKVUtils.getLong("WakeUpImpl_wait_supplement", true)
    }

    /**
     * Calls super.setWaitPushTime so that the override does not restamp lastWaitTime with now
     * after it has just been cleared.
     */
    override fun reset() {
        super.reset()
        lastWaitTime = 0L
        MMKVUtils.putLong(0L, "WakeUpImpl_wait_supplement", true)
        super.setWaitPushTime(0L)
    }

    /**
     * The Lock_Set style opens alarm settings and returns true without calling super. An abort
     * click opens the tutorial abort screen but still falls through to super and returns false.
     * Without a top activity, neither screen opens.
     */
    override fun onClick(intent: Intent): Boolean {
        val top = CtxActivityManger.getTopActivity()
        val style = intent.getStringExtra("Style")
        val abortClick = intent.getBooleanExtra(KEY_ABORT_CLICK, false)
        if (top != null) {
            if (style == "Lock_Set") {
                SleepAlarmSettingActivity.start(top, SleepAlarmSettingActivity.ClockType.WakeUp)
                return true
            }
            if (abortClick) {
                SleepTutorialAbortActivity.start(top, "Push")
            }
        }
        super.onClick(intent)
        return false
    }

    /**
     * Returns (true, false) only when the alarm fired. Every refusal returns (false, false), and
     * the second element is false on every path.
     */
    override suspend fun execute(source: PushSource, ts: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val check = super.execute(source, ts, ploy)
        val canExecute = check.first
        val pushTypeRef = Ref.ObjectRef<PushType>()
        pushTypeRef.element = pushType
        // With minute 5 and second 30 from wakeupDelayTime, the delay is 300000 + 30000 = 330000
        // ms.
        val delayMillis = TimeUnit.MINUTES.toMillis(DateUtils.getMinute(CacheControl.wakeupDelayTime).toLong()) +
            TimeUnit.SECONDS.toMillis(DateUtils.getSecond(CacheControl.wakeupDelayTime).toLong())
        // A postponed alarm whose delay has run out is pushed again regardless of the usual checks
        val lastWaitTimeSeg = lastWaitTime != 0L && System.currentTimeMillis() - lastWaitTime >= delayMillis && canExecute
        if (!canExecute && !lastWaitTimeSeg) {
            return Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
        }
        val currentTime = System.currentTimeMillis()
        val millis30m2 = TimeUnit.MINUTES.toMillis(30L)
        val lastPush2 = getLastPushTime(ploy.pushId)
        val alarmTime = CacheControl.wakeupAlarmTime
        val alarmMinute = DateUtils.getMinute(alarmTime)
        val alarmHour = DateUtils.getHourOfDay(Date(alarmTime))
        // expectTime2 is built from the current time and the stored alarm's hour and minute, and
        // it is what WakeUpAction receives as its timestamp.
        val expectTime2 = DateUtils.toTimeMillis(currentTime, alarmHour, alarmMinute, true, 0)
        // An expected time already pushed for this pushId is not pushed again unless the
        // postponement has expired.
        if (expectTime2 == lastPush2 && !lastWaitTimeSeg) {
            return Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
        }
        // The alarm is refused when more than 30 minutes have passed since the expected time: at
        // 07:15 expected and 07:50 now, 35 minutes is too late. It is also refused when the
        // expected time is no more than one minute after the monitoring start's hour and minute.
        if ((System.currentTimeMillis() - expectTime2 > millis30m2 || expectTime2 - DateUtils.getHourMinuteStart(SleepMonitorActivity.startTime) <= TimeUnit.MINUTES.toMillis(1L)) && !lastWaitTimeSeg) {
            return Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
        }
        // The alarm never fires before the expected time, even after a postponement.
        if (System.currentTimeMillis() - expectTime2 < 0L) {
            return Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
        }
        if (!CacheControl.wakeAlarmOn) {
            return Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
        }
        if (!lastWaitTimeSeg) {
            // Only ring on the selected weekdays; an empty selection means every day
            val ws = CacheControl.wakeupAlarmWeek
            // DAY_OF_WEEK runs from 1 for Sunday through 7 for Saturday.
            if (ws.isNotEmpty() && ws.indexOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) == -1) {
                return Pair(java.lang.Boolean.FALSE, java.lang.Boolean.FALSE)
            }
        }
        // Switching the shared ref's element to SLEEP_ABORT2 changes the type that WakeUpAction
        // reads, including the log name and notification type.
        val sleepInterrupted = SleepMonitorController.isSleepSegmentInterrupted()
        if (sleepInterrupted) {
            pushTypeRef.element = PushType.SLEEP_ABORT2
        }
        SleepMonitorController.checkSleepMonitoring()
        // Any playing sound is stopped first, so only the chosen alarm sound plays.
        AlarmSoundPlay.stop()
        val soundUrl = AlarmAndSplashResource.findSound(CacheControl.wakeupAlarmSound)
        val url = soundUrl?.url
        AlarmSoundPlay.play(CTX.appContext, url)
        // The action runs in a new main-scope coroutine, so execute returns without waiting for
        // perform. showFull is true on both branches below.
        val baseCallback: (Boolean) -> Unit = { showFull ->
            CoroutineScope(Dispatchers.Main).launch {
                WakeUpAction(pushTypeRef, this@WakeUpImpl, ploy, expectTime2, sleepInterrupted, showFull, source).perform()
            }
        }
        val isInForeground = CtxActivityManger.isAppInForeground(true)
        if (!isInForeground) {
            // The wake lock is acquired only when the app is in the background.
            AlarmSoundPlay.acquireWakeLock()
            withContext(Dispatchers.Main) {
                baseCallback.invoke(true)
            }
        } else {
            withContext(Dispatchers.Main) {
                baseCallback.invoke(true)
            }
        }
        // After firing, the postponement is cleared in memory, in MMKV and in the base class. The
        // super call avoids restamping.
        lastWaitTime = 0L
        MMKVUtils.putLong(0L, "WakeUpImpl_wait_supplement", true)
        super.setWaitPushTime(0L)
        return Pair(java.lang.Boolean.TRUE, java.lang.Boolean.FALSE)
    }

    override val type2: PushType
        get() = pushType

    override fun isGoingToBed(): Boolean {
        return true
    }

    public fun isEnabled(): Boolean {
        return true
    }

    /**
     * With a wait of 2 min 0 s (120000 ms) set 60 s ago, inWait is true and the push is refused.
     * An ActionUnlock source within one minute of ts is also refused.
     */
    public override fun canPush(source: PushSource, ts: Long): Boolean {
        val waitMillis = TimeUnit.MINUTES.toMillis(DateUtils.getMinute(getWaitPushTime()).toLong()) +
            TimeUnit.SECONDS.toMillis(DateUtils.getSecond(getWaitPushTime()).toLong())
        val inWait = lastWaitTime != 0L && System.currentTimeMillis() - lastWaitTime < waitMillis
        val tooEarly = source == PushSource.ActionUnlock && System.currentTimeMillis() - ts <= TimeUnit.MINUTES.toMillis(1L)
        return !tooEarly && !inWait
    }

    /**
     * Every call restamps lastWaitTime with now and persists it, so the wait window counts from
     * the latest call.
     */
    public override fun setWaitPushTime(v: Long) {
        super.setWaitPushTime(v)
        lastWaitTime = System.currentTimeMillis()
        MMKVUtils.putLong(lastWaitTime, "WakeUpImpl_wait_supplement", true)
    }

    companion object {
        /**
         * WakeUpAction writes KEY_ABORT into the notification bundle, and onClick reads
         * KEY_ABORT_CLICK from the click intent.
         */
        val KEY_ABORT: String = "key_abort"
        val KEY_ABORT_CLICK: String = "key_abort_click"
    }

}
