package com.health.sleeptracker.business.plan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.plan.entity.HealthRecommendType
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.music.MusicRepository

/**
 * The "daily plan" tab: the strip of plan days and, for the selected day, its rows (the four
 * tasks, water / steps / breathing, a sleep article and recommended reading). The loaders live in
 * PlanDailyDateInfo.kt, PlanDailyInfo.kt and PlanDailyHealthRecommend.kt.
 */
class PlanDailyViewModel : BaseViewModel() {

    /** Row kinds; a row's view type is the ordinal. */
    enum class DayDataType {
        DailyTask, RecommendTitle, RecommendArticle, ScienceArticle, ScienceTitle, FutureDay, WalkCon, HealthRecommend
    }

    /** The day's four tasks and the music suggested for the music task. */
    class TaskItem {
        @JvmField
        var sleepPlanEntity: SleepPlanEntity? = null

        @JvmField
        var musicData: MusicData? = null

        var sleepPlan: SleepPlanEntity?
            get() = sleepPlanEntity
            set(value) {
                sleepPlanEntity = value
            }

        val planEntity: SleepPlanEntity
            get() = sleepPlanEntity!!

        var music: MusicData?
            get() = musicData
            set(value) {
                musicData = value
            }
    }

    /** Water drunk today (in the stored unit) and its share of the daily goal in percent. */
    class WaterInfo(val amount: Float, val progress: Float)

    /** Steps today and their share of the daily goal in percent. */
    class WalkInfo(val steps: Int, val progress: Float)

    class HealthRecommendItem {
        var waterInfo: WaterInfo? = null
        var walkInfo: WalkInfo? = null
    }

    /**
     * One row of the day list. [type] is the view type (a [DayDataType] ordinal, or 10020 for an
     * ad slot named by [placeId]).
     */
    class DayDataItem(
        val type: Int,
        val placeId: String = "",
        taskProgress: TaskItem? = null,
        waterProgress: WaterInfo? = null,
        walkProgress: WalkInfo? = null,
        recommendBreathNav: BreathRepository.BreatherType? = null,
        article: SleepArticles? = null,
    ) : MultiItemEntity {
        @JvmField
        val viewType: Int = type

        @JvmField
        val taskItem: TaskItem? = taskProgress

        @JvmField
        val breatherType: BreathRepository.BreatherType? = recommendBreathNav

        @JvmField
        val articles: SleepArticles? = article

        var waterInfo: WaterInfo? = waterProgress
        var walkInfo: WalkInfo? = walkProgress

        val task: TaskItem? get() = taskItem
        val water: WaterInfo? get() = waterInfo
        val walk: WalkInfo? get() = walkInfo
        val breather: BreathRepository.BreatherType? get() = breatherType
        val article: SleepArticles? get() = articles

        /** Identity of the row for list diffing. */
        val key: String
            get() = "$type:$placeId:${articles?.id ?: ""}"

        override val itemType: Int
            get() = type
    }

    internal val dateInfoLive = MutableLiveData<List<PlanDateInfo>>()
    internal val dayItemsLive = MutableLiveData<List<DayDataItem>>()
    internal val healthRecommendLive = MutableLiveData<HealthRecommendItem>()

    // Loaded once per screen and reused for every day.
    internal var musicData: MusicData? = null
    internal var sleepArticle: SleepArticles? = null
    internal val recommendArticles = mutableListOf<SleepArticles>()

    val dateInfoList: LiveData<List<PlanDateInfo>> get() = dateInfoLive
    val dayDataList: LiveData<List<DayDataItem>> get() = dayItemsLive
    val healthRecommend: LiveData<HealthRecommendItem> get() = healthRecommendLive

    /** The selected plan day, each time the day strip is (re)loaded. */
    val selectedDateInfo: LiveData<PlanDateInfo> = MediatorLiveData<PlanDateInfo>().apply {
        addSource(dateInfoLive) { list ->
            (list.firstOrNull { it.isSelect } ?: list.firstOrNull())?.let { value = it }
        }
    }

    /** Loads the plan days with today selected. */
    fun loadPlanDates() = loadDateInfo(System.currentTimeMillis())

    /** Loads the rows of one plan day. */
    fun loadDayData(sleepPlan: SleepPlanEntity) = loadDailyInfo(sleepPlan)

    /** Reloads the days (task statuses may have changed), keeping the selected day. */
    fun reloadData() {
        val selected = selectedDateInfo.value?.sleepPlanEntity?.taskTime ?: System.currentTimeMillis()
        loadDateInfo(selected)
    }

    fun updateRecommendTask(type: HealthRecommendType) = loadDailyHealthRecommendData(type)

    /** The music suggested for today's music task. */
    internal suspend fun getRecommendMusic(): MusicData? =
        MusicRepository.getRecommendData(1, false)?.firstOrNull()
}
