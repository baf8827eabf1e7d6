/*
 * Shows one week of sleep data: a week-range header, a calendar strip, two bar-chart modes with
 * summary labels, and locked cards when microphone permission is missing. loadWeek turns a
 * timestamp into a week range, writes the header and asks ReportViewModel to load that range. The
 * view model's LiveData observers then redraw through updateVipView, which picks the cards or
 * charts to show, and updateChartMode, which fills the chart and labels. Flow-bus events re-run
 * those same methods or checkCurrent, which tells the IReportUiProxy whether the shown week
 * contains now. vipClick requests RECORD_AUDIO; on denial it sets needsPermissionReturn and opens
 * the settings screen, and onResume posts ReportPermissionOpen once it finds the permission
 * granted.
 */
package com.health.sleeptracker.ui.main.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.applovin.impl.AppHelpers
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentSleepReportWeekBinding
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.DateFormatChangeEvent
import com.health.sleeptracker.event.ReDetectedRecordSuccess
import com.health.sleeptracker.event.RefreshHomeSleepGuide
import com.health.sleeptracker.event.ReportAddStatisticsEvent
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.event.SoundRecordCompleteEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.record.SleepRecordManager
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.report.delegate.FirstEmptyImpl
import com.health.sleeptracker.ui.main.report.delegate.ICheckScrollCurrent
import com.health.sleeptracker.ui.main.report.delegate.IEmptyReport
import com.health.sleeptracker.ui.main.report.delegate.IFirstEmpty
import com.health.sleeptracker.ui.main.report.delegate.IReportUiProxy
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel
import com.health.sleeptracker.ui.permission.PermissionReportHelper
import com.health.sleeptracker.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.widget.chart.model.ReportCharPoint
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo
import com.health.sleeptracker.utils.DateUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import java.util.Calendar
import kotlinx.coroutines.Dispatchers

/**
 * checkCurrent and setCurrentScrollable come from ICheckScrollCurrent, so the host can ask this
 * page to jump back to the current week.
 */
class SleepReportWeekFragment : BaseFragment<ReportViewModel>(),
    IFirstEmpty, ICheckScrollCurrent {
    /**
     * Wires the first-use empty layout over scrollView in initView, with the Report open source.
     */
    val firstEmptyDelegate = FirstEmptyImpl()

    /**
     * Set only when the permission request is denied and the settings screen opens; onResume
     * clears it after the permission is found granted, so ReportPermissionOpen is posted once per
     * such return.
     */
    private var needsPermissionReturn = false
    /**
     * Assigned in createContentView; every other method reads it, so none of them may run before
     * the view is inflated.
     */
    lateinit var _binding: FragmentSleepReportWeekBinding
    /**
     * Assigned only in newInstance, and checkCurrent calls it, so instances are built through
     * newInstance.
     */
    lateinit var iReportUIProxy: IReportUiProxy


    companion object {
        fun newInstance(proxy: IReportUiProxy): SleepReportWeekFragment {
            val sleepReportWeekFragment = SleepReportWeekFragment()
            sleepReportWeekFragment.iReportUIProxy = proxy
            return sleepReportWeekFragment
        }
    }

    override fun initListeners() {
        viewModel.uiObserver.apply {
            // Both week streams end the same way: refresh the card state, then redraw the chart in
            // the mode whose tab is selected, so a data change keeps the user's chosen tab.
            weekSleepData.observe(this@SleepReportWeekFragment) {
                ReportWeekCallback(this@SleepReportWeekFragment, 1).invoke(it)
                updateVipView()
                updateChartMode(_binding.textView4.isSelected)
            }
            weekAverageData.observe(this@SleepReportWeekFragment) {
                ReportWeekCallback(this@SleepReportWeekFragment, 5).invoke(it)
                updateVipView()
                updateChartMode(_binding.textView4.isSelected)
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: VipChangeEvent ->
            updateVipView()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, SoundRecordCompleteEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: SoundRecordCompleteEvent ->
            updateVipView()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, ReportPermissionOpen::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: ReportPermissionOpen ->
            updateVipView()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, ReDetectedRecordSuccess::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: ReDetectedRecordSuccess ->
            updateVipView()
            // A re-detected record can change the loaded week, so the current-week check runs
            // again.
            checkCurrent()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, DateFormatChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: DateFormatChangeEvent ->
            updateChartMode(_binding.textView4.isSelected)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, RefreshHomeSleepGuide::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: RefreshHomeSleepGuide ->
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, ReportAddStatisticsEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: ReportAddStatisticsEvent ->
            if (isResumed) {
                // Only the fragment whose tab is currently shown (resumed) redraws for this event.
                updateChartMode(_binding.textView4.isSelected)
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, DataSyncSuccess::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: DataSyncSuccess ->
            checkCurrent()
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, AccountChange::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: AccountChange ->
            checkCurrent()
            // checkCurrent above still sees the previous account's week bounds; weekStartTime is
            // then zeroed, and initView reloads the week containing now, which runs checkCurrent
            // again through loadWeek.
            viewModel.weekStartTime = 0
            initView(null)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentSleepReportWeekBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops AudioPlayManager playback whenever the fragment pauses, so audio does not keep
        // playing once this page is no longer in front.
        AudioPlayManager.getInstance().stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        _binding.apply {
            // Return from the settings screen: the event is posted only if RECORD_AUDIO is now
            // granted; if still denied, the flag stays set for the next resume.
            if (needsPermissionReturn) {
                if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
                    needsPermissionReturn = false
                    (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                        .postEvent(ReportPermissionOpen(), ReportPermissionOpen::class.java.name)
                }
            }
            // Runs on every resume, flag or not, because the permission can also change in system
            // settings while the page is away.
            updateVipView()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The page always opens on the week containing the current time.
        loadWeek(System.currentTimeMillis())
        firstEmptyDelegate.initUi(this, _binding.firstEmptyLayout, _binding.scrollView, object : IEmptyReport {
            override fun getOpenFrom(): SleepMonitorActivity.OpenFrom {
                return SleepMonitorActivity.OpenFrom.Report
            }

        })

        _binding.apply {
            // Only cards 1, 3, 2 and 6 get this background and a click listener below; cards 4 and
            // 5 get neither.
            vipReportLayout1.image.setBackgroundResource(R.drawable.layer_list_report_card_bg)
            vipReportLayout3.image.setBackgroundResource(R.drawable.layer_list_report_card_bg)
            vipReportLayout2.image.setBackgroundResource(R.drawable.layer_list_report_card_bg)
            vipReportLayout6.image.setBackgroundResource(R.drawable.layer_list_report_card_bg)
        }

        updateVipView()
        // A tap starts the permission flow only when the week has data and RECORD_AUDIO is
        // missing; in any other state the tap does nothing.
        _binding.vipReportLayout1.root.setDebouncedClickListener {
            _binding.vipReportLayout1.run {
                if (needsRecordPermission()) {
                    vipClick()
                }
            }
        }
        _binding.vipReportLayout3.root.setDebouncedClickListener {
            if (needsRecordPermission()) {
                vipClick()
            }
        }
        _binding.vipReportLayout2.root.setDebouncedClickListener {
            if (needsRecordPermission()) {
                vipClick()
            }
        }
        _binding.vipReportLayout6.root.setDebouncedClickListener {
            if (needsRecordPermission()) {
                vipClick()
            }
        }
        // The sleep-based tab starts selected, so observer redraws use the sleep-based chart until
        // the user switches tabs.
        _binding.textView4.isSelected = true
        _binding.reportLabel5.secondaryText.apply {
            val resId = R.drawable.stat_tracker_brown
            ContextCompat.getDrawable(context, resId)?.let {
                // setCompoundDrawables draws with the drawable's own bounds, so without setting
                // them to the intrinsic size the icon would have zero size.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                setCompoundDrawables(it, null, null, null)
            }
        }
        _binding.reportLabel5.primaryText.apply {
            val resId = R.drawable.stat_display
            ContextCompat.getDrawable(context, resId)?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                setCompoundDrawables(it, null, null, null)
            }
        }
        _binding.reportLabel6.secondaryText.apply {
            val resId = R.drawable.stat_tracker_brown
            ContextCompat.getDrawable(context, resId)?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                setCompoundDrawables(it, null, null, null)
            }
        }
        _binding.reportLabel6.primaryText.apply {
            val resId = R.drawable.stat_display
            ContextCompat.getDrawable(context, resId)?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                setCompoundDrawables(it, null, null, null)
            }
        }
        // A tap on the calendar strip loads that day's week but passes scrollCalendar = false, so
        // the strip is not scrolled in reaction to its own selection.
        _binding.weekReportView.calendarSelectCallback = { day ->
            loadWeek(day, scrollCalendar = false)
        }
        _binding.imageView1.setDebouncedClickListener {
            // Steps by a calendar week from the current week start, so a daylight-saving week of
            // 167 or 169 hours still lands on a week start (forward not past now). getWeekRange
            // then snaps it to its week.
            loadWeek(DateUtils.addDay(viewModel.weekStartTime, Calendar.WEEK_OF_YEAR, 0L, true))
        }
        _binding.imageView2.setDebouncedClickListener {
            // Same step as the other arrow with the direction flag reversed; getWeekRange in
            // loadWeek snaps the result to its week.
            loadWeek(DateUtils.addDay(viewModel.weekStartTime, Calendar.WEEK_OF_YEAR, 0L, false))
        }
        _binding.textView4.setDebouncedClickListener {
            // The two tabs only switch the chart mode; no data is reloaded.
            updateChartMode(true)
        }
        _binding.textView2.setDebouncedClickListener {
            updateChartMode(false)
        }
        // Fires on every scroll offset change, so checkCurrent must stay cheap.
        _binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            checkCurrent()
        })
    }

    /**
     * Chooses one of the three card states; the order of the branches matters.
     */
    fun updateVipView() {
        _binding.apply {
            when {
                // No data is checked first, so an empty week shows the charts instead of locked
                // cards even when the permission is missing.
                viewModel.weekHasNoData -> {
                    applyViewState(2)
                }

                !XXPermissions.isGranted(context, Permission.RECORD_AUDIO) -> {
                    applyViewState(1)
                }

                // State 0 needs a non-null weekEntities with an empty sleepEntities, e.g. week
                // rows loaded but no sleep sessions in them; a null weekEntities falls through to
                // state 2.
                viewModel.weekEntities != null && viewModel.sleepEntities.isEmpty() -> {
                    applyViewState(0)
                }

                else -> {
                    applyViewState(2)
                }
            }
        }
    }

    /**
     * 0 shows each card's text and hides its content, 1 shows content and hides text, and any
     * other value hides all cards and shows the charts.
     */
    private fun applyViewState(text: Int) {
        _binding.apply {
            when (text) {
                0 -> {
                    vipReportLayout1.root.visibility = View.VISIBLE
                    vipReportLayout1.text.visibility = View.VISIBLE
                    vipReportLayout1.content.visibility = View.GONE
                        vipReportLayout3.root.visibility = View.VISIBLE
                        vipReportLayout3.text.visibility = View.VISIBLE
                        vipReportLayout3.content.visibility = View.GONE
                    vipReportLayout2.root.visibility = View.VISIBLE
                    vipReportLayout2.text.visibility = View.VISIBLE
                    vipReportLayout2.content.visibility = View.GONE
                    vipReportLayout4.root.visibility = View.VISIBLE
                    vipReportLayout4.text.visibility = View.VISIBLE
                    vipReportLayout4.content.visibility = View.GONE
                    vipReportLayout5.root.visibility = View.VISIBLE
                    vipReportLayout5.text.visibility = View.VISIBLE
                    vipReportLayout5.content.visibility = View.GONE
                    vipReportLayout6.root.visibility = View.VISIBLE
                    vipReportLayout6.text.visibility = View.VISIBLE
                    vipReportLayout6.content.visibility = View.GONE

                    // barChart1 and barChart2 are GONE and the other charts INVISIBLE, so those
                    // charts keep their layout space under the cards.
                    barChart3.visibility = View.INVISIBLE
                    barChart2.visibility = View.GONE
                    barChart1.visibility = View.GONE
                    barChart4.visibility = View.INVISIBLE
                    barChart5.visibility = View.INVISIBLE
                    barChart6.visibility = View.INVISIBLE
                    barChart7.visibility = View.INVISIBLE
                }

                1 -> {
                    vipReportLayout1.root.visibility = View.VISIBLE
                    vipReportLayout1.text.visibility = View.GONE
                    vipReportLayout1.content.visibility = View.VISIBLE

                        vipReportLayout3.root.visibility = View.VISIBLE
                        vipReportLayout3.text.visibility = View.GONE
                        vipReportLayout3.content.visibility = View.VISIBLE

                    vipReportLayout2.root.visibility = View.VISIBLE
                    vipReportLayout2.text.visibility = View.GONE
                    vipReportLayout2.content.visibility = View.VISIBLE
                    vipReportLayout4.root.visibility = View.VISIBLE
                    vipReportLayout4.text.visibility = View.GONE
                    vipReportLayout4.content.visibility = View.VISIBLE
                    vipReportLayout5.root.visibility = View.VISIBLE
                    vipReportLayout5.text.visibility = View.GONE
                    vipReportLayout5.content.visibility = View.VISIBLE
                    vipReportLayout6.root.visibility = View.VISIBLE
                    vipReportLayout6.text.visibility = View.GONE
                    vipReportLayout6.content.visibility = View.VISIBLE

                    barChart3.visibility = View.INVISIBLE
                    barChart2.visibility = View.GONE
                    barChart1.visibility = View.GONE
                    barChart4.visibility = View.INVISIBLE
                    barChart5.visibility = View.INVISIBLE
                    barChart6.visibility = View.INVISIBLE
                    barChart7.visibility = View.INVISIBLE
                }

                else -> {
                    vipReportLayout1.root.visibility = View.GONE
                    vipReportLayout3.root.visibility = View.GONE
                    vipReportLayout2.root.visibility = View.GONE
                    vipReportLayout4.root.visibility = View.GONE
                    vipReportLayout5.root.visibility = View.GONE
                    vipReportLayout6.root.visibility = View.GONE

                    barChart3.visibility = View.VISIBLE
                    // Picks the mode chart from the same selection updateChartMode sets: textView4
                    // selected shows barChart2, otherwise barChart1.
                    barChart2.visibility = if (textView4.isSelected) View.VISIBLE else View.GONE
                    barChart1.visibility = if (!textView4.isSelected) View.VISIBLE else View.GONE

                    barChart4.visibility = View.VISIBLE
                    barChart5.visibility = View.VISIBLE
                    barChart6.visibility = View.VISIBLE
                    barChart7.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * True only for a week with data and no RECORD_AUDIO permission, e.g. data present and
     * permission denied gives true, an empty week gives false whatever the permission.
     */
    fun needsRecordPermission(): Boolean {
        return !viewModel.weekHasNoData && !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
    }

    /**
     * Checks the permission again, so a tap after it was granted elsewhere reports nothing and
     * asks for nothing.
     */
    fun vipClick() {
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            EventReport.reportEventToAll(
                "Report_EnableRecord_Click"
            )
            XXPermissions.with(context).permission(Permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Once granted, the permission state is uploaded and sleep monitoring starts
                    // for CacheControl.sleepCurEntityId.
                    PermissionReportHelper.uploadPermission(CTX.appContext, false)
                    SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // The flag makes onResume check the permission again when the user comes back
                    // from the settings screen.
                    needsPermissionReturn = true
                    PermissionRecordSettingActivity.open(requireActivity())
                }
            })
        }
    }

    /**
     * getWeekRange gives the week's first and last timestamps, which feed both the header and the
     * view model load; checkCurrent and scrollCalendar let callers skip the current-week check or
     * the calendar scroll.
     */
    fun loadWeek(time: Long, checkCurrent: Boolean = true, scrollCalendar: Boolean = true) {
        val weekRange = DateUtils.getWeekRange(time)
        showDateRange(weekRange.first(), weekRange.last())
        viewModel.loadWeekData(weekRange.first(), weekRange.last())
        if (checkCurrent) {
            this.checkCurrent()
        }
        if (scrollCalendar) {
            _binding.weekReportView.scrollToDate(time)
        }
    }

    fun showDateRange(startTime: Long, endTime: Long) {
        // The year comes only from the start, read with the default Calendar time zone, so a week
        // from Dec 29 to Jan 4 shows the earlier year.
        val shortPattern = DateUtils.monthDayPattern
        val startStr = DateUtils.formatTimestamp(startTime, shortPattern)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTime
        val year = calendar.get(Calendar.YEAR).toString()
        val endStr = DateUtils.formatTimestamp(endTime, shortPattern)

        val range = "$startStr - $endStr"
        _binding.textView1.text = range
        _binding.textView11.text = year
    }

    /**
     * Selects the tab, shows the matching chart, then rebuilds points and labels from
     * viewModel.sleepEntities; the flag picks the sleep-based chart (barChart2) or the other one
     * (barChart1).
     */
    fun updateChartMode(useSleepBased: Boolean) {
        _binding.apply {
            textView4.isSelected = useSleepBased
            barChart2.visibility = if (useSleepBased) View.VISIBLE else View.GONE
            textView2.isSelected = !useSleepBased
            barChart1.visibility = if (!useSleepBased) View.VISIBLE else View.GONE

            // The x-axis labels come from R.array.dash24 only when CacheControl.timeUnit is 0,
            // otherwise from R.array.dash; DateFormatChangeEvent calls this method so the labels
            // follow that setting.
            val xStrings = if (CacheControl.timeUnit == 0) {
                AppHelpers.stringArray(
                    CTX,
                    R.array.dash24
                )
            } else {
                AppHelpers.stringArray(
                    CTX,
                    R.array.dash
                )
            }

            val reportUiInfo: ReportUiInfo
            if (useSleepBased) {
                reportUiInfo = ReportCharPoint.convSleepEntity2TimePoint(
                    viewModel.sleepEntities, true, false
                )
                // The chart update is posted to the chart view instead of run inline, so it runs
                // on a later main-loop pass after the visibility set above.
                barChart2.post(
                    WeekChartUpdater(
                        this,
                        reportUiInfo,
                        xStrings,
                        0
                    )
                )
            } else {
                reportUiInfo = ReportCharPoint.convSleepEntity2TimePoint(
                    viewModel.sleepEntities, false, false
                )
                barChart1.post(
                    WeekChartUpdater(
                        this,
                        reportUiInfo,
                        xStrings,
                        1
                    )
                )
            }

            // With the cards locked, the labels show "-" in place of the computed max, min and
            // average, so no values from this week appear.
            val needsPermission = needsRecordPermission()

            if (needsPermission) {
                AppHelpers.setLabelText(
                    getStringRes(R.string.report_night_data),
                    "-",
                    reportLabel3.secondaryText
                )
                AppHelpers.setLabelText(
                    AppHelpers.setTextAndGetLabel(
                        getStringRes(R.string.most_awake_time),
                        "-",
                        reportLabel3.primaryText,
                        R.string.hour_min
                    ),
                    "-", textView6
                )
            } else {
                AppHelpers.setLabelText(
                    getStringRes(R.string.report_night_data),
                    reportUiInfo.max,
                    reportLabel3.secondaryText
                )
                // setTextAndGetLabel writes the minimum into reportLabel3.primaryText with the
                // hour_min format and returns the label that textView6 uses for the average.
                AppHelpers.setLabelText(
                    AppHelpers.setTextAndGetLabel(
                        getStringRes(R.string.most_awake_time),
                        reportUiInfo.min,
                        reportLabel3.primaryText,
                        R.string.hour_min
                    ),
                    reportUiInfo.averge, textView6
                )
            }
        }
    }

    /**
     * Passes true only when a week is loaded and now falls outside it; e.g. viewing last week
     * gives now > weekEndTime and true, while unloaded bounds (either 0) or the week containing
     * now give false.
     */
    override fun checkCurrent() {
        if (viewModel.weekStartTime == 0L || viewModel.weekEndTime == 0L) {
            iReportUIProxy.setEmptyVisible(false)
        } else if (System.currentTimeMillis() in viewModel.weekStartTime..viewModel.weekEndTime) {
            iReportUIProxy.setEmptyVisible(false)
        } else {
            iReportUIProxy.setEmptyVisible(true)
        }
    }

    /**
     * checkCurrent is passed on to loadWeek, so the caller decides whether the current-week check
     * runs after the jump.
     */
    override fun setCurrentScrollable(checkCurrent: Boolean) {
        val weekRange = DateUtils.getWeekRange(System.currentTimeMillis())
        showDateRange(weekRange.first(), weekRange.last())
        // The calendar scrolls back to this week, as the week arrows scroll it.
        loadWeek(System.currentTimeMillis(), checkCurrent)
    }

}
