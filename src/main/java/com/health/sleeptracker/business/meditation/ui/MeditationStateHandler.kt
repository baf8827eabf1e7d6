/*
 * Dispatches two-argument callbacks for several screens, with owner cast to the type each branch
 * needs. Scroll events either reset or release music playback on the host activity or are
 * forwarded to a view's onScroll. Date-range picks update a glucose or pressure history screen and
 * reload it, and a permission result completes a CompletableDeferred. A wrong owner or argument
 * type throws ClassCastException.
 */
package com.health.sleeptracker.business.meditation.ui

import android.content.pm.PackageManager

import com.health.sleeptracker.business.meditation.widget.MeditationView
import com.health.sleeptracker.ui.dream.DreamFragment
import com.health.sleeptracker.ui.dream.DreamView
import com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.pressure.PressureHistoryActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.utils.DateUtils


import kotlinx.coroutines.CompletableDeferred

// Two-argument callbacks for several screens; branch selects which one runs.
class MeditationStateHandler(
    private val owner: Any,
    private val branch: Int
) : (Any, Any) -> kotlin.Unit {
    override fun invoke(
        p1: Any,
        p2: Any
    ): kotlin.Unit {
        when (branch) {
            0 -> {
                val launching = p1 as Int
                val position = p2 as Int
                val fragment = owner as MeditationListFragment
                // A MainActivity host resets its music view and a MusicMainActivity host releases
                // its player; any other host, or a fragment with no activity, leaves playback
                // alone.
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).resetMusicView()
                } else if (fragment.activity is MusicMainActivity) {
                    (fragment.activity as MusicMainActivity).releasePlayer()
                }
                return kotlin.Unit
            }
            1 -> {
                // Forwards both Int values unchanged to the view's onScroll; nothing happens when
                // onScroll is null.
                val launching = p1 as Int
                val position = p2 as Int
                (owner as MeditationView).onScroll?.invoke(launching, position)
                return kotlin.Unit
            }
            2 -> {
                val launching = p1 as Int
                val position = p2 as Int
                val fragment = owner as DreamFragment
                if (fragment.activity is MainActivity) {
                    (fragment.activity as MainActivity).resetMusicView()
                } else if (fragment.activity is MusicMainActivity) {
                    (fragment.activity as MusicMainActivity).releasePlayer()
                }
                return kotlin.Unit
            }
            3 -> {
                // Same forwarding as branch 1, on a DreamView's onScroll.
                val launching = p1 as Int
                val position = p2 as Int
                (owner as DreamView).onScroll?.invoke(launching, position)
                return kotlin.Unit
            }
            4 -> {
                val startS = p1 as Long
                val endS = p2 as Long
                val glucoseHistoryActivity = owner as GlucoseHistoryActivity
                // The range is stored before the title is built, so the end read back from endTime
                // equals endS and the reload uses the new bounds.
                glucoseHistoryActivity.startTime = startS
                glucoseHistoryActivity.endTime = endS
                // The title is both ends formatted as yyyy.MM.dd and joined by a hyphen, giving a
                // four-digit year and a two-digit month and day on each side.
                glucoseHistoryActivity.binding.titleText.text =
                    "${
                        DateUtils.formatTimestamp(
                            startS,
                            "yyyy.MM.dd"
                        )
                    }-${
                        DateUtils.formatTimestamp(
                            glucoseHistoryActivity.endTime,
                            "yyyy.MM.dd"
                        )
                    }"
                // canLoadMore is reset to true before the reload for the new range.
                glucoseHistoryActivity.canLoadMore = true
                glucoseHistoryActivity.viewModel.loadData(true, glucoseHistoryActivity.startTime, glucoseHistoryActivity.endTime)
                return kotlin.Unit
            }
            5 -> {
                val startS = p1 as Long
                val endS = p2 as Long
                val pressureHistoryActivity = owner as PressureHistoryActivity
                // Same steps as branch 4, on the pressure screen's startDate, endDate and
                // thinTextView.
                pressureHistoryActivity.startDate = startS
                pressureHistoryActivity.endDate = endS
                pressureHistoryActivity.binding.thinTextView.text =
                    "${
                        DateUtils.formatTimestamp(
                            startS,
                            "yyyy.MM.dd"
                        )
                    }-${
                        DateUtils.formatTimestamp(
                            pressureHistoryActivity.endDate,
                            "yyyy.MM.dd"
                        )
                    }"
                pressureHistoryActivity.canLoadMore = true
                pressureHistoryActivity.viewModel.loadData(true, pressureHistoryActivity.startDate, pressureHistoryActivity.endDate)
                return kotlin.Unit
            }
            else -> {
                val permission = p1 as Int
                val result = p2 as List<*>
                // The deferred takes only its first result; CompletableDeferred.complete returns
                // false and changes nothing if it was already completed.
                var granted = true
                // Only PERMISSION_DENIED (-1) gives false; any other code, such as
                // PERMISSION_GRANTED (0), completes the deferred with true.
                if (permission == PackageManager.PERMISSION_DENIED) {
                    granted = false
                }
                (owner as CompletableDeferred<Boolean>).complete(granted)
                return kotlin.Unit
            }
        }
    }
}
