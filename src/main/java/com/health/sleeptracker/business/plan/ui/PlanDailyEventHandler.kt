/*
 * Dispatches observer callbacks for the daily plan fragment by case index; each instance is bound
 * to one index, and invoke receives the emitted value. Depending on the index, the value is cast
 * to a health recommendation, a date list, a task-state event or a list of day items, so pairing
 * an index with the wrong source fails the cast. The remaining indexes ignore the value and either
 * scroll to a section or record a water or walk recommendation.
 */
package com.health.sleeptracker.business.plan.ui

import com.health.sleeptracker.business.plan.entity.HealthRecommendType
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin
import com.health.sleeptracker.business.plan.viewmodel.PlanDailyViewModel
import com.health.sleeptracker.event.PlanTaskStateEvent

class PlanDailyEventHandler(
    private val fragment: PlanDailyFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as PlanDailyViewModel.HealthRecommendItem
                // Copies the recommendation's non-null water and walk info onto the first
                // daily-task item and keeps the old values where the new ones are null. Every
                // adapter item must be a DayDataItem or the cast throws. If no such item exists,
                // nothing is copied, but the scroll below still runs.
                fragment.rvAdapter.data.firstOrNull {
                    // 6 is the item type of DayDataType.DailyTask
                    (it as PlanDailyViewModel.DayDataItem).itemType == 6
                }?.let {
                    (it as PlanDailyViewModel.DayDataItem).let { taskItem ->
                        value.waterInfo?.let { dto ->
                            taskItem.waterInfo = dto
                        }
                        value.walkInfo?.let { info ->
                            taskItem.walkInfo = info
                        }
                    }
                }
                fragment.scrollToItem(fragment.getPositionOfType(PlanDailyViewModel.DayDataType.HealthRecommend))
            }

            1 -> fragment.recordRecommend(HealthRecommendType.WATER)
            2 -> fragment.scrollToItem(fragment.getPositionOfType(PlanDailyViewModel.DayDataType.HealthRecommend))
            3 -> fragment.recordRecommend(HealthRecommendType.WATER)
            4 -> fragment.recordRecommend(HealthRecommendType.WALK)
            5 -> {
                val list = value as List<PlanDateInfo>
                // An empty list leaves the date adapter, the header scroll and the bound plan info
                // untouched.
                if (list.isNotEmpty()) {
                    fragment.dateInfoAdapter.setList(list)
                    // Picks the first selected date, or the first date when none is selected. For
                    // three dates with only the second selected, position is 1, the header list
                    // scrolls there and that date's plan info is bound.
                    val firstSelect = list.firstOrNull { it.isSelect } ?: list[0]
                    val position = list.indexOf(firstSelect).takeIf { it != -1 }
                    position?.let {
                        fragment.headerBinding.recyclerView.scrollToPosition(it)
                    }
                    fragment.bindPlanInfo(firstSelect)
                }
            }

            6 -> fragment.recordRecommend(HealthRecommendType.WALK)
            7 -> fragment.scrollToItem(fragment.getPositionOfType(PlanDailyViewModel.DayDataType.DailyTask))
            8 -> {
                val event = value as PlanTaskStateEvent
                // Reloads only for changes posted from other origins, so task updates this
                // fragment posted itself do not trigger a reload.
                if (event.origin != PostTaskStateOrigin.PlanDaily) {
                    fragment.viewModel.reloadData()
                }
            }

            else -> fragment.rvAdapter.setList(value as Collection<PlanDailyViewModel.DayDataItem>)
        }
    }
}
