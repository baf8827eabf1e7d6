/*
 * Shows one night's recorded sound clips as a bar chart with highest and average decibel labels,
 * or a placeholder when the microphone permission is missing or nothing was recorded. setData
 * stores the night's source, id and time range, then loads clips on the IO dispatcher: snore clips
 * for source 3, generated clips when faker is set, and otherwise every stored file whose volume
 * samples span a positive interval. It totals the samples, then switches to Main to fill the
 * labels and the chart, and finally calls updateViewState. updateViewState chooses between the
 * permission prompt, the empty message and the chart, and applySource, reset and
 * showEmptyPlaceholders reuse it or its placeholder texts.
 */
package com.health.sleeptracker.ui.main.report.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutSleepSoundChartBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.ui.main.report.SleepReportDayPartFragment
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class SleepSoundAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init with attachToParent = true, so the chart layout becomes a child of this
     * ConstraintLayout.
     */
    private val binding: LayoutSleepSoundChartBinding
    /**
     * Selects the mode: 3 is the snore view, 1 makes the chart animate bar heights on load, and 0
     * and 3 show the unit text; any other value takes the default recording branch.
     */
    var source = DEFAULT_SOURCE

    var sleepId: Long = 0L
    var startTime: Long = 0L
    var endTime: Long = 0L

    /**
     * When true, setData builds generated clips instead of reading the database, and
     * updateViewState shows the chart whatever the permission state.
     */
    var faker: Boolean = false
    /**
     * Guards setBarAnimation so the height animation is posted at most once per view instance;
     * nothing shown resets it.
     */
    private var animationScheduled = false
    /**
     * Set to true by SleepSoundPermissionCallback when the microphone request is denied.
     */
    var requestAudioPermission = false

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutSleepSoundChartBinding.inflate(inflater, this, true)

        val activity = context as? AppCompatActivity

        // The prompt layout and the right icon each get their own SleepSoundRecordClickHandler.
        binding.vipSoundBinding.rootLayout.setDebouncedClickListener(SleepSoundRecordClickHandler(context, this))
        binding.rightIcon.setDebouncedClickListener(SleepSoundRecordClickHandler(this, context))
    }

    /**
     * Labels that depend only on the arguments are set at once, while clip data arrives later from
     * the coroutine, so the panels keep their previous state until the load finishes.
     */
    fun setData(scope: LifecycleCoroutineScope, source: Int, sleepId: Long, startTime: Long, endTime: Long, faker: Boolean) {
        this.source = source
        this.sleepId = sleepId
        this.startTime = startTime
        this.endTime = endTime
        this.faker = faker

        // The unit text is shown only for sources 0 and 3.
        binding.unitText.visibility = if(source == 0 || source == 3) View.VISIBLE else View.GONE

        // Snore mode swaps the unit text and icon and reveals the footer that later holds the
        // snore duration.
        if(this.source == 3) {
            binding.unitText.text = getStringRes(R.string.if_detected_you_may_have_health_concerns)
            binding.leftIcon.setImageResource(R.mipmap.ic_record_union)
            binding.footerText.visibility = View.VISIBLE
        }

        binding.timeText.text = context.getString(R.string.start_record_sleep, DateFormatUtil.formatTimeShort(startTime))
        binding.valueText.text = context.getString(R.string.stop_record_sleep, DateFormatUtil.formatTimeShort(endTime))

        // Database queries and totals run off the main thread; every view write is deferred to the
        // withContext(Dispatchers.Main) block below.
        scope.launch(Dispatchers.IO) {
            // 加载所有录音片段
            val recordPlayList = when {
                source == 3 -> { // 以检测到打鼾id
                    getSnoreRecordList(sleepId)
                }
                faker -> {
                    SleepReportDayPartFragment.getFakerRecordPlayList(startTime, 30)
                }
                else -> {
                    val recordPlayList = ArrayList<SleepRecordPlayBean>()
                    // Files that exist neither locally nor remotely are dropped before sampling,
                    // and a null query result becomes an empty list.
                    val recordFiles = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSleepId(sleepId)
                        ?.filter { it.fileExistLocalOrNet() } ?: emptyList()

                    for (fileEntity in recordFiles) {
                        val soundEntities = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolume(fileEntity.id ?: 0L)

                        // Fewer than two samples give st = et = 0, which fails the et > st check,
                        // so such files never reach the chart; samples at 1000 and 4000 give st =
                        // 1000 and et = 4000.
                        val st = if(soundEntities.isNullOrEmpty() || soundEntities.size < 2) {
                            0L
                        } else {
                            soundEntities.firstOrNull()?.time ?: 0L
                        }
                        val et = if(soundEntities.isNullOrEmpty() || soundEntities.size < 2) {
                            0L
                        } else {
                            soundEntities.lastOrNull()?.time ?: 0L
                        }

                        if(et > st) {
                            val uri = Uri.fromFile(File(fileEntity.filePath ?: ""))
                            // Reaching this line requires at least two samples, so the !! on
                            // soundEntities cannot meet null.
                            recordPlayList.add(SleepRecordPlayBean(st, et, 0, uri, fileEntity = fileEntity, volumes = soundEntities!!, sleepId = sleepId))
                        }
                    }
                    recordPlayList
                }
            }

            // The chart's axis spans the whole session from startTime to endTime, not just the
            // clips' own bounds.
            val minTime = startTime
            val maxTime = endTime

            // highlightVolume ends as the largest single sample. sumVolume and sumSampleCount
            // total every sample, and sumRecordDuration adds last minus first sample time for each
            // clip with two or more samples; clips spanning 1000–4000 and 6000–7000 sum to 4000.
            var highlightVolume = 0
            var sumRecordDuration = 0L
            var sumSampleCount = 0L
            var sumVolume = 0L

            for (recordPlay in recordPlayList) {
                for (soundEntity in recordPlay.volumes) {
                    val volume = soundEntity.volume
                    if (highlightVolume < volume) {
                        highlightVolume = volume
                    }
                    sumVolume += volume
                }
                sumSampleCount += recordPlay.volumes.size
                val soundEntities = recordPlay.volumes
                if(!soundEntities.isNullOrEmpty() && soundEntities.size > 1) {
                    val st = soundEntities.firstOrNull()?.time ?: 0L
                    val et = soundEntities.lastOrNull()?.time ?: 0L
                    sumRecordDuration += (et - st)
                }
            }

            // 计算平均分贝
            val sleepReportViewModel = ReportViewModel()
            // The average comes from ReportViewModel for the same sleepId and range, not from the
            // samples totalled above.
            val averageDb = sleepReportViewModel.getAverageDb(sleepId, startTime, endTime)

            withContext(Dispatchers.Main) {
                if (recordPlayList.isNotEmpty()) {
                    // The right icon appears only when the loudest sample reaches 60 for the snore
                    // source or 50 otherwise; a peak of 55 shows it on a recording night but not
                    // on a snore night.
                    binding.rightIcon.visibility = if (
                        (source == 3 && highlightVolume >= 60) ||
                        (source != 3 && highlightVolume >= 50)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if(source == 3) {
                        val highestDbText = getStringRes(R.string.highest_clip_value) + highlightVolume.toString() + "db"
                        binding.labelText.text = highestDbText
                        val averageDbText = getStringRes(R.string.average_value) + "$averageDb" + "db"
                        binding.titleText.text = averageDbText
                        // The snore duration is the summed clip spans, split by
                        // DateUtils.getHoursAndMinutes and formatted through hours_minutes_format.
                        val hoursAndMinutes = DateUtils.getHoursAndMinutes(sumRecordDuration)
                        val durationText = CTX.getApp().getString(
                            R.string.hours_minutes_format,
                            hoursAndMinutes.first.toString(),
                            hoursAndMinutes.second.toString()
                        )
                        binding.footerText.text = getStringRes(R.string.snore_duration) + durationText
                    } else {
                        val highestDbText = getStringRes(R.string.highest_clip_value) + highlightVolume.toString() + "db"
                        binding.labelText.text = highestDbText
                        val averageDbText = getStringRes(R.string.average_value) + "$averageDb" + "db"
                        binding.titleText.text = averageDbText
                    }
                } else {
                    // With no clips only the snore footer is set here; the other labels get their
                    // placeholders from showEmptyPlaceholders, reached through updateViewState.
                    if(source == 3) {
                        val footerText = getStringRes(R.string.snore_duration) + "--"
                        binding.footerText.text = footerText
                    }
                }

                val wholeDuration = endTime - startTime

                // A zero-length session is treated as length 1 so the division cannot be by zero;
                // an 8-hour session with 2 hours recorded gives 0.25.
                val length = if(wholeDuration == 0L) {
                    1L
                } else {
                    wholeDuration
                }
                val durationPercent = sumRecordDuration / length.toFloat()
                // Only source 1 animates bar heights; the others just redraw.
                val isPlay = source == 1
                binding.chartView.run {
                    // The data is replaced rather than appended, so calling setData again does not
                    // pile up clips.
                    datas.clear()
                    datas.addAll(recordPlayList)
                    this.minTime = minTime
                    this.maxTime = maxTime
                    this.highlightVolume = highlightVolume
                    val colors = intArrayOf(
                        getColor(R.color.color_0064ff),
                        getColor(R.color.color_0079ff),
                        getColor(R.color.color_7187FF)
                    )
                    val positions = floatArrayOf(0f, 0.4f, 1f)
                    // The gradient runs vertically over the chart's current height, from the first
                    // colour at the top to the last at the bottom, with the middle stop at 40%.
                    gradientShader = LinearGradient(0f, 0f, 0f, (height).toFloat(), colors, positions, Shader.TileMode.CLAMP)
                    (columnCount * durationPercent).roundToInt()

                    // 找出音量最大的录音点
                    var maxVolume = 0
                    // highlightRange stores (clip index, sample index) of the first sample holding
                    // the maximum; because the test is strict, later equal peaks don't replace it,
                    // and if every sample is 0 it is left unchanged.
                    recordPlayList.forEachIndexed { outIndex, recordPlay ->
                        recordPlay.volumes.forEachIndexed { index, soundEntity ->
                            if (maxVolume < soundEntity.volume) {
                                maxVolume = soundEntity.volume
                                highlightRange = Pair(outIndex, index)
                            }
                        }
                    }
                    //显示动画
                    val showAnimAction = {
                        if (isPlay) {
                            animateHeight()
                        } else {
                            // The loudest bar (highlightRange) is drawn highlighted.
                            invalidate()
                        }
                    }
                    // An empty clipRect is taken to mean the chart has no drawable area yet, so
                    // the action is deferred with post instead of running now.
                    if (clipRect.isEmpty) {
                        post { showAnimAction() }
                    } else {
                        showAnimAction()
                    }
                }
                // This runs after the chart's data is filled, because updateViewState decides
                // between the chart and the empty message by checking that data.
                updateViewState()
            }
        }
    }

    /**
     * 1、没有麦克风授权，提示开启麦克风
     * 2、有录音数据，显示图表
     * 3、没有录音数据，显示无具体记录
     */
    fun updateViewState() {
        // Priority is faker first, then a missing RECORD_AUDIO grant, then whether the chart holds
        // any data.
        if(faker) {
            binding.run {
                vipSoundBinding.run {
                    rootLayout.visibility = View.GONE
                }
                chartView.visibility = View.VISIBLE
            }
        } else if(XXPermissions.isGranted(context, Permission.RECORD_AUDIO).not()) { // 没有麦克风授权
            binding.run {
                vipSoundBinding.run {
                    rootLayout.visibility = View.VISIBLE
                    linearLayout.visibility = View.VISIBLE
                    textView.text = context.getString(R.string.please_turn_on_the_microphone_switch)
                    imageView.visibility = View.VISIBLE
                }
                chartView.visibility = View.INVISIBLE
            }
        } else {
            // This relies on setData having already filled the chart's data; before that the list
            // may still be empty and the empty message shows.
            if(binding.chartView.datas.isEmpty()) {
                binding.run {
                    vipSoundBinding.run {
                        rootLayout.visibility = View.VISIBLE
                        linearLayout.visibility = View.VISIBLE
                        val data = if(source == 3) {
                            context.getString(R.string.no_snoring_detected_during_sleep)
                        } else {
                            context.getString(R.string.no_specific_records)
                        }
                        textView.text = data
                        imageView.visibility = View.GONE
                    }
                    chartView.visibility = View.INVISIBLE
                    // Besides the panel change, the start, stop and decibel labels are overwritten
                    // with dashes.
                    showEmptyPlaceholders()
                }
            } else {
                binding.run {
                    vipSoundBinding.run {
                        rootLayout.visibility = View.GONE
                        linearLayout.visibility = View.GONE
                    }
                    chartView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The snore footer is reset only when source is 3; the footer is shown only in that mode.
     */
    fun showEmptyPlaceholders() {
        binding.run {
            timeText.text = context.getString(R.string.start_record_sleep, "--:--")
            valueText.text = context.getString(R.string.stop_record_sleep, "--:--")
            labelText.text = getStringRes(R.string.highest_clip_value) + "--db"
            titleText.text = getStringRes(R.string.average_value) + "--db"
            if(source == 3) {
                footerText.text = getStringRes(R.string.snore_duration) + "--"
            }
        }
    }

    /**
     * A null sourceType keeps the current source but still refreshes the panels. Only a switch to
     * 3 restyles the view.
     */
    fun applySource(sourceType: Int?) {
        if(sourceType != null) {
            source = sourceType
            if(source == 3) {
                binding.unitText.text = getStringRes(R.string.if_detected_you_may_have_health_concerns)
                binding.leftIcon.setImageResource(R.mipmap.ic_record_union)
                binding.footerText.visibility = View.VISIBLE
            }
        }
        updateViewState()
    }

    /**
     * Clears faker and the chart data and resets the labels. Visibility is left as it was; only
     * updateViewState switches panels.
     */
    fun reset() {
        faker = false
        binding.run {
            chartView.run {
                datas.clear()
                invalidate()
            }
            showEmptyPlaceholders()
        }
    }

    /**
     *  监听录音文件删除的事件
     * */
    fun observeRecordDelete(owner: LifecycleOwner) {
        // Delete events posted on the application-wide EventBusCore under the RecordDeleteEvent
        // class name reach UiActionHandler on the main thread while owner is at least CREATED.
        val action = UiActionHandler(this, owner as SleepReportDayPartFragment, 3)
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(
                owner,
                RecordDeleteEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false,
                action
            )
    }

    /**
     * 开始柱状图动画
     * */
    fun setBarAnimation() {
        // Later calls return here, so repeated triggers don't restart the animation.
        if(animationScheduled) return
        animationScheduled = true
        // Posting on the chart defers animateHeight instead of running it immediately.
        binding.chartView.post { binding.chartView.animateHeight() }
    }

    /**
     * Same clip building as the default branch of setData, but it queries by sound type and
     * applies no file-existence filter; a null query result returns an empty list, and clips with
     * fewer than two samples or no positive span are skipped.
     */
    suspend fun getSnoreRecordList(sleepId: Long): List<SleepRecordPlayBean> {
        // 加载所有录音片段
        val recordPlayList = ArrayList<SleepRecordPlayBean>()

        val recordFiles = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundFileWithSoundType(sleepId)
            ?: return recordPlayList

        for (fileEntity in recordFiles) {
            val soundEntities = SQLDatabase.getInstance().sleepSoundDao().querySleepSoundVolume(fileEntity.id ?: 0L)

            val st = if(soundEntities.isNullOrEmpty() || soundEntities.size < 2) {
                0L
            } else {
                soundEntities.firstOrNull()?.time ?: 0L
            }
            val et = if(soundEntities.isNullOrEmpty() || soundEntities.size < 2) {
                0L
            } else {
                soundEntities.lastOrNull()?.time ?: 0L
            }

            if(et > st) {
                val uri = Uri.fromFile(File(fileEntity.filePath ?: ""))
                recordPlayList.add(SleepRecordPlayBean(st, et, 0, uri, fileEntity = fileEntity, volumes = soundEntities!!, sleepId = sleepId))
            }
        }
        return recordPlayList
    }

    companion object {
        /**
         * The value source starts with, which takes the default recording branch.
         */
        const val DEFAULT_SOURCE = 0
    }

}
