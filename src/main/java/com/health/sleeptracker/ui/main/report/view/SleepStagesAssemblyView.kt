/*
 * Shows one sleep session as a stage chart with time totals per stage. setData writes the start,
 * end and duration texts at once. On the IO dispatcher it then turns the classify events into time
 * segments, using the session's undetected intervals to insert unknown segments. Back on the main
 * thread it sums segment durations into five confidence buckets, writes them as text and hands the
 * segments to chartView. resetTimes puts placeholders back, and setupAnimal fills the animal and
 * plan areas. The coroutine runs in the scope the caller passes, so it stops with that scope.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.widget.StarAnimalView
import com.health.sleeptracker.business.animal.widget.WidgetNavigationHandler
import com.health.sleeptracker.business.plan.widget.PlanEnterView
import com.health.sleeptracker.databinding.LayoutSleepStagesBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.model.SleepStagesBean
import com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

class SleepStagesAssemblyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated straight into this ConstraintLayout.
     */
    val binding =
        LayoutSleepStagesBinding.inflate(LayoutInflater.from(context), this, true)

    var hasData = false

    /**
     * A tap on remLabel is passed to WidgetNavigationHandler with code 3. The star animal is bound
     * only when the context is an AppCompatActivity.
     */
    init {
        val arrayList = arrayListOf<Any>()
        setDebouncedClickListener(
            binding.remLabel, WidgetNavigationHandler(context, 3)
        )
        // The month's star animal under the week's animal; a tap opens the animal ranking.
        (context as? AppCompatActivity)?.let { findViewById<StarAnimalView>(R.id.starAnimalView).bind(it, StarAnimalView.Source.Report) }
    }

    fun setBarAnimation() {
        binding.chartView.animateHeight()
    }

    /**
     * Expects group sorted by timestamp: each segment ends at an event's timestamp and starts
     * where the previous one ended.
     */
    fun setData(
        lifecycleOwner: LifecycleCoroutineScope,
        group: List<SleepClassifyEventEntity>,
        startTime: Long,
        endTime: Long
    ) {
        val copyGroup = ArrayList(group)
        // The start time string is shown in awakeValue and deepPercent, the end time in remPercent
        // and awakeLabel.
        binding.awakeValue.text = SleepReportDayPartFragment.getTimeStr(startTime)
        binding.deepPercent.text = binding.awakeValue.text
        binding.remPercent.text = SleepReportDayPartFragment.getTimeStr(endTime)
        binding.awakeLabel.text = binding.remPercent.text
        // An end before the start shows a duration of 0.
        val duration = max(0L, (endTime - startTime))
        //总时长
        binding.remValue.text = SleepReportDayPartFragment.getHourAndMinute(duration)
        lifecycleOwner.launch(Dispatchers.IO) {
            // The sleep id comes from the first event; an empty group queries id -1. The result
            // may be null, which counts as no undetected intervals.
            val breakData =
                SQLDatabase.getInstance().sleepDao().querySleepUnDetect(group.firstOrNull()?.sleepId ?: -1)

            val stages = arrayListOf<SleepStagesBean>()
            // Start of the next segment; the first segment runs from the session start to the
            // first event in range.
            var preTime = startTime
            group.forEachIndexed { index, data ->
                if (startTime <= data.timestamp && data.timestamp <= endTime) {
                    val breakEvent = breakData?.firstOrNull {
                        // Only undetected intervals of positive length that contain the event's
                        // timestamp count.
                        it.endTime > it.startTime && it.startTime <= data.timestamp && data.timestamp <= it.endTime
                    }
                    // Adds a segment up to the event with its confidence, then an unknown segment
                    // from the event. That unknown segment runs to the interval end, capped at the
                    // next event's timestamp. Example: events at 100 and 200 with an interval of
                    // 90–150 give 0–100, then 100–150 unknown, then 150–200 for the event at 200.
                    if (breakEvent != null) {
                        val currentTime = min(data.timestamp, endTime)
                        stages.add(SleepStagesBean(preTime, currentTime, data.confidence))
                        preTime = data.timestamp
                        // This local endTime is the end of the unknown segment and hides the
                        // parameter inside this block. After the last event the unknown segment
                        // runs to the interval end.
                        val endTime = if (index == group.size - 1) {
                            max(breakEvent.endTime, currentTime)
                        } else {
                            max(currentTime, min(breakEvent.endTime, group[index + 1].timestamp))
                        }

                        // an undetected stretch is stored with confidence -1
                        stages.add(SleepStagesBean(preTime, endTime, -1))
                        preTime = endTime
                    } else {
                        // Without an undetected interval the segment ends at the event. After the
                        // last event it extends to the session end.
                        val nextTime = if (index == group.size - 1) {
                            max(data.timestamp, endTime)
                        } else {
                            min(data.timestamp, endTime)
                        }
                        stages.add(SleepStagesBean(preTime, nextTime, data.confidence))
                        preTime = data.timestamp
                    }
                }
            }


            withContext(Dispatchers.Main) {
                // A zero session length is replaced by 1 before it is passed to
                // chartView.totalDuration.
                var totalTime = endTime - startTime
                // Reset to 0M so buckets with no time still show a value.
                binding.deepLabel.text = "0M"
                binding.deepValue.text = "0M"
                binding.lightValue.text = "0M"
                binding.lightLabel.text = "0M"
                binding.lightPercent.text = "0M"
                // Buckets: index 0 holds confidence below 33, 1 holds 33–42, 2 holds 43–66, 3
                // holds above 66 and 4 holds unknown (-1). Other negative values land in bucket 0.
                val times = longArrayOf(0, 0, 0, 0, 0)
                val nullStages = stages.filter {
                    it.confidence == -1
                }.also { nullData ->
                    nullData.forEach {
                        times[4] += it.duration
                    }
                }
                stages.filter {
                    it.confidence != -1
                }.also { data ->
                    data.forEach { stage ->
                        when {
                            stage.confidence < 33 -> {
                                times[0] += stage.duration
                            }

                            stage.confidence < 43 -> {
                                times[1] += stage.duration
                            }

                            stage.confidence in 43..66 -> {
                                times[2] += stage.duration
                            }

                            else -> {
                                times[3] += stage.duration
                            }
                        }
                    }
                }

                // Bucket text goes to these fields: 0 to deepLabel, 1 to lightValue, 2 to
                // deepValue, 3 to lightLabel and 4 to lightPercent.
                for (i in 0..4) {
                    val time = times[i]
                    if (totalTime == 0L) totalTime = 1L

                    val timeStr = SleepReportDayPartFragment.getHourAndMinute(time)
                    when (i) {
                        0 -> {
                            binding.deepLabel.text = timeStr
                        }

                        1 -> {
                            binding.lightValue.text = timeStr
                        }

                        2 -> {
                            binding.deepValue.text = timeStr
                        }

                        3 -> {
                            binding.lightLabel.text = timeStr
                        }

                        else -> {
                            binding.lightPercent.text = timeStr
                        }
                    }
                }

                // The chart replaces the placeholder icon once data is ready.
                binding.chartView.isVisible = true
                binding.iconView.isVisible = false
                binding.chartView.apply {
                    // Replaces the chart's segments rather than appending, then redraws.
                    this.stages.clear()
                    this.stages.addAll(stages)
                    this.totalDuration = totalTime
                    invalidate()
                }
            }
        }
    }

    /**
     * The loader runs in the owner's lifecycle scope and gets the inverse of daily. The plan entry
     * view is set up with View.GONE.
     */
    fun setupAnimal(lifecycleOwner: LifecycleOwner, startTime: Long, daily: Boolean) {
        val animalView = binding.animalView
        lifecycleOwner.lifecycleScope.launch {
            ReportAnimalSetupLoader(animalView, startTime, !daily).load()
        }
        binding.planEnterView.setup(lifecycleOwner, View.GONE, PlanEnterView.Source.Report)
    }

    /**
     * The chart is made invisible, not gone, so it keeps its space while the icon shows. remLabel
     * is hidden, and every text field shows --:--.
     */
    fun resetTimes() {
        binding.iconView.isVisible = true
        binding.chartView.isInvisible = true
        binding.remLabel.isVisible = false
        binding.lightLabel.text = "--:--"
        binding.deepValue.text = "--:--"
        binding.lightValue.text = "--:--"
        binding.deepLabel.text = "--:--"
        binding.lightPercent.text = "--:--"
        binding.remValue.text = "--:--"
        binding.awakeValue.text = "--:--"
        binding.remPercent.text = "--:--"
        binding.deepPercent.text = "--:--"
        binding.awakeLabel.text = "--:--"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
