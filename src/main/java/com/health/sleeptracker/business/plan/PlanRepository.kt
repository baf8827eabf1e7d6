package com.health.sleeptracker.business.plan

import androidx.annotation.StringRes
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.entity.PlanCurAnswer
import com.health.sleeptracker.business.plan.entity.PlanStep
import com.health.sleeptracker.business.plan.entity.PlanTaskType
import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.event.PlanTaskStateEvent
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The 28-day sleep plan: the questionnaire answers, the step the user has reached
 * (questionnaire, solution, unlocking, in plan, report), the daily task rows in SleepPlanEntity
 * and the report bookkeeping. Everything is kept in MMKV and the database.
 */
object PlanRepository {

    /** Length of a plan in days. */
    const val PLAN_DAYS = 28

    /** Days shown on the "free plan" card. */
    const val freePlanDays = PLAN_DAYS

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private const val KEY_STEP = "key_plan_step"
    private const val KEY_CUR_ANSWER = "key_plan_cur_answer"
    private const val KEY_START_SLEEP_UNLOCK_TIME = "KEY_START_SLEEP_UNLOCK_TIME"
    private const val KEY_PLAN_START_TIME = "key_plan_start_time"
    private const val KEY_PLAN_END_TIME = "key_plan_end_time"
    private const val KEY_SEE_REPORT_WEEKS = "key_see_report_week_index_arr"
    private const val KEY_HAS_IN_PLAN_CLOCK_PAGE = "key_has_in_plan_clock_page"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    enum class QuestionTargetType(@StringRes val labelRes: Int) {
        Target1(R.string.plan_target_fall_asleep), Target2(R.string.plan_target_wake_up),
        Target3(R.string.plan_target_deep_sleep), Target4(R.string.plan_target_energy),
    }

    /**
     * Nightly sleep length answer; [indices] are the picker values (hours) it covers, in order.
     */
    enum class QuestionSleepLongType(
        val indices: List<Int>,
        @StringRes val textRes: Int,
        @StringRes val labelRes: Int,
        val percent: Int,
    ) {
        Little((1..4).toList(), R.string.plan_sleep_long_little, R.string.plan_sleep_long_little_label, 25),
        Less((5..6).toList(), R.string.plan_sleep_long_less, R.string.plan_sleep_long_less_label, 50),
        Normal((7..9).toList(), R.string.plan_sleep_long_normal, R.string.plan_sleep_long_normal_label, 100),
        More((10..12).toList(), R.string.plan_sleep_long_more, R.string.plan_sleep_long_more_label, 75);

        val hours: List<Int> get() = indices

        companion object {
            val types: List<QuestionSleepLongType> get() = entries
        }
    }

    enum class QuestionSleepQualityType(@StringRes val labelRes: Int, val percent: Int) {
        Quality1(R.string.plan_sleep_quality_good, 90),
        Quality2(R.string.plan_sleep_quality_normal, 60),
        Quality3(R.string.plan_sleep_quality_bad, 30),
    }

    enum class QuestionSleepTimeType(@StringRes val labelRes: Int, val percent: Int) {
        Time1(R.string.plan_sleep_time_early, 90),
        Time2(R.string.plan_sleep_time_normal, 60),
        Time3(R.string.plan_sleep_time_late, 30),
    }

    enum class QuestionSleepHardType(@StringRes val labelRes: Int, val percent: Int) {
        Hard1(R.string.plan_sleep_hard_easy, 90),
        Hard2(R.string.plan_sleep_hard_normal, 60),
        Hard3(R.string.plan_sleep_hard_difficult, 30),
    }

    /** Completion rate bands of the report, in percent. */
    enum class PlanCompletePer(val range: IntRange, @StringRes val textRes: Int) {
        Complete1(0..59, R.string.plan_complete_per_low),
        Complete2(60..89, R.string.plan_complete_per_mid),
        Complete3(90..100, R.string.plan_complete_per_high),
    }

    /** The questionnaire's answers with every question filled, for pre-selecting the pages. */
    data class QuestionInfo(
        val targetTypeList: List<QuestionTargetType>?,
        val sleepLong: Int,
        val timeType: QuestionSleepTimeType,
        val hardType: QuestionSleepHardType,
        val qualityType: QuestionSleepQualityType,
    )

    /** The latest questionnaire answers; written by the questionnaire and "retake". */
    @JvmField
    var curAnswer: PlanCurAnswer? = MMKVUtils.getObject(
        KEY_CUR_ANSWER, object : TypeToken<PlanCurAnswer>() {}, false
    ) { null } as PlanCurAnswer?

    /** The answers the current plan was made from (8 hours and nothing else when none). */
    val plan: PlanCurAnswer
        get() = curAnswer ?: PlanCurAnswer(sleepLong = 8)

    val questionInfo: QuestionInfo
        get() = plan.let {
            QuestionInfo(
                it.targetTypeList, it.sleepLong,
                it.timeType ?: QuestionSleepTimeType.Time1,
                it.hardType ?: QuestionSleepHardType.Hard2,
                it.qualityType ?: QuestionSleepQualityType.Quality1,
            )
        }

    // ---- step ----

    @JvmStatic
    fun getStep(): PlanStep = PlanStep.fromStepId(MMKVUtils.getIntWithDefault(PlanStep.stepNone.stepId, KEY_STEP, false))

    @JvmStatic
    fun setStep(step: PlanStep) {
        MMKVUtils.putInt(step.stepId, KEY_STEP, false)
    }

    @JvmStatic
    fun getPlanStep(): PlanStep = getStep()

    @JvmStatic
    fun getCurrentStep(): PlanStep = getStep()

    @JvmStatic
    fun currentStep(): PlanStep = getStep()

    @JvmStatic
    fun updateStep(step: PlanStep) = setStep(step)

    @JvmStatic
    fun setCurrentStep(step: PlanStep) = setStep(step)

    // ---- times ----

    /** When the "sleep 3 nights to unlock" count started. */
    var startSleepUnlockTime: Long = MMKVUtils.getLongWithDefault(0L, KEY_START_SLEEP_UNLOCK_TIME, false)

    /** Qualifying nights for unlocking are those ending after this time. */
    val sleepQueryTime: Long get() = startSleepUnlockTime

    /** Start of the current plan, or of the unlocking period before a plan exists. */
    val planStartTime: Long
        get() = MMKVUtils.getLongWithDefault(0L, KEY_PLAN_START_TIME, false).takeIf { it > 0 }
            ?: startSleepUnlockTime

    /** The plan clock page has been visited (bedtime / wake-up alarms set up). */
    var hasInPlanClockPage: Boolean
        get() = MMKVUtils.getBoolean(KEY_HAS_IN_PLAN_CLOCK_PAGE, false, false)
        set(value) = MMKVUtils.putBoolean(KEY_HAS_IN_PLAN_CLOCK_PAGE, value, false)

    val isSetupDone: Boolean get() = hasInPlanClockPage

    // ---- report ----

    /** Report weeks the user has opened; their tabs no longer get a red dot. */
    var seenReportWeekIndexes: List<Int> = loadSeenWeeks()

    val hiddenWeekIndexes: List<Int> get() = seenReportWeekIndexes

    /** The report card is hidden once the plan ended more than a plan's length ago. */
    val hideReport: Boolean
        get() {
            val end = MMKVUtils.getLongWithDefault(0L, KEY_PLAN_END_TIME, false)
            return end > 0 && System.currentTimeMillis() - end > PLAN_DAYS * DAY_MILLIS
        }

    private fun loadSeenWeeks(): List<Int> {
        val list = MMKVUtils.getObject(KEY_SEE_REPORT_WEEKS, object : TypeToken<List<Int>>() {}, false) { null }
        return (list as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList()
    }

    // ---- plan rows ----

    /**
     * Writes one task row per day for the next [PLAN_DAYS] days starting today and moves to the
     * "in plan" step. Returns true when the rows were stored.
     */
    suspend fun savePlan(): Boolean {
        val start = DateUtils.getStartOfDay(System.currentTimeMillis())
        val end = start + PLAN_DAYS * DAY_MILLIS - 1
        val rows = (0 until PLAN_DAYS).map { day ->
            val taskTime = start + day * DAY_MILLIS
            SleepPlanEntity(taskTime, DateUtils.formatWithPattern(taskTime, "yyyy-MM-dd"), start, end)
        }
        val ids = SQLDatabase.getInstance().sleepPlanDao().insertSleepPlanEntity(rows)
        if (ids.size != rows.size) return false
        MMKVUtils.putLong(start, KEY_PLAN_START_TIME, false)
        MMKVUtils.putLong(end, KEY_PLAN_END_TIME, false)
        seenReportWeekIndexes = emptyList()
        MMKVUtils.putArray(KEY_SEE_REPORT_WEEKS, seenReportWeekIndexes, false)
        setStep(PlanStep.stepPlanIng)
        return true
    }

    /**
     * True when a plan can be opened: one is running or reported, or answers exist and a new plan
     * was just made from them.
     */
    suspend fun checkPlan(): Boolean {
        return when (getStep()) {
            PlanStep.stepPlanIng, PlanStep.stepPlanReport -> true
            else -> curAnswer != null && savePlan()
        }
    }

    /** Stores [status] for today's [type] task, if today is a plan day, and tells the plan screens. */
    suspend fun saveTaskStatus(type: PlanTaskType, status: TaskStatus) {
        if (getStep() != PlanStep.stepPlanIng) return
        val dao = SQLDatabase.getInstance().sleepPlanDao()
        val today = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd")
        val entity = dao.queryByTaskDate(today) ?: return
        when (type) {
            PlanTaskType.WakeUp -> entity.wakeUp = status
            PlanTaskType.Sleep -> entity.sleep = status
            PlanTaskType.Music -> entity.music = status
            PlanTaskType.Mobile -> entity.mobile = status
        }
        dao.insertOrUpdate(entity)
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(PlanTaskStateEvent(PostTaskStateOrigin.View), PlanTaskStateEvent::class.java.name)
    }

    /** A task was done outside the plan screens (music listened, sleep recorded): marks it done. */
    @JvmStatic
    fun reportTask(type: PlanTaskType, status: TaskStatus?) {
        scope.launch { saveTaskStatus(type, status ?: TaskStatus.Success) }
    }

    @JvmStatic
    fun invokeTask(type: PlanTaskType, status: TaskStatus?) = reportTask(type, status)
}
