package com.health.sleeptracker.ui.walk.viewmodel

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Step-counter page data: today's steps, distance, calories and duration, the last 7 days as bars
 * against the daily goal, and the best / worst / average days (see loadPageData).
 */
class WalkViewModel : BaseViewModel() {
    val pageFlow = MutableSharedFlow<PageData>()
    val pageDataFlow: MutableSharedFlow<PageData> get() = pageFlow

    /**
     * Reloads the page. [isToday] false (no activity-recognition permission yet) shows sample
     * figures instead of the stored steps.
     */
    fun refreshSteps(isToday: Boolean) {
        viewModelScope.launch {
            loadPageData(isToday)
        }
    }

    class CurDayData {
        var steps: Int = 0
        var distance: Float = 0f
        var calories: Float = 0f

        /** Seconds of walking. */
        var duration: Float = 0f
    }

    /** The chart: weekday labels and step counts, newest first, and the daily goal. */
    class BarData {
        var labels: ArrayList<String> = arrayListOf()
        var values: ArrayList<Float> = arrayListOf()
        var target: Float = 0f
    }

    enum class CountType { BEST, WORST, AVG }

    class CountData(val type: CountType, val title: String, val subText: String, var steps: Int)

    class PageData {
        var curDay: CurDayData = CurDayData()
        var barData: BarData = BarData()
        var countList: ArrayList<CountData> = arrayListOf()
    }
}
