package com.health.sleeptracker.ui.main.drinkwater

import androidx.lifecycle.viewModelScope
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Data of the water history screen: today's drinks, the last seven days as bars and the best,
 * worst and average day. [load] computes them ([loadPageData]) and publishes one [PageData] on
 * [pageFlow].
 */
class WaterHistoryModel : BaseViewModel() {

    internal val pageFlow = MutableSharedFlow<PageData>(replay = 1)

    /** The last computed page. */
    val pageDataFlow = pageFlow.asSharedFlow()

    fun load() {
        viewModelScope.launch(Dispatchers.IO) { loadPageData() }
    }

    /** One of today's drinks: clock time, its number (newest = highest) and capacity in ml. */
    class DayDrinkData {
        var time: String = ""
        var index: Int = 0
        var capacity: Float = 0f

        /** Shown in the row's first column ([time]). */
        val date: String get() = time

        /** Shown after the "drink total" label ([index]). */
        val count: Int get() = index
    }

    /** Seven days of totals in display units; [maxValue] is the daily goal (chart ceiling). */
    class BarData {
        var labels: ArrayList<String> = arrayListOf()
        var values: ArrayList<Float> = arrayListOf()
        var maxValue: Float = 0f
    }

    enum class CountType { BEST, WORST, AVG }

    /** A summary row: best / worst day (with their weekday names) or the average, in ml. */
    class CountData(
        val type: CountType,
        val title: String,
        val subtitle: String,
        var number: Float
    ) {
        val name: String get() = title
        val note: String get() = subtitle
        val capacity: Float get() = number
    }

    class PageData {
        var barData: BarData = BarData()
        var countList: ArrayList<CountData> = arrayListOf()
        var dayList: ArrayList<DayDrinkData> = arrayListOf()
    }
}
