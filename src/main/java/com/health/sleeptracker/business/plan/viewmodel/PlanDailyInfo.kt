/*
 * Assembles the item list for one plan day and posts it to dayItemsLive. A plan dated after today
 * gets a single placeholder item of type 5. Otherwise the list runs in this order: a task card (0)
 * with the plan and music, a health card (6) with today's water, steps and a breathing type, an
 * optional knowledge article (3), a header (1) followed by recommended articles (2) with an ad
 * entry after the first, and a bottom item (4). musicData, sleepArticle and recommendArticles live
 * on the view model and are filled only while empty, so later calls for other dates reuse them.
 */
package com.health.sleeptracker.business.plan.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.sleep.article.SleepArticlesRepository
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * 加载计划数据
 */
fun PlanDailyViewModel.loadDailyInfo(sleepPlan: SleepPlanEntity) {
    viewModelScope.launch {
        val items = mutableListOf<PlanDailyViewModel.DayDataItem>()

        // 如果计划日期还没到 则使用默认数据
        val isFuture = Instant.ofEpochMilli(sleepPlan.taskTime)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .isAfter(LocalDate.now())

        if (isFuture) {
            // 时间未到，显示默认数据
            items.add(
                PlanDailyViewModel.DayDataItem(5)
            )
            dayItemsLive.postValue(items)
            return@launch
        }

        // 早晚任务
        if (musicData == null) {
            // Fetched once per view model. If the result is null, musicData stays null and the
            // fetch runs again on the next call.
            musicData = getRecommendMusic()
        }
        // item 0
        val taskItem = PlanDailyViewModel.TaskItem()
        taskItem.sleepPlan = sleepPlan
        taskItem.music = musicData

        items.add(
            PlanDailyViewModel.DayDataItem(
                0,
                taskProgress = taskItem
            )
        )
        // 饮水
        val toDay = DateUtils.formatWithPattern(
            System.currentTimeMillis(),
            "yyyy-MM-dd"
        )
        // Water and steps always describe the current day, whatever the plan's date is.
        val todayWaters = SQLDatabase.instance.waterDao().querySomeDay(toDay)
        var sum = 0.0
        todayWaters.forEach {
            sum += it.capacity.toDouble()
        }
        val total = roundTo(sum.toFloat(), 2)
        val deal = total / (CacheControl.waterCup * CacheControl.waterCapacity)
        val percent = deal * 100
        val water = PlanDailyViewModel.WaterInfo(total, percent)

        // 锻炼
        val steps = StepCountControl.control.stepCount
        val deal2 = steps / CacheControl.dailyTargetSteps.toFloat()
        val percent2 = deal2 * 100
        val walk = PlanDailyViewModel.WalkInfo(steps, percent2)
        // 呼吸
        // 先获得当前时间戳所对应的日期
        val formattedDay = DateUtils.getDayOfMonth(System.currentTimeMillis())
        // 获得呼吸类型列表
        val breatherTypeList = BreathRepository.BreatherType.entries
        // The day of month rotates through the breathing types, so day 7 with 3 types gives index
        // 1.
        val breatherIndex = formattedDay % breatherTypeList.size
        val breatherType = breatherTypeList[breatherIndex]
        // item 6
        items.add(
            PlanDailyViewModel.DayDataItem(
                6,
                waterProgress = water, walkProgress = walk, recommendBreathNav = breatherType
            )
        )
        // 知识
        if (sleepArticle == null) {
            // 获取知识列表
            val articles = SleepArticlesRepository.getFaqList()
            // 获取当前时间戳所对应的日期
            val day = DateUtils.getDayOfMonth(System.currentTimeMillis())
            // 使用取余算法选择知识
            if (articles.isNotEmpty()) {
                // Here the day is shifted down by one first, so day 1 maps to index 0, and day 7
                // with 5 articles maps to index 1.
                val selectedArticle =
                    articles[(day - 1) % articles.size] // 使用取余算法选择知识
                // Cached, so this article stays for the rest of the view model's life even after
                // the day changes.
                sleepArticle = selectedArticle
            }
        }


        sleepArticle?.let {
            // item 3
            items.add(
                PlanDailyViewModel.DayDataItem(
                    3,
                    article = it
                )
            )
        }
        // 睡眠推荐
        if (recommendArticles.isEmpty()) {
            val articles = ArrayList(
                SleepArticlesRepository.getRecommendList(12, null).first
            )
            // Only the last six fetched articles are kept. With 10 articles, subList(4, 10) takes
            // indices 4 to 9.
            val totalSize = articles.size
            recommendArticles.addAll(
                if (6 >= totalSize) {
                    articles.toList() // 如果总数小于等于6，直接返回全部
                } else {
                    // 如果总数大于6，返回最后6条记录
                    articles.subList(totalSize - 6, totalSize)
                }
            )

        }
        if (recommendArticles.isNotEmpty()) {
            // item 1
            items.add(
                PlanDailyViewModel.DayDataItem(1)
            )
            recommendArticles.forEachIndexed { index, dayArticle ->
                // item 2
                items.add(
                    PlanDailyViewModel.DayDataItem(
                        2,
                        article = dayArticle
                    )
                )
                // The ad entry goes right after the first recommended article only.
                if (index == 0) {
                    items.add(PlanDailyViewModel.DayDataItem(BaseDataAdapter.AD_DAILY, "PlanDaily"))
                }
            }
        }


        // bottom
        items.add(
            PlanDailyViewModel.DayDataItem(4)
        )
        // On the past-or-today path, the list always ends with the bottom item.
        dayItemsLive.postValue(items)
    }
}
