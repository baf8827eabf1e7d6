package com.health.sleeptracker.business.sleepact.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.business.sleepact.ui.ResponseState
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The per-day check-ins of one event month (loaded by requestClockInfo).
 */
class SleepClockViewModel : BaseViewModel() {

    /** A day cell's state. The upper-case names are the ones the loader uses for the same states; the ordinal is the
     * row type the adapter's layouts are registered under (1 clocked, 2 no_clocked, 3 clocked_less_4, 4 not_over, 0 none). */
    enum class ClockType {
        /** Padding before the 1st of the month. */
        None,
        /** Checked in (with its score). */
        Success,
        /** Missed: no sleep recorded. */
        TimeOver,
        /** Slept, but not long enough to check in. */
        TimeNeedless,
        /** Not over yet (today or later). */
        TimeCome;

        companion object {
            val CLOCKED = Success
            val NOT_OVER = TimeCome
            val NO_CLOCKED = TimeOver
            val CLOCKED_LESS_4 = TimeNeedless
        }
    }

    /** One cell of the month grid; [day] is 0 for padding. Every cell shows its date as [extra]
     * (tv_extra), a checked-in one its score as [time] (tv_time). */
    class DayClockData(
        val type: ClockType,
        val day: Int,
        val score: Int = 0,
        val startTime: Long = 0L,
    ) : MultiItemEntity {
        val time: Int get() = score
        val extra: Int get() = day
        override val itemType: Int get() = type.ordinal
    }

    /** The month: its cells, total score, checked-in days, days in the month, and its range. */
    class ClockData(
        val items: List<DayClockData>,
        val duration: Int,
        val clockDays: Int,
        val totalDays: Int,
        val startTime: Long,
        val endTime: Long,
    )

    val clockLiveData = MutableLiveData<ClockData>()
    private val clockStateLive = MutableLiveData<ResponseState>()
    val clockState: LiveData<ResponseState> get() = clockStateLive

    /** Loads the cells of [issue] (the event month, "yyyy-MM"). */
    fun loadClockData(issue: String) {
        clockStateLive.value = ResponseState.Loading
        requestClockInfo(issue)
    }

    /** Runs [block] on the IO dispatcher; [showError] reports a failure through [clockState]. */
    fun ktxLaunchIO(showError: Boolean = true, block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
                clockStateLive.postValue(ResponseState.ApiDone)
            } catch (e: Exception) {
                clockStateLive.postValue(if (showError) ResponseState.Error(e.message) else ResponseState.ApiDone)
            }
        }
    }

    /**
     * The grid cells of a month: 0 for each weekday before the 1st (weeks start on Sunday), then
     * the day numbers.
     */
    fun createDaysList(year: Int, month: Int): List<Int> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return List(leading) { 0 } + (1..days)
    }
}
