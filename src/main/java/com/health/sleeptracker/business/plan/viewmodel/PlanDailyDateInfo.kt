/*
 * Builds the date strip for the daily plan screen. On the view model's coroutine scope it reads
 * the plan rows for the PlanDaily origin and turns each row into a PlanDateInfo with a "MM/dd"
 * label, a completion percentage, a selected flag and an is-today flag. It then posts the list to
 * dateInfoLive, and the requested date decides which entry is selected.
 */
package com.health.sleeptracker.business.plan.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.utils.DateUtils
import kotlinx.coroutines.launch

/**
 * 加载日期数据
 */
fun PlanDailyViewModel.loadDateInfo(date: Long) {
    viewModelScope.launch {
        val origin = PostTaskStateOrigin.PlanDaily
        val plans = SQLDatabase.instance.sleepPlanDao().queryLatestSleepPlanList(origin)
        val result = mutableListOf<PlanDateInfo>()

        // 获取当前时间戳
        val currentTime = System.currentTimeMillis()
        // 标识是否已有日期被选中
        var selectedDisplay = false

        if (plans.isNotEmpty()) {
            // 找出与指定日期相同的日期，若不存在则选择最后一个
            plans.forEachIndexed { index, plan ->
                val isSelected =
                    if (index == plans.size - 1 && !selectedDisplay) true // 如果到最后一个都未选择，则默认选择最后一个
                    else DateUtils.isSameDate(plan.taskTime, date)

                if (isSelected) {
                    selectedDisplay = true
                }

                val statusList = listOf(
                    plan.wakeUp,
                    plan.sleep,
                    plan.music,
                    plan.mobile
                )
                val dateString = DateUtils.formatWithPattern(
                    plan.taskTime, "MM/dd"
                )
                val successCount = statusList.count { it == TaskStatus.Success }
                // Each of the four task statuses counts as a quarter, so two successes give 2 / 4
                // * 100 = 50.
                val progress = (successCount.toFloat() / statusList.size) * 100
                val isCurrentDate = DateUtils.isSameDate(plan.taskTime, currentTime)
                result.add(PlanDateInfo(plan, dateString, progress, isSelected, isCurrentDate))
            }

        }
        // When there are no plans, an empty list is still posted.
        dateInfoLive.postValue(result)
    }
}
