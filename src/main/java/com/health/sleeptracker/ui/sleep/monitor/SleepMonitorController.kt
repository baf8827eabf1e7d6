/*
 * Runs one night of sleep tracking. It subscribes the Activity Recognition sleep segment API to a
 * receiver PendingIntent and runs a one-minute Timer that stamps the last receive time and checks
 * whether the wake-alarm time is over. recordEnd then closes the night by writing flags and
 * finishing the database rows. State is shared through CacheControl (running flag, start time,
 * alarm time and weekdays, current entity id) and through MMKV keys, chiefly the interruption
 * total and the two interruption flags. checkSleepAbort adds the gap since the last stamp to that
 * total and raises abort pushes when thresholds are crossed, then calls checkSleepMonitoring to
 * resume or end the night. The dialog helpers let the user resume or end a running night.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.app.Application
import android.app.PendingIntent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringAbortDialog
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepMonitoringDialog
import androidx.core.app.NotificationManagerCompat
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.SleepSegmentRequest
import com.google.android.gms.tasks.Task
import com.health.sleeptracker.CTX
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.event.SleepTimerEvent
import com.health.sleeptracker.event.SleepWakeupAlarmTriggerEvent
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.InPushControl
import com.health.sleeptracker.notify.sleep.notify.Ploy
import com.health.sleeptracker.notify.sleep.notify.impl.SleepAbortImpl
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DeviceUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import com.ui.basers.ioScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlin.math.min
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

object SleepMonitorController {

    private val appContext: Application = CTX.getAppContext()

    /** The one-minute monitoring timer (startTimer); Java callers cancel it directly. */
    @JvmField
    var timer: Timer? = null

    /**
     * Passed as the second time value to sleepSeeMobileDao().insetEntity when a night ends, then
     * reset to 0; no code in this object sets it to anything else.
     */
    var pendingEntityTime = 0L

    /**
     * The same PendingIntent instance is used to subscribe and to unsubscribe, since
     * removeSleepSegmentUpdates drops the updates registered with a matching PendingIntent.
     */
    private val sleepReceiverIntent: PendingIntent =
        SleepReceiver.createSleepReceiverPendingIntent(appContext)


    /**
     * Restarts the per-minute tick. The old timer is cancelled first even when monitoring is off,
     * so a call with the running flag cleared simply stops the ticking.
     */
    fun startTimer() {
        timer?.cancel()
        if (!CacheControl.sleepMonitorRunning) {
            return
        }

        timer = Timer().apply {
            // The first run is immediate (delay 0), then every 60,000 ms; run executes on the
            // Timer's own background thread, not the main thread.
            schedule(object : TimerTask() {
                override fun run() {
                    Log.d("SleepMonitorController", "monitor_timer: ")
                    // checkSleepAbort subtracts this stamp to get the gap it adds to the
                    // interruption total, so while ticks keep coming that gap stays at about a
                    // minute or less.
                    saveLastReceiveTime(System.currentTimeMillis())
                    // On every tick a supplementary first-abort push is sent if abortImpl1 reports
                    // the supple window for abortPloy1 as open.
                    if (abortImpl1.isInSuppleWindow(abortPloy1)) {
                        ioScope.launch {
                            SleepAbortImpl(PushType.SLEEP_ABORT1, true).execute(
                                PushSource.Normal,
                                0,
                                abortPloy1
                            )
                        }
                    }
                    // Wake time reached: this timer is cancelled first so no further ticks run,
                    // then the subscription is dropped and the night closed; every other tick only
                    // posts SleepTimerEvent.
                    if (CacheControl.sleepMonitorRunning && isSleepTimeOver()) {
                        timer?.cancel()
                        //设置闹钟时间已到，停止监测
                        unsubscribeToSleepSegmentUpdates2()
                        recordEnd(false)
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                            .postEvent(SleepWakeupAlarmTriggerEvent(), SleepWakeupAlarmTriggerEvent::class.java.name)
                    } else {
                        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                            .postEvent(SleepTimerEvent(), SleepTimerEvent::class.java.name)
                    }
                }
            }, 0, 1.minutes.inWholeMilliseconds)
        }
    }

    /**
     * Uses the default sleep segment request; the Task result is only logged and the method
     * returns nothing, so a failed subscription shows up only in the log.
     */
    fun requestSleepSegmentUpdates2() {
        Log.d("SleepMonitorController", "requestSleepSegmentUpdates()")
        val segmentTask: Task<Void> = ActivityRecognition.getClient(appContext)
            .requestSleepSegmentUpdates(
                sleepReceiverIntent,
                SleepSegmentRequest.getDefaultSleepSegmentRequest()
            )
        segmentTask.addOnSuccessListener {
            Log.d("SleepMonitorController", "request SleepSegment successfully")
        }
        segmentTask.addOnFailureListener {
            Log.e("SleepMonitorController", "request SleepSegment failure", it)
        }
    }

    /**
     * Removes the subscription made with sleepReceiverIntent; the outcome is only logged.
     */
    fun unsubscribeToSleepSegmentUpdates2() {
        Log.d("SleepMonitorController", "unsubscribeToSleepSegmentUpdates()")
        val removeTask = ActivityRecognition.getClient(appContext)
            .removeSleepSegmentUpdates(sleepReceiverIntent)
        removeTask.addOnSuccessListener {
            Log.d("SleepMonitorController", "unsubscribe SleepSegment success")
        }
        removeTask.addOnFailureListener {
            Log.e("SleepMonitorController", "unsubscribe SleepSegment failure", it)
        }
    }

    //开启睡眠监听，未授权则不开启
    /** True when a running night was picked up again (subscription and timer restarted). */
    fun checkSleepMonitoring(): Boolean {
        // Not flagged running, so there is nothing to resume.
        if (!CacheControl.sleepMonitorRunning) {
            return false
        }
        // The wake time has already passed, so the night is closed here instead of resumed.
        if (isSleepTimeOver()) {
            recordEnd(false)
            return false
        } else {
            // Without activity recognition permission it returns false but leaves the running flag
            // set, so a later call can still resume the night.
            if (!XXPermissions.isGranted(appContext, "android.permission.ACTIVITY_RECOGNITION")) {
                return false
            }
            // Both steps are needed: segments reach the receiver through the subscription, while
            // the timer stamps the receive time and detects the wake time.
            requestSleepSegmentUpdates2()
            startTimer()
            return true
        }
    }

    /**
     * True only while monitoring is flagged running and isSleepTimeOver is false; false whenever
     * the flag is off.
     */
    fun isMonitorExpired(): Boolean {
        return if (!CacheControl.sleepMonitorRunning) false else !isSleepTimeOver()
    }

    /**
     * False on any weekday missing from CacheControl.wakeupAlarmWeek (which holds
     * Calendar.DAY_OF_WEEK values, Sunday being 1), and false while today's getEpochDayStart is
     * not past the alarm's getHourMinuteStart value.
     */
    fun isSleepTimeOver(): Boolean {
        val curDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)//今天星期几
        if (DateUtils.getEpochDayStart(System.currentTimeMillis()) > DateUtils.getHourMinuteStart(
                CacheControl.wakeupAlarmTime
            ) && CacheControl.wakeupAlarmWeek.indexOf(curDayOfWeek) != -1
        ) {
            // The monitoring start time, tested below against today's local midnight.
            val currentTimeMillis = CacheControl.sleepMonitorStartTime
            // Local midnight today, built by zeroing hour, minute, second and millisecond.
            val date = Calendar.getInstance().run {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.MILLISECOND, 0)
                timeInMillis
            }
            // True when monitoring started today, from midnight up to the next midnight.
            val is10pmTime = currentTimeMillis in date until (date + 1.days.inWholeMilliseconds)
            // Not over only if the night started today and has a later getEpochDayStart than the
            // alarm; e.g. a start at 00:30 today with an alarm stored yesterday gives false, a
            // start yesterday at 23:00 gives true.
            return !(is10pmTime && DateUtils.getEpochDayStart(CacheControl.sleepMonitorStartTime) > DateUtils.getEpochDayStart(
                CacheControl.wakeupAlarmTime
            ))
        }
        return false
    }

    /**
     * Closes the current night. The 30 percent flag is computed first because the running flag and
     * the interruption total it reads are both cleared just below.
     */
    fun recordEnd(updateFlag: Boolean) {
        // Set when the alarm is on, the night was running or marked interrupted, and the total is
        // at least 0.3 of the span from start to the alarm's hour and minute resolved by
        // DateUtils.toTimeMillis on now; e.g. 23:00 to 07:00 is 480 minutes, so 144 or more sets
        // it.
        val is30PercentInterrupted = (CacheControl.sleepMonitorRunning
                || MMKVUtils.getBooleanOrDefault("KEY_IS_SLEEP_SEGMENT_INTERRUPT", 2, false, true))
                && CacheControl.wakeAlarmOn
                && (MMKVUtils.getLong("KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true)
                >= (DateUtils.toTimeMillis(
            System.currentTimeMillis(), DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)),
            DateUtils.getMinute(
                CacheControl.wakeupAlarmTime
            ), true, 0
        ) - CacheControl.sleepMonitorStartTime) * 0.3)
        MMKVUtils.putBooleanAsync(
            "KEY_IS_SLEEP_SEGMENT_INTERRUPT_OVER_30_PERCENT",
            is30PercentInterrupted,
            true
        )
        MMKVUtils.putLongAsync(System.currentTimeMillis(), "sleep_monitor_end_time", false)
        // Cleared in memory and in MMKV, so checkSleepMonitoring and startTimer treat the night as
        // over from here on.
        CacheControl.sleepMonitorRunning = false
        MMKVUtils.putBooleanAsync("sleep_monitor_running", false, false)
        saveLastReceiveTime(0)
        // The interruption total restarts at 0 for the next night.
        MMKVUtils.putLongAsync(0L, "KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true)

        // Database and recording work runs on ioScope, while SleepEvent(false) is posted right
        // after the launch, so listeners may see it before these writes finish.
        ioScope.launch {
            //睡眠时长是否超过30分钟
            val userSleepLongTu =
                abs(System.currentTimeMillis() - CacheControl.sleepMonitorStartTime) > 1000 * 60 * 30
            SQLDatabase.getInstance().sleepSeeMobileDao().insetEntity(
                CacheControl.sleepCurEntityId,
                pendingEntityTime, System.currentTimeMillis(), true
            )
            // Reset after use so the next night begins from 0.
            pendingEntityTime = 0L
            SQLDatabase.getInstance().sleepDao()
                .deleteOrUpdateSleepEntity(
                    CacheControl.sleepCurEntityId, System.currentTimeMillis(),
                    userSleepLongTu, updateFlag
                )
            //保存标签记录
            if (MMKVUtils.getString("key_sleep_select_tag", true).isNotEmpty()) {
                val currentTimeMillis = System.currentTimeMillis()
                SQLDatabase.getInstance().sleepNewTagRecordDao().insertOrUpdateTags(
                    SleepNewTagRecordEntity(
                        MMKVUtils.getString("key_sleep_select_tag", true),
                        CacheControl.sleepCurEntityId,
                        currentTimeMillis, DateUtils.formatTimestamp(currentTimeMillis, "yyyy-MM-dd")
                    )
                )
            }

            //暂停声音监测
            SleepRecordManager.stopRecording()

            // The tag and id are cleared only after the writes above have used them; -1 makes
            // recordSleepClassifyEvent drop later events.
            CacheControl.setSleepSelectTag("")
            CacheControl.sleepCurEntityId = -1
            MMKVUtils.putLongAsync(-1L, "sleep_cur_entity_id", false)

            if (userSleepLongTu) (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(SleepEndOver30MinuteEvent(), SleepEndOver30MinuteEvent::class.java.name)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(SleepEvent(false), SleepEvent::class.java.name)
    }


    /**
     * Stores raw sleep classify events on ioScope; an empty list returns before launching, and the
     * id is read inside the coroutine, so events arriving after recordEnd set it to -1 are
     * dropped.
     */
    fun recordSleepClassifyEvent(sleepEvents: List<SleepClassifyEvent>, isUpdateStartTime: Boolean) {
        if (sleepEvents.isEmpty()) {
            return
        }
        ioScope.launch {
            val curEntityId = CacheControl.sleepCurEntityId
            if (curEntityId < 0) {
                return@launch
            }
            //将原始数据保存到数据库
            val sleepEventList = sleepEvents.map { sleepEvent ->
                SleepClassifyEventEntity.from(curEntityId, sleepEvent)
            }
            SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(
                *sleepEventList.toTypedArray()
            )

            if (isUpdateStartTime) {
                SQLDatabase.getInstance().sleepDao().setUnDetectStartEvent()
            }
        }
    }

    /**
     * Only positive stamps are written, so passing 0 leaves the stored last receive time
     * unchanged.
     */
    fun saveLastReceiveTime(timeStamp: Long) {
        if (timeStamp > 0) MMKVUtils.putLongAsync(
            timeStamp,
            "KEY_LAST_RECEIVE_SLEEP_SEGMENT_TIME",
            true
        )
    }

    /**
     * First abort push: push id 1000, same-type interval of 24 hours in minutes times 2 = 2,880
     * minutes (48 hours), no cross-type interval, any source, VIP status ignored.
     */
    val abortPloy1 = Ploy(
        1000,
        "0",
        "0",
        PushType.SLEEP_ABORT1,
        sameTypeInterval = 24.hours.inWholeMinutes.toInt() * 2,
        crossTypeInterval = 0,
        source = PushSource.ALL,
        ignoreVip = true,
    )
    /**
     * Same settings as abortPloy1, with push id 1003 and type SLEEP_ABORT3.
     */
    val abortPloy3 = Ploy(
        1003,
        "0",
        "0",
        PushType.SLEEP_ABORT3,
        sameTypeInterval = 24.hours.inWholeMinutes.toInt() * 2,
        crossTypeInterval = 0,
        source = PushSource.ALL,
        ignoreVip = true,
    )

    /**
     * Shared instances built with false serve the window, showability and last-push checks and the
     * regular sends; supplementary sends create a new SleepAbortImpl with true.
     */
    val abortImpl1 = SleepAbortImpl(PushType.SLEEP_ABORT1, false)
    val abortImpl3 = SleepAbortImpl(PushType.SLEEP_ABORT3, false)

    /**
     * Adds the gap since the last stamp to the interruption total, sends an early abort push or a
     * 30 percent push when their thresholds are met, and finally calls checkSleepMonitoring.
     */
    fun checkSleepAbort() {
        if (!CacheControl.sleepMonitorRunning) {
            return
        }
        // End of the counted night: the alarm's hour and minute applied to today when the alarm
        // has a later day start than the night's start, otherwise applied to tomorrow.
        val sleepEndWakeupAlarmTime = if (DateUtils.getEpochDayStart(
                CacheControl.wakeupAlarmTime
            ) > DateUtils.getEpochDayStart(
                CacheControl.sleepMonitorStartTime
            )
        ) {
            DateUtils.toTimeMillis(
                System.currentTimeMillis(),
                DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)),
                DateUtils.getMinute(CacheControl.wakeupAlarmTime),
                true,
                0
            )
        } else {
            DateUtils.toTimeMillis(
                System.currentTimeMillis() + 1.days.inWholeMilliseconds,
                DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)),
                DateUtils.getMinute(CacheControl.wakeupAlarmTime),
                true,
                0
            )
        }
        // Elapsed sleep, capped at that end time.
        val sleepTime = min(System.currentTimeMillis(), sleepEndWakeupAlarmTime) - CacheControl.sleepMonitorStartTime

        // Gap since the last receive stamp, also capped at the end time; e.g. a last stamp at
        // 01:50 and now 02:05 adds 15 minutes.
        val currentInterruptTime = min(System.currentTimeMillis(), sleepEndWakeupAlarmTime) - MMKVUtils
            .getLong("KEY_LAST_RECEIVE_SLEEP_SEGMENT_TIME", true)

        MMKVUtils.putLongAsync(
            MMKVUtils.getLong("KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true) + currentInterruptTime,
            "KEY_SLEEP_SEGMENT_INTERRUPT_TIME",
            true
        )
        // In the first 30 minutes, a gap over 5 minutes marks the night interrupted and sends the
        // first abort push; e.g. start 23:00, last stamp 23:08, now 23:20 gives a 12 minute gap.
        if (sleepTime < 30.minutes.inWholeMilliseconds) {
            //入睡的前半个小时内保存睡眠中断
            if (currentInterruptTime > 5.minutes.inWholeMilliseconds) {
                MMKVUtils.putBooleanAsync("KEY_IS_SLEEP_SEGMENT_INTERRUPT", true, true)

                ioScope.launch { abortImpl1.execute(PushSource.Normal, 0, abortPloy1) }
            }
        } else {

            //以闹钟唤醒时间为准计算睡眠时间，比较中断是否超过30%
            val sleepEndWakeupAlarmTime2 = if (DateUtils.getEpochDayStart(
                    CacheControl.wakeupAlarmTime
                ) > DateUtils.getEpochDayStart(
                    CacheControl.sleepMonitorStartTime
                )
            ) {
                DateUtils.toTimeMillis(
                    System.currentTimeMillis(),
                    DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)),
                    DateUtils.getMinute(CacheControl.wakeupAlarmTime),
                    true,
                    0
                )
            } else {
                DateUtils.toTimeMillis(
                    System.currentTimeMillis() + 1.days.inWholeMilliseconds,
                    DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime)),
                    DateUtils.getMinute(CacheControl.wakeupAlarmTime),
                    true,
                    0
                )
            }
            // Planned night length from start to the recomputed end time, not capped at now.
            val sleepTime2 = sleepEndWakeupAlarmTime2 - CacheControl.sleepMonitorStartTime

            // Interruption total as a percentage of the planned night; e.g. 150 of 480 minutes is
            // 31.25, which reaches 30.
            val sleepInterruptPercent = MMKVUtils
                .getLong("KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true) / sleepTime2.toFloat() * 100
            val minute = DateUtils.getMinute(CacheControl.wakeupAlarmTime)
            val uu = DateUtils.getHourOfDay(Date(CacheControl.wakeupAlarmTime))
            // The alarm's hour and minute on today, used for the 30 minute check and compared with
            // the last wakeup push time.
            val wakeupAlarmTime = DateUtils.toTimeMillis(System.currentTimeMillis(), uu, minute, true, 0)

            //闹钟触发时间已过30分钟
            val httpWakeupTime = System.currentTimeMillis() - wakeupAlarmTime > 1000 * 60 * 30

            // Push id of the SLEEP_WAKEUP ploy, or 0 when InPushControl has none.
            val gid = InPushControl.getPloy(PushType.SLEEP_WAKEUP)?.pushId ?: 0

            val lastHttpPushTime = abortImpl1.getLastPushTime(gid)
            if (sleepInterruptPercent >= 30) {
                MMKVUtils.putBooleanAsync(
                    "KEY_IS_SLEEP_SEGMENT_INTERRUPT_OVER_30_PERCENT",
                    true,
                    true
                )
                // The third abort push goes out only if no wakeup push was recorded since today's
                // alarm time and more than 30 minutes have passed since it; after one minute a
                // supplementary send follows if abortPloy3's supple window is open.
                if (lastHttpPushTime < wakeupAlarmTime && httpWakeupTime) {
                    ioScope.launch {
                        abortImpl3.execute(PushSource.Normal, 0, abortPloy3)

                        delay(1000 * 60)

                        if (abortImpl3.isInSuppleWindow(abortPloy3)) {
                            SleepAbortImpl(PushType.SLEEP_ABORT3, true).execute(
                                PushSource.Normal,
                                0,
                                abortPloy3
                            )
                        }
                    }
                }
            }
        }
        // Runs on both branches: it resubscribes and restarts the timer, or closes the night once
        // the wake time is over.
        checkSleepMonitoring()
    }

    //应用解锁结束音频录制
    fun checkUnlockSupplePush() {
        // When isMonitorExpired is false (not running, or wake time over), the audio notification
        // is cancelled and recording stopped, with any exception swallowed.
        if (!isMonitorExpired()) {
            try {
                NotificationManagerCompat.from(CTX.getAppContext())
                    .cancel(PushType.RECORD_AUDIO.notifyId)
                SleepRecordManager.stopRecording()
            } catch (e: Exception) {
            }
        }
        // Pushes are considered only while the device is unlocked.
        if (DeviceUtils.isLocked(CTX.getAppContext())) {
            return
        }
        ioScope.launch {
            try {
                // For an interrupted night the supplementary first abort push comes first; the
                // third is tried only if the first cannot be shown.
                if (MMKVUtils.getBooleanOrDefault("KEY_IS_SLEEP_SEGMENT_INTERRUPT", 2, false, true)) {
                    if (abortImpl1.canShow(abortPloy1)) {
                        SleepAbortImpl(PushType.SLEEP_ABORT1, true).execute(
                            PushSource.Normal,
                            0,
                            abortPloy1
                        )
                    } else if (abortImpl3.canShow(abortPloy3)) {
                        SleepAbortImpl(PushType.SLEEP_ABORT3, true).execute(
                            PushSource.Normal,
                            0,
                            abortPloy3
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /** Whether a night is being tracked now. */
    @JvmStatic
    fun isMonitoring(): Boolean = CacheControl.sleepMonitorRunning

    /** Ends the night being tracked (see recordEnd). */
    @JvmStatic
    fun endSleepRecord(updateFlag: Boolean) = recordEnd(updateFlag)

    /** Stops the sleep segment updates (see unsubscribeToSleepSegmentUpdates2). */
    fun removeSleepSegmentUpdateSubscribe() = unsubscribeToSleepSegmentUpdates2()

    /** Sets the interruption time counted for the current night (0 clears it). */
    fun setInterruptTime(time: Long) {
        MMKVUtils.putLongAsync(time, "KEY_SLEEP_SEGMENT_INTERRUPT_TIME", true)
        // Clearing to 0 also clears the interrupted flag; the over-30-percent flag is left as it
        // is.
        if (time == 0L) MMKVUtils.putBooleanAsync("KEY_IS_SLEEP_SEGMENT_INTERRUPT", false, true)
    }

    /**
     * Stores the sleep classification events of the night being ended, under its id as it is now
     * and in the caller's transaction (recordSleepClassifyEvent reads the id later, after recordEnd
     * may have cleared it).
     */
    suspend fun recordSleepClassifyEvents(sleepEvents: List<SleepClassifyEvent>, isUpdateStartTime: Boolean) {
        // Unlike recordSleepClassifyEvent, nothing here skips an empty list or an id of -1.
        val sleepId = CacheControl.sleepCurEntityId
        SQLDatabase.getInstance().sleepDao().insertOrUpdateSleepClassifyEvent(*sleepEvents.map { SleepClassifyEventEntity.from(sleepId, it) }.toTypedArray())
        if (isUpdateStartTime) SQLDatabase.getInstance().sleepDao().setUnDetectStartEvent()
    }

    /**
     * A night is running: offers to go back to the night screen (Keep tracking) or to end it (Stop
     * tracking); an interrupted one offers the guide to what interrupts tracking instead
     * (ui/main/CheckSleeping).
     */
    suspend fun showCurMonitorRecord(activity: AppCompatActivity) {
        // Nothing is shown on an activity that is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        // Only MainActivity hands an interrupted night to checkSleeping; other activities get the
        // dialog.
        if (isSleepSegmentInterrupted() && activity is com.health.sleeptracker.ui.main.MainActivity) {
            return com.health.sleeptracker.ui.main.checkSleeping(activity)
        }
        // Stop tracking follows the same order as the timer's wake path: unsubscribe, cancel the
        // timer, then recordEnd(false).
        SleepMonitoringDialog.newInstance(
            onConfirm = { SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.ReStart) },
            onCancel = {
                unsubscribeToSleepSegmentUpdates2()
                timer?.cancel()
                recordEnd(false)
            },
        ).show(activity.supportFragmentManager, "SleepMonitoringDialog")
    }

    /** A night was interrupted: offers to resume it or end it. */
    suspend fun showMonitorErrorRecord(activity: AppCompatActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        // The button roles are reversed from showCurMonitorRecord: confirm ends the night, cancel
        // reopens SleepMonitorActivity with ReStart.
        SleepMonitoringAbortDialog.newInstance(
            onConfirm = {
                unsubscribeToSleepSegmentUpdates2()
                timer?.cancel()
                recordEnd(false)
            },
            onCancel = { SleepMonitorActivity.start(activity, SleepMonitorActivity.OpenFrom.ReStart) },
        ).show(activity.supportFragmentManager, "SleepMonitoringAbortDialog")
    }

    //睡眠中断
    fun isSleepSegmentInterrupted(): Boolean {
        // True when either the early interruption flag or the over-30-percent flag is stored.
        return MMKVUtils.getBooleanOrDefault("KEY_IS_SLEEP_SEGMENT_INTERRUPT", 2, false, true) ||
                MMKVUtils.getBooleanOrDefault("KEY_IS_SLEEP_SEGMENT_INTERRUPT_OVER_30_PERCENT", 2, false, true)
    }

}
