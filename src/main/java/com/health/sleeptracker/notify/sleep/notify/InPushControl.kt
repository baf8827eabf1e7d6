package com.health.sleeptracker.notify.sleep.notify

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.notify.item.PushPlanSupplier
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.notify.sleep.notify.impl.BaseImpl
import com.health.sleeptracker.notify.sleep.notify.impl.BreatheImpl
import com.health.sleeptracker.notify.sleep.notify.impl.DreamImpl
import com.health.sleeptracker.notify.sleep.notify.impl.GoingToBedImpl
import com.health.sleeptracker.notify.sleep.notify.impl.HealthTestImpl
import com.health.sleeptracker.notify.sleep.notify.impl.HeartRateImpl
import com.health.sleeptracker.notify.sleep.notify.impl.MeditationImpl
import com.health.sleeptracker.notify.sleep.notify.impl.MusicImpl
import com.health.sleeptracker.notify.sleep.notify.impl.NoiseImpl
import com.health.sleeptracker.notify.sleep.notify.impl.PressureImpl
import com.health.sleeptracker.notify.sleep.notify.impl.RecordMoodAfternoonImpl
import com.health.sleeptracker.notify.sleep.notify.impl.RecordMoodMorningImpl
import com.health.sleeptracker.notify.sleep.notify.impl.RecordMoodNightImpl
import com.health.sleeptracker.notify.sleep.notify.impl.ScienceImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepAchieveImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepActEndImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepActIngImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepActStartImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepArticlesImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepFaqImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepReportImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepReportMonthImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepReportWeekImpl
import com.health.sleeptracker.notify.sleep.notify.impl.StepImpl
import com.health.sleeptracker.notify.sleep.notify.impl.StoryImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SugarImpl
import com.health.sleeptracker.notify.sleep.notify.impl.WakeUpImpl
import com.health.sleeptracker.notify.sleep.notify.impl.WaterImpl
import com.health.sleeptracker.notify.sleep.notify.impl.WeatherFortuneImpl
import com.health.sleeptracker.notify.sleep.notify.impl.WeatherQuoteImpl
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Local ("in-app") push plan. Holds one handler per push type (keyed by notifyId) and four
 * queues of [Ploy]s: Normal (the all-day plan, never emptied) and the Morning / AfterNoon /
 * Evening content plans, which lose an entry once it has been pushed or can no longer be pushed
 * today (see notifyInPush / QueuePersistAction) and are refilled on a new day.
 */
object InPushControl {

    private const val TAG = "InPushControl"

    enum class QueueType { Normal, Morning, AfterNoon, Evening }

    /** Lazily created holder, as used from Java callers before [getImpl]. */
    @JvmField
    val lazyInstance: Lazy<InPushControl> = lazy { InPushControl }

    /** The all-day plan (wake-up, going to bed, measurements, reports ...). */
    @JvmField
    val ployList: Lazy<CopyOnWriteArrayList<Ploy>> = lazy {
        @Suppress("UNCHECKED_CAST")
        PushPlanSupplier(2).invoke() as CopyOnWriteArrayList<Ploy>
    }

    @JvmField
    var morningQueue: CopyOnWriteArrayList<Ploy>? = null

    @JvmField
    var afternoonQueue: CopyOnWriteArrayList<Ploy>? = null

    @JvmField
    var eveningQueue: CopyOnWriteArrayList<Ploy>? = null

    /** Time of the last local push, kept in MMKV so the cross-type interval survives restarts. */
    @JvmStatic
    var lastPushTime: Long = MMKVUtils.getLong("InPushControl_last_push_time", true)

    /** Time the user was last active in the app (Main screen shown); used by Ploy.actInterval. */
    @JvmStatic
    var lastInputTime: Long = 0L

    /** True while a notifyInPush run is in progress, so runs do not overlap. */
    @Volatile
    @JvmStatic
    var isNotifying: Boolean = false

    /** How many times a repeated push is posted, and seconds between two posts. */
    const val notifyRepeatedlyCount: Int = 3
    const val repeatInterval: Int = 1

    fun interval(): Int = repeatInterval

    /** One handler per push type, keyed by [PushType.notifyId]. */
    val implMap: Map<Int, BaseImpl> by lazy {
        val list = listOf(
            WakeUpImpl(),
            GoingToBedImpl(TAG),
            WeatherFortuneImpl(),
            WeatherQuoteImpl(),
            HeartRateImpl(),
            PressureImpl(),
            SugarImpl(),
            WaterImpl(),
            StepImpl(),
            SleepReportImpl(TAG),
            SleepReportWeekImpl(),
            SleepReportMonthImpl(),
            MeditationImpl(),
            BreatheImpl(TAG),
            DreamImpl(),
            ScienceImpl(),
            SleepArticlesImpl(),
            SleepFaqImpl(),
            StoryImpl(),
            MusicImpl(TAG),
            NoiseImpl(TAG),
            HealthTestImpl(),
            RecordMoodMorningImpl(),
            RecordMoodAfternoonImpl(),
            RecordMoodNightImpl(),
            SleepActStartImpl(),
            SleepActEndImpl(PushType.SLEEP_ACT_END_RANK),
            SleepActEndImpl(PushType.SLEEP_ACT_END_NO_RANK),
            SleepActIngImpl(PushType.SLEEP_ACT_ING_PRO),
            SleepActIngImpl(PushType.SLEEP_ACT_ING_ENTER),
            SleepAchieveImpl(PushType.SLEEP_ACHIEVE_NORMAL),
            SleepAchieveImpl(PushType.SLEEP_ACHIEVE_SLEEP_EARLY),
            SleepAchieveImpl(PushType.SLEEP_ACHIEVE_GETUP_EARLY),
        )
        list.associateBy { it.type2.notifyId }
    }

    @JvmStatic
    fun getImpl(type: PushType): BaseImpl? = implMap[type.notifyId]

    /** The all-day ploy of [type], if the plan has one. */
    @JvmStatic
    fun getPloy(type: PushType): Ploy? = ployList.value.firstOrNull { it.type == type }

    /** Handles a tap on a local push; false when no handler took it. */
    fun onClick(intent: Intent, type: PushType): Boolean {
        MMKVUtils.putLong(System.currentTimeMillis(), "Push_last_click_push_time_${type.name}", true)
        return getImpl(type)?.onClick(intent) ?: false
    }

    /** A ploy is tried only when its type has a handler. */
    fun canPush(ploy: Ploy): Boolean = implMap.containsKey(ploy.type.notifyId)

    fun getQueue(type: QueueType): CopyOnWriteArrayList<Ploy>? {
        if (type == QueueType.Normal) return ployList.value
        refreshDayQueues()
        return when (type) {
            QueueType.Morning -> morningQueue
            QueueType.AfterNoon -> afternoonQueue
            else -> eveningQueue
        }
    }

    /**
     * On a new day the three content queues are rebuilt from the plan; otherwise the lists saved
     * by QueuePersistAction are read back once.
     */
    @Synchronized
    private fun refreshDayQueues() {
        val today = DateUtils.getStartOfDay(System.currentTimeMillis()).toString()
        val savedDay = MMKVUtils.getString("Queue_List_Day", true)
        if (today != savedDay) {
            morningQueue = newQueue(3)
            afternoonQueue = newQueue(4)
            eveningQueue = newQueue(5)
            MMKVUtils.putString("Queue_List_Day", today, true)
            QueuePersistAction(CopyOnWriteArrayList<Ploy>(), morningQueue, 0).invoke()
            QueuePersistAction(CopyOnWriteArrayList<Ploy>(), afternoonQueue, 1).invoke()
            QueuePersistAction(CopyOnWriteArrayList<Ploy>(), eveningQueue, 2).invoke()
            logDebugWithTag("queues rebuilt for $today", TAG)
            return
        }
        if (morningQueue == null) morningQueue = loadQueue("Queue_List_Morning") ?: newQueue(3)
        if (afternoonQueue == null) afternoonQueue = loadQueue("Queue_List_AfterNoon") ?: newQueue(4)
        if (eveningQueue == null) eveningQueue = loadQueue("Queue_List_Evening") ?: newQueue(5)
    }

    @Suppress("UNCHECKED_CAST")
    private fun newQueue(planId: Int): CopyOnWriteArrayList<Ploy> =
        CopyOnWriteArrayList(PushPlanSupplier(planId).invoke() as List<Ploy>)

    private fun loadQueue(key: String): CopyOnWriteArrayList<Ploy>? {
        val json = MMKVUtils.getString(key, true) ?: return null
        return try {
            val list: List<Ploy>? = GsonUtils.fromJson(json, object : TypeToken<List<Ploy>>() {}.type)
            list?.let { CopyOnWriteArrayList(it) }
        } catch (e: Exception) {
            null
        }
    }

    /** Source of a run: used only in logs. */
    fun describe(source: PushSource) = "InPush from ${source.name}, last push $lastPushTime"
}
