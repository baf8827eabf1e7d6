/*
 * Shows one week's sleep-animal page: the day and source come from intent extras written by start,
 * and the nullable sleepAnimalEntity drives everything else. updateTimeChart and
 * updateDurationChart fill the two charts from its reportSleepEntities, updateEmptyState shows the
 * no-data panel for dataType 1 or 2, and showNative manages the native ad slot. initView runs
 * these three updates in that order, then setupUi. binding is assigned in createContentView and
 * read by every other method, so that method has to run first. Back presses report an event chosen
 * from dataType and realSize, then close through an interstitial ad callback.
 */
package com.health.sleeptracker.business.animal.activity

import com.health.sleeptracker.dp.table.SleepEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepAnimalAnalyzeBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.model.ReportSleepEntity
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType

class SleepAnimalActivity : BaseActivity<BaseViewModel>() {

    /**
     * Falls back to 0L when the extra is missing; being lazy, it is read from the intent on first
     * access rather than at construction.
     */
    private val selectTime by lazy { intent.getLongExtra("key_select_time", 0L) }
    /**
     * The default of 1 matches start's default source; in initView only 0 hides the two icons, and
     * every other value shows them.
     */
    private val sourceField by lazy { intent.getIntExtra("key_source", 1) }
    /**
     * Shared state read by every update method; null or dataType 3 gives the chart placeholders,
     * and dataType 1 or 2 gives the empty panel and hides the ad slot.
     */
    var sleepAnimalEntity: SleepAnimalEntity? = null

    /** Reloads the page (the animal of [targetDay] and both charts). */
    suspend fun setup() = setupUi()

    /** Shows the native ad slot when it is on screen (called while scrolling). */
    fun showNativeAd() = showNative()
    /**
     * Same call as showNativeAd; both run showNative.
     */
    fun loadAd() = showNative()

    /** The day the page shows (the selected time). */
    val targetDay: Long get() = selectTime

    /**
     * With a large system font the two summary lines are kept to one line each (ellipsized), so
     * the cards keep their height.
     */
    fun adaptLargeFont() {
        // For example, a fontScale of 1.3 ellipsizes both lines, while 1.0 or exactly 1.15 leaves
        // them unchanged.
        if (resources.configuration.fontScale <= 1.15f) return
        listOf(binding.subtitleText, binding.summaryText).forEach {
            it.maxLines = 1
            it.ellipsize = android.text.TextUtils.TruncateAt.END
        }
    }

    /** The nights of the week, one cell each. */
    inner class RvAdapter : BaseQuickAdapter<SleepEntity, BaseViewHolder>(R.layout.item_sleep_animal_day) {
        override fun convert(holder: BaseViewHolder, item: SleepEntity) {
            // A night counts as empty when it is flagged animalBusinessEmpty or its endTime is not
            // positive; empty cells show "--" instead of a month-day date.
            val empty = item.animalBusinessEmpty || item.endTime <= 0L
            holder.setText(
                R.id.dayText,
                if (empty) "--" else DateUtils.formatTimestamp(item.endTime, DateUtils.monthDayPattern)
            )
            // The selected state marks the cells that have data, so the layout's selector can
            // style them differently.
            holder.itemView.isSelected = !empty
        }
    }
    /**
     * Assigned in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySleepAnimalAnalyzeBinding

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.contentContainer)
        binding.labelTextFirst.isSelected = true
        binding.charEmptySecondBinding.placeholderImage.setBackgroundResource(R.mipmap.sleep_animal_second_unlock)
        binding.charEmptyFirstBinding.placeholderImage.setBackgroundResource(R.mipmap.sleep_animal_second_unlock)
        // Both the second bold value and the empty panel's message get the same level string with
        // ">" appended.
        val levelStr: String = getStringRes(R.string.sleep_analyze_sleep_level) + ">"
        binding.boldValueSecond.text = levelStr
        binding.emptyStateBinding.messageText.text =
            getStringRes(R.string.sleep_analyze_sleep_level) + ">"
        // Only source 0 hides iconImageFirst and shapeImageSecond; any other value makes them
        // visible again.
        if (sourceField == 0) {
            binding.iconImageFirst.visibility = View.GONE
            binding.shapeImageSecond.visibility = View.GONE
        } else {
            binding.iconImageFirst.visibility = View.VISIBLE
            binding.shapeImageSecond.visibility = View.VISIBLE
        }
        // Each view gets the same handler class with its own integer argument; 0 is used for the
        // SleepEvent observer in observeNetworkState.
        binding.shapeImageFirst.setDebouncedClickListener(SleepAnimalClickHandler(this, 3))
        binding.shapeImageSecond.setDebouncedClickListener(SleepAnimalClickHandler(this, 4))
        // These are the two labels whose selected state updateTimeChart sets, with labelTextFirst
        // true in time mode and detailText true otherwise.
        binding.labelTextFirst.setDebouncedClickListener(SelectedToggleAction(binding, this, 0))
        binding.detailText.setDebouncedClickListener(SelectedToggleAction(binding, this, 1))
        binding.emptyStateBinding.root.setOnTouchListener(ChartTouchListener(binding))
        binding.emptyStateBinding.actionText.setDebouncedClickListener(
            SleepAnimalClickHandler(
                this,
                5
            )
        )
        binding.boldValueFirst.setDebouncedClickListener(SleepAnimalClickHandler(this, 6))
        binding.emptyStateBinding.messageText.setDebouncedClickListener(
            SleepAnimalClickHandler(
                this,
                1
            )
        )
        binding.boldValueSecond.setDebouncedClickListener(SleepAnimalClickHandler(this, 2))
        // Shared with the scroll listener, which may update it
        val maxScrollVar = Ref.FloatRef()
        // The threshold is stored in pixels, and the ref lets ToolbarScrollListener read the
        // current value and change it later.
        maxScrollVar.element = 135.dpToPx()
        binding.scrollView.setOnScrollChangeListener(
            ToolbarScrollListener(
                this,
                maxScrollVar,
                binding,
                0
            )
        )
        // Seven columns give one row per week, one cell for each night.
        val layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.layoutManager = layoutManager
        // The count guard keeps the decoration from being added twice to the same RecyclerView,
        // which would double every inset.
        if (binding.recyclerView.itemDecorationCount <= 0) {
            // 3.5 dp is converted to pixels and truncated to an int, so fractional pixels are
            // dropped.
            val decoration: Int = 3.5f.dpToPx().toInt()
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The rect is cleared first so top and bottom stay 0; each cell then gets the
                    // same inset on both sides, leaving twice the inset between neighbours.
                    outRect.setEmpty()
                    outRect.left = decoration
                    outRect.right = outRect.left
                }
            })
        }
        // The time chart starts in time mode with the first label selected. The empty state is
        // evaluated after both charts; then the week's animal is loaded and shown.
        lifecycleScope.launch {
            // Passing true starts in time mode, matching labelTextFirst being selected earlier in
            // this method.
            updateTimeChart(binding, true)
            updateDurationChart(binding)
            updateEmptyState()
            setupUi()
        }

    }

    /**
     * The slot is hidden for dataType 1 or 2, or when AdControl refuses the scene; otherwise the
     * method returns early and the slot stays visible, whether or not an ad is requested.
     */
    fun showNative() {
        val currentData = sleepAnimalEntity
        val unlockedLayout = binding.placeholderBinding
        // This is true unless the entity is non-null and its dataType is 1 or 2, including when
        // the entity is null.
        if ((currentData == null || currentData.dataType != 1) &&
            (currentData == null || currentData.dataType != 2)
        ) {
            val type = ADType.NATIVE
            if (AdControl.canShowAd(type, "Sleeping_Animals")) {
                val visibleRect = Rect()
                // getHitRect fills the rect with the scroll view's bounds; getLocalVisibleRect
                // then overwrites it with the slot's visible part and returns whether any of the
                // slot is on screen.
                binding.scrollView.getHitRect(visibleRect)
                if (unlockedLayout.root.getLocalVisibleRect(visibleRect)) {
                    // The root tag marks that the native ad has already been requested
                    if ((unlockedLayout.contentLayout.visibility == View.VISIBLE || AdControl.isAdReady(type)) &&
                        unlockedLayout.root.tag != true
                    ) {
                        // The tag is set before the request, so later scroll callbacks skip the
                        // request while it is still in flight.
                        unlockedLayout.root.tag = true
                        AdControl.showNative(
                            unlockedLayout.infoLayout,
                            NativeType.NativeBig1,
                            "Sleeping_Animals",
                            SleepAnimalInitAction(binding, 0),
                            ShowNativeCallBack(binding)
                        )
                    }
                } else {
                    // When the slot is off screen, only the info layout's tag is cleared; the
                    // root's tag stays as it was.
                    unlockedLayout.infoLayout.tag = false
                }
                // Returning here skips the hide below, so an allowed slot stays visible even while
                // it is scrolled out of view.
                return
            }
        }
        unlockedLayout.root.visibility = View.GONE
    }

    /**
     * timeLabelEnabled chooses which of the two average charts is visible and which label is
     * selected. Each mode fills labelTextSecond with its own average.
     */
    fun updateTimeChart(
        binding: ActivitySleepAnimalAnalyzeBinding,
        timeLabelEnabled: Boolean,
    ) {
        binding.labelTextFirst.isSelected = timeLabelEnabled
        binding.detailText.isSelected = !timeLabelEnabled
        // timeUnit 0 picks the 24-hour axis labels; any other value picks the 12-hour ones.
        val timeLabels: Array<String> = if (CacheControl.timeUnit == 0) {
            AppHelpers.stringArray(CTX.INSTANCE, R.array.weeky_chart_time_24_level)
        } else {
            AppHelpers.stringArray(CTX.INSTANCE, R.array.weeky_chart_time_12_level)
        }
        val currentData: SleepAnimalEntity? = sleepAnimalEntity
        // When dataType is not 3, reportSleepEntities must be non-null, or the !! throws before
        // the empty check runs.
        if (currentData == null || currentData.dataType == 3 || currentData.reportSleepEntities!!
                .isEmpty()
        ) {
            // In the empty case the placeholder replaces both average charts, and the max,
            // latest-bedtime and average labels all show "--".
            binding.charEmptySecondBinding.root.visibility = View.VISIBLE
            binding.averageChartSecond.visibility = View.GONE
            binding.averageChartFirst.visibility = View.GONE
            AppHelpers.setLabelText(
                getStringRes(R.string.max),
                "--",
                binding.reportLabelSecond.secondaryText
            )
            binding.reportLabelSecond.primaryText.text = getStringRes(R.string.max_bedtime_latest) + "--"
            binding.labelTextSecond.text = "--"
        } else {
            binding.charEmptySecondBinding.root.visibility = View.GONE
            // Exactly one average chart is visible: averageChartSecond in time mode,
            // averageChartFirst otherwise.
            binding.averageChartSecond.visibility = if (timeLabelEnabled) View.VISIBLE else View.GONE
            binding.averageChartFirst.visibility = if (timeLabelEnabled.not()) View.VISIBLE else View.GONE
            sleepAnimalEntity?.reportSleepEntities
                ?.let { sleepEntityList: List<List<ReportSleepEntity>> ->
                    val dateLabels =
                        buildDateLabels(sleepEntityList).toTypedArray()
                    val charUiInfo: ReportUiInfo = if (timeLabelEnabled) {
                        // The two modes differ only in the second argument to
                        // convSleepEntity2TimePoint and in which chart receives the points.
                        ReportCharPoint.convSleepEntity2TimePoint(
                            sleepEntityList,
                            true,
                            false,
                            dateLabels
                        ).also {
                            // post queues the chart update behind the visibility change just made,
                            // while the average text is set at once.
                            binding.averageChartSecond.post(
                                Runnable {
                                    binding.averageChartSecond.updateData(
                                        it.points,
                                        AxisInfo.convAxisInfo(timeLabels)
                                    )
                                }
                            )
                            binding.labelTextSecond.text = it.averge
                        }
                    } else {
                        ReportCharPoint.convSleepEntity2TimePoint(
                            sleepEntityList,
                            false,
                            false,
                            dateLabels
                        ).also {
                            // The post goes through the activity's own binding but updates the
                            // passed one; from initView both are the same object.
                            this.binding.averageChartFirst.post(
                                Runnable {
                                    binding.averageChartFirst.updateData(
                                        it.points,
                                        AxisInfo.convAxisInfo(timeLabels)
                                    )
                                }
                            )
                            binding.labelTextSecond.text = it.averge
                        }
                    }
                    // The chart's max value goes to the secondary text and its min value to the
                    // primary text under the latest-bedtime label.
                    AppHelpers.setLabelText(
                        getStringRes(R.string.max),
                        charUiInfo.max,
                        binding.reportLabelSecond.secondaryText
                    )
                    AppHelpers.setLabelText(
                        getStringRes(R.string.max_bedtime_latest), // the latest bedtime, not a duration
                        charUiInfo.min,
                        binding.reportLabelSecond.primaryText
                    )
                }
        }
    }

    /**
     * Uses the same empty test as updateTimeChart, but has no mode switch; the single duration
     * chart fills labelTextFourth and reportLabelFirst.
     */
    fun updateDurationChart(binding: ActivitySleepAnimalAnalyzeBinding) {
        val currentData: SleepAnimalEntity? = sleepAnimalEntity
        if (currentData == null || currentData.dataType == 3 || currentData.reportSleepEntities!!
                .isEmpty()
        ) {
            binding.charEmptyFirstBinding.root.visibility = View.VISIBLE
            // INVISIBLE, unlike GONE in the time chart, keeps the chart's space in the layout
            // while the placeholder shows.
            binding.averageChartThird.visibility = View.INVISIBLE
            binding.labelTextFourth.text = "--"
            AppHelpers.setLabelText(
                getStringRes(2130774042),
                "--",
                binding.reportLabelFirst.secondaryText
            )
            AppHelpers.setLabelText(getStringRes(2130774043), "--", binding.reportLabelFirst.primaryText)
        } else {
            binding.charEmptyFirstBinding.root.visibility = View.GONE
            binding.averageChartThird.visibility = View.VISIBLE
            sleepAnimalEntity!!.reportSleepEntities?.let { sleepEntityList ->
                val filedStrArray: Array<String> = AppHelpers.stringArray(
                    CTX.INSTANCE,
                    R.array.weeky_chart_duration_ay_level
                )
                // The colours are read through the app context, and each one pairs by index with a
                // label from the string array above.
                val color: IntArray = CTX.INSTANCE.appContext.resources
                    .getIntArray(R.array.weeky_chart_duration_ay_level_color)
                // Axis labels and their values (hours) are paired by index from the two resource arrays.
                val filed: List<AxisInfo> =
                    AxisInfo.convAxisInfo(filedStrArray, color)
                val dateLabels: Array<String> = buildDateLabels(sleepEntityList).toTypedArray()
                // The average goes to labelTextFourth, the max to the secondary text and the min
                // to the primary text.
                val charUiInfo: ReportUiInfo =
                    ReportCharPoint.convSleepEntity2DurationPoint(
                        sleepEntityList,
                        false,
                        0,
                        dateLabels
                    )
                val aveTime: String? = charUiInfo.averge
                binding.labelTextFourth.text = aveTime
                // Unlike the time charts, this update runs immediately rather than through post.
                binding.averageChartThird.updateData(charUiInfo.points, filed)
                AppHelpers.setLabelText(
                    getStringRes(2130774042),
                    charUiInfo.max,
                    binding.reportLabelFirst.secondaryText
                )
                AppHelpers.setLabelText(
                    getStringRes(2130774043),
                    charUiInfo.min,
                    binding.reportLabelFirst.primaryText
                )
            }
        }
    }

    /**
     * The show event is reported on every call that finds dataType 1 or 2, not only the first.
     */
    fun updateEmptyState() {
        val emptyStateBinding = binding.emptyStateBinding
        val currentData = sleepAnimalEntity
        if (currentData != null && (currentData.dataType == 1 || currentData.dataType == 2)) {
            EventReport.reportEventToAll("SleepAnimals_NoData_Show")
            emptyStateBinding.root.visibility = View.VISIBLE
        } else {
            emptyStateBinding.root.visibility = View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun start(source: Int = 1, context: Context, timestamp: Long) {
            val intent = Intent(context, SleepAnimalActivity::class.java).apply {
                putExtra("key_select_time", timestamp)
                putExtra("key_source", source)
            }
            context.startActivity(intent)
        }

        /**
         * Skips nights whose first entry isEmpty, labels the rest by the first entry's
         * sleepEndTime (0 when null), then pads with blanks; for example, 4 valid nights give 4
         * dates followed by 3 "" labels.
         */
        private fun buildDateLabels(timePoints: List<List<ReportSleepEntity>>): ArrayList<String> {
            val dateLabels = ArrayList<String>()
            // first() throws NoSuchElementException on an empty inner list, so every night's list
            // must hold at least one entry.
            val validData: List<List<ReportSleepEntity>> = timePoints.filter { !it.first().isEmpty }
            for (values: List<ReportSleepEntity> in validData) {
                val labelTime: Long = values.first().sleepEndTime ?: 0L
                dateLabels.add(
                    DateUtils.formatTimestamp(labelTime, DateUtils.monthDayPattern).toString()
                )
            }
            // Pad to a full week of labels
            while (dateLabels.size < 7) {
                dateLabels.add("")
            }
            return dateLabels
        }
    }

    override fun onBackPressed() {
        // The checks run in order, so dataType 1 with realSize 5 reports the unlocking event
        // rather than NoData; realSize above 7 with another dataType reports nothing.
        if (sleepAnimalEntity == null || sleepAnimalEntity!!.dataType == 3) {
            EventReport.reportEventToAll("SleepAnimals_Unlocking_Back_Click")
        } else if (sleepAnimalEntity!!.realSize < 7) {
            EventReport.reportEventToAll("SleepAnimals_Unlocking_Back_Click")
        } else if (sleepAnimalEntity!!.dataType == 1 || sleepAnimalEntity!!.dataType == 2) {
            EventReport.reportEventToAll("SleepAnimals_NoData_Back_Click")
        } else if (sleepAnimalEntity!!.realSize == 7) {
            EventReport.reportEventToAll("SleepAnimals_Unlocked_Back_Click")
        }
        // The activity closes only inside these callbacks, either when the ad starts showing or
        // when the show attempt reports its result.
        AdControl.showInter(
            activity = this,
            scene = "Sleeping_Animals_Back",
            showAdCallBack = object : SimpleAdShowCallBack() {
                override fun onShowStart() {
                    finish()
                }

                override fun onResult(isSuccess: Boolean) {
                    finish()
                }
            }
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent before super.onCreate, which runs before the base
        // activity builds its content.
        NewBarUtils.makeStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    public override fun createContentView(): View {
        // This is where the lateinit binding is assigned, and its rootLayout becomes the
        // activity's content view.
        binding = ActivitySleepAnimalAnalyzeBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            SleepEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            SleepAnimalClickHandler(this, 0)
        )
    }


}
