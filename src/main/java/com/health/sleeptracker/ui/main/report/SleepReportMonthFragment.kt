/*
 * Shows a month of sleep data for the report screen: a month title, a calendar, bar charts, min,
 * max and average labels, and cards asking for microphone permission. loadMonthData works out the
 * month's first and last millisecond, asks ReportViewModel to load that range and moves the
 * calendar. LiveData observers and event-bus events then call updateContentState, which picks one
 * of three display states for applyReportState, and updateChart, which redraws the selected chart
 * from viewModel.sleepEntities. pendingPermissionReturn is shared by requestRecordPermission and
 * onResume, so a grant made in system settings is noticed when the user comes back. checkCurrent
 * reports through reportUiProxy whether today lies outside the month on screen.
 */
package com.health.sleeptracker.ui.main.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentSleepReportMonthBinding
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
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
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
 * Month page of the sleep report; it also takes part in the first-empty and scroll-to-current
 * contracts that the report host uses.
 */
class SleepReportMonthFragment : BaseFragment<ReportViewModel>(), IFirstEmpty,
    ICheckScrollCurrent {

    /**
     * Set only by newInstance; checkCurrent reads it, so an instance made any other way fails on
     * the first load.
     */
    lateinit var reportUiProxy: IReportUiProxy
    val firstEmptyDelegate = FirstEmptyImpl()
    /**
     * Assigned in createContentView; every other method reads it, so none of them may run before
     * the view is created.
     */
    lateinit var binding: FragmentSleepReportMonthBinding
    /**
     * Set to true when the permission request is denied and the settings screen is opened;
     * onResume clears it the first time it sees the permission granted, so ReportPermissionOpen is
     * posted once per trip to settings.
     */
    var pendingPermissionReturn = false

    companion object {

        /**
         * Values passed to applyReportState; any value other than these three falls into its data
         * branch.
         */
        private const val REPORT_STATE_NO_SELECTED = 0
        private const val REPORT_STATE_PERMISSION = 1
        private const val REPORT_STATE_DATA = 2

        /**
         * Hands the proxy over as a plain property, not through fragment arguments.
         */
        fun newInstance(proxy: IReportUiProxy): SleepReportMonthFragment {
            return SleepReportMonthFragment().apply {
                reportUiProxy = proxy
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentSleepReportMonthBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops any recording that is playing, so audio does not keep going after the page leaves
        // the foreground.
        AudioPlayManager.getInstance().stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        // The grant may have happened in system settings while this page was paused, so the check
        // is done on return rather than in the permission callback.
        if(pendingPermissionReturn && XXPermissions.isGranted(context, Permission.RECORD_AUDIO)){
            pendingPermissionReturn = false
            ApplicationScopeViewModelProvider.getEventBusCore()
                .postEvent(ReportPermissionOpen(), ReportPermissionOpen::class.java.name)
        }
        // Runs on every resume because the permission can be switched in settings at any time.
        updateContentState()
    }

    override fun initListeners() {
        // SleepReportMonthHandler is called with index 0 for the month's data and with index 4 for
        // the averages.
        viewModel.uiObserver.monthSleepData.observe(this) {
            SleepReportMonthHandler(this, 0).invoke(it)
        }
        viewModel.uiObserver.monthAverageData.observe(this) {
            SleepReportMonthHandler(this, 4).invoke(it)
            // The state is applied before the chart is redrawn. updateChart then sets barChart1
            // and barChart2 visible or gone after applyReportState has, so the tab selection
            // decides those two charts.
            updateContentState()
            // Redraws whichever tab is selected now; valueText2 being selected means the barChart2
            // tab.
            updateChart(binding.valueText2.isSelected)
        }
        // Unlike the other subscriptions, this one passes Lifecycle.State.RESUMED.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate, false
        ) { _: VipChangeEvent ->
            updateContentState()
            updateChart(binding.valueText2.isSelected)
        }
        // Events that change stored data reload the month through the view model with the stored
        // bounds, so the title and calendar position stay as they are.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, SoundRecordCompleteEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: SoundRecordCompleteEvent ->
            viewModel.loadMonthData(viewModel.monthStartTime, viewModel.monthEndTime)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ReportPermissionOpen::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: ReportPermissionOpen ->
            updateContentState()
            updateChart(binding.valueText2.isSelected)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ReDetectedRecordSuccess::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: ReDetectedRecordSuccess ->
            viewModel.loadMonthData(viewModel.monthStartTime, viewModel.monthEndTime)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, DateFormatChangeEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: DateFormatChangeEvent ->
            updateChart(binding.valueText2.isSelected)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, RefreshHomeSleepGuide::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: RefreshHomeSleepGuide -> }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, ReportAddStatisticsEvent::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: ReportAddStatisticsEvent ->
            viewModel.loadMonthData(viewModel.monthStartTime, viewModel.monthEndTime)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, DataSyncSuccess::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: DataSyncSuccess ->
            viewModel.loadMonthData(viewModel.monthStartTime, viewModel.monthEndTime)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this, AccountChange::class.java.name, Lifecycle.State.CREATED,
            Dispatchers.Main.immediate, false
        ) { _: AccountChange ->
            viewModel.loadMonthData(viewModel.monthStartTime, viewModel.monthEndTime)
        }
    }

    /**
     * Wires the page once its view exists: loads the current month, sets up the empty-state
     * delegate, the permission cards, the label icons and the navigation and tab listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Loads the month containing now, with the default flags: check today's visibility and
        // scroll the calendar.
        loadMonthData(System.currentTimeMillis())
        val sv = binding.scrollView
        // The delegate is told that a monitor it opens comes from the report.
        firstEmptyDelegate.initUi(this, binding.firstEmptyLayout, sv,object: IEmptyReport{
            override fun getOpenFrom(): SleepMonitorActivity.OpenFrom {
               return SleepMonitorActivity.OpenFrom.Report
            }
        })

        // Only cards 1, 3, 2 and 6 get this background and, further down, a click handler; cards 4
        // and 5 are only shown or hidden by applyReportState.
        val vipLayoutContainer = binding.vipReportLayout1
        vipLayoutContainer?.image?.setBackgroundResource(R.drawable.bg_sleep_report_normal)
        val vipLayoutContainer2 = binding.vipReportLayout3
        vipLayoutContainer2?.image?.setBackgroundResource(R.drawable.bg_sleep_report_normal)
        val vipLayoutContainer3 = binding.vipReportLayout2
        vipLayoutContainer3?.image?.setBackgroundResource(R.drawable.bg_sleep_report_normal)

        val vipLayoutContainer6 = binding.vipReportLayout6
        vipLayoutContainer6?.image?.setBackgroundResource(R.drawable.bg_sleep_report_normal)
        updateContentState()
        binding.vipReportLayout1?.root?.setDebouncedClickListener { requestRecordPermission() }
        binding.vipReportLayout3?.root?.setDebouncedClickListener { requestRecordPermission() }
        binding.vipReportLayout2?.root?.setDebouncedClickListener { requestRecordPermission() }
        binding.vipReportLayout6?.root?.setDebouncedClickListener { requestRecordPermission() }

        val tvAvgDuration = binding.valueText2
        // Starts on the barChart2 tab, so the first updateChart(binding.valueText2.isSelected)
        // draws that chart.
        tvAvgDuration.isSelected = true
        val maxLayout = binding.reportLabelLayout5
        val maxLayoutMaxText = maxLayout.secondaryText
        // For both label layouts, secondaryText gets one drawable and primaryText another, each
        // placed at its intrinsic size on the start side.
        ContextCompat.getDrawable(maxLayoutMaxText.context, 2131298569)?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            maxLayoutMaxText.setCompoundDrawables(drawable, null, null, null)
        }
        val maxLayoutMinText = maxLayout.primaryText
        ContextCompat.getDrawable(maxLayoutMinText.context, 2131298568)?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            maxLayoutMinText.setCompoundDrawables(drawable, null, null, null)
        }
        val minLayout = binding.reportLabelLayout6
        val minLayoutMaxText = minLayout.secondaryText
        ContextCompat.getDrawable(minLayoutMaxText.context, 2131298569)?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            minLayoutMaxText.setCompoundDrawables(drawable, null, null, null)
        }
        val minLayoutMinText = minLayout.primaryText
        ContextCompat.getDrawable(minLayoutMinText.context, 2131298568)?.let { drawable ->
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            minLayoutMinText.setCompoundDrawables(drawable, null, null, null)
        }

        // Picking a day loads its month without scrolling, because the calendar is already on that
        // day.
        binding.reportMonthView.calendarSelectCallback = { timeInMillis ->
            loadMonthData(timeInMillis, true, false)
        }
        binding.iconImage1.setDebouncedClickListener {
            // One millisecond before the month's start is the last millisecond of the previous
            // month, so this steps back one month.
            loadMonthData(viewModel.monthStartTime - 1, true, true)
        }
        binding.iconImage2.setDebouncedClickListener {
            // One millisecond after the month's end is the first millisecond of the next month.
            loadMonthData(viewModel.monthEndTime + 1, true, true)
        }
        tvAvgDuration.setDebouncedClickListener { updateChart(true) }
        binding.subtitleText.setDebouncedClickListener { updateChart(false) }
        // Each scroll re-checks whether the empty indicator for today should be shown.
        sv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            checkCurrent()
        })
    }

    /**
     * Does nothing when RECORD_AUDIO is already granted. Otherwise it logs the click and asks for
     * the permission.
     */
    fun requestRecordPermission() {
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            EventReport.reportEventToAll(key = "Report_EnableRecord_Click")
            XXPermissions.with(context).permission(
                Permission.RECORD_AUDIO
            ).request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // The flag is set before the settings screen opens, so that onResume can
                    // notice a grant made there.
                    pendingPermissionReturn = true
                    PermissionRecordSettingActivity.open(requireActivity())
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // On grant, the new permission state is uploaded and recording starts for
                    // CacheControl.sleepCurEntityId.
                    PermissionReportHelper.uploadPermission(CTX.appContext, false)
                    SleepRecordManager.startWithSleepMonitor(CacheControl.sleepCurEntityId)
                }
            })
        }
    }

    /**
     *  当前界面是否有数据，如果没有，则显示空页面，如果有但是录音没 有权限 则显示 提示授权录音条
     */
    fun updateContentState() {
        // Checked in this order: monthHasNoData set gives the data state; otherwise a missing
        // permission gives the permission state; otherwise loaded records with no sleep entities
        // give the no-selected state; anything else gives the data state.
        if (viewModel.monthHasNoData) {
            applyReportState(REPORT_STATE_DATA)
        } else if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            applyReportState(REPORT_STATE_PERMISSION)
        } else if(viewModel.monthRecords != null && viewModel.sleepEntities.isEmpty()){
            applyReportState(REPORT_STATE_NO_SELECTED)
        }else{
            applyReportState(REPORT_STATE_DATA)
        }
    }

    /**
     * True in exactly the case that sends updateContentState to its permission branch; updateChart
     * uses it to show dashes instead of values.
     */
    fun shouldShowPermissionGuide(): Boolean {
        return !viewModel.monthHasNoData && !XXPermissions.isGranted(context, Permission.RECORD_AUDIO)
    }

    /**
     * Turns any time into its month's bounds, shows the month title, starts the load, then can
     * update the today indicator and scroll the calendar. For a time on day 15 of a 30-day month,
     * start becomes day 1 at 00:00:00.000 and end becomes day 30 at 23:59:59.999.
     */
    fun loadMonthData(dateTime: Long, checkCurrent: Boolean = true, scroll2DateTime: Boolean = true) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateTime
        calendar.set(Calendar.DAY_OF_MONTH,1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startTime = calendar.timeInMillis
        // Moving on from day 1 lands on day 1 of the next month; going back one day then gives the
        // last day of this month, whatever its length.
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.DATE, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endTime = calendar.timeInMillis
        val titleString = DateUtils.formatTimestamp(startTime, DateUtils.yearMonthPattern)
        binding.titleText.text = titleString
        // The view model keeps these bounds as monthStartTime and monthEndTime, which checkCurrent
        // and the arrow buttons read back.
        viewModel.loadMonthData(startTime,endTime)
        if(checkCurrent){
            this.checkCurrent()
           }
        if(scroll2DateTime){
            // Clamps the target into the calendar's first..last range, so a time outside it
            // scrolls to the nearest end.
            val targetDateTime = if(dateTime < binding.reportMonthView.first){
                 binding.reportMonthView.first
               }else if(dateTime >  binding.reportMonthView.last){
                binding.reportMonthView.last
           }else{
                dateTime
            }
            val targetCalendar = Calendar.getInstance()
            targetCalendar.timeInMillis = targetDateTime
            val targetYear = targetCalendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added before it is passed to
            // scrollToCalendar.
            val targetMonth = targetCalendar.get(Calendar.MONTH) + 1
            val day = targetCalendar.get(Calendar.DAY_OF_MONTH)
            binding.reportMonthView.binding.calendarView.scrollToCalendar(
                targetYear,
                targetMonth,
                day,
                true
            )
        }

    }

    /**
     * Shows the proxy's empty indicator when now falls outside the loaded month. Before any month
     * is loaded both bounds are zero and the indicator is hidden.
     */
    override fun checkCurrent() {
        reportUiProxy.setEmptyVisible(if(viewModel.monthStartTime!=0L && viewModel.monthEndTime!=0L){
            val calendar = Calendar.getInstance()
            val time = calendar.timeInMillis
            time < viewModel.monthStartTime || time > viewModel.monthEndTime
        }else{
            false
        })
    }

    /**
     * Loads the current month without the clamped scroll of loadMonthData and then uses the
     * calendar's own scrollToCurrent.
     */
    override fun setCurrentScrollable(checkCurrent: Boolean) {
        loadMonthData(System.currentTimeMillis(), checkCurrent, false)
        binding.reportMonthView.binding.calendarView.scrollToCurrent()
    }

    /**
     * True selects the valueText2 tab and draws barChart2; false selects the subtitleText tab and
     * draws barChart1. The other chart is hidden and the two tabs' selected states are always
     * opposite.
     */
    fun updateChart(  singleSelectType: Boolean) {
        binding.valueText2.isSelected = singleSelectType
        val viewAverageDurationChartView = binding.barChart2
        viewAverageDurationChartView.visibility =
            if (singleSelectType) View.VISIBLE else View.GONE
        binding.subtitleText.isSelected = !singleSelectType
        binding.barChart1.visibility = if (!singleSelectType) View.VISIBLE else View.GONE
        // A timeUnit of 0 picks the standard axis unit strings; any other value picks the military
        // ones.
        val notDataUnits = if (CacheControl.timeUnit == 0) {
            CTX.appContext.resources.getStringArray(R.array.standard_tab_dimen)
        } else {
            CTX.appContext.resources.getStringArray(R.array.military_tab_dimen)
        }
        val reportUiInfo: ReportUiInfo
        if (singleSelectType) {
            // The second argument passes the tab choice to the converter, and its result also
            // supplies the max, min and average written below.
            reportUiInfo = ReportCharPoint.convSleepEntity2TimePoint(
                viewModel.sleepEntities, true, true
            )
            viewAverageDurationChartView.updateData(
                reportUiInfo.points,
                AxisInfo.convAxisInfo(
                    notDataUnits, CTX.appContext.resources.getIntArray(
                        R.array.year_tab_day
                    )
                )
            )
        } else {
            reportUiInfo = ReportCharPoint.convSleepEntity2TimePoint(
                viewModel.sleepEntities, false, true
            )
            val viewUniteSleepDurationBarChartView = binding.barChart1
            // The update is posted to barChart1 so it runs after the view has taken the visibility
            // change made above.
            viewUniteSleepDurationBarChartView.post {
                viewUniteSleepDurationBarChartView.updateData(
                    reportUiInfo.points,
                    AxisInfo.convAxisInfo(
                        notDataUnits, CTX.appContext.resources.getIntArray(
                            R.array.year_tab_day
                        )
                    )
                )
            }
        }
        val showPermissionGuide = shouldShowPermissionGuide()
        val averageValueView = binding.valueText4
        val labelLayout = binding.reportLabelLayout4
        // Without permission the labels keep their prefixes but show "-" in place of the numbers.
        if (showPermissionGuide) {
            labelLayout.secondaryText.text = getStringRes(2130773883) + "-"
            labelLayout.primaryText.text = getStringRes(2130773884) + "-"
            averageValueView.text = getStringRes(2130773303) + "-"
        } else {
            labelLayout.secondaryText.text = getStringRes(2130773883) + reportUiInfo.max
            labelLayout.primaryText.text = getStringRes(2130773884) + reportUiInfo.min
            averageValueView.text = getStringRes(2130773303) + reportUiInfo.averge
        }
    }

    /**
     * Switches the six cards and the seven charts between the three states. In both card states
     * the charts hide: barChart3 to barChart7 become INVISIBLE and keep their space, while
     * barChart1 and barChart2 become GONE.
     */
    fun applyReportState(reportState: Int) {
        val barChart7View = binding.barChart7
        val barChart6View = binding.barChart6
        val barChart5View = binding.barChart5
        val barChart4View = binding.barChart4
        val durationTimeChartView = binding.barChart1
        val averageDurationChartView = binding.barChart2
        val uniteEnvironmentNoiseBarChartView = binding.barChart3
        val vipReportLayout6View = binding.vipReportLayout6
        val vipReportLayout5View = binding.vipReportLayout5
        val vipReportLayout4View = binding.vipReportLayout4
        val vipReportLayout2View = binding.vipReportLayout2
        val vipReportLayout3View = binding.vipReportLayout3
        val vipReportLayout1View = binding.vipReportLayout1

        when (reportState) {
            // The permission state shows each card's content and hides its text.
            REPORT_STATE_PERMISSION -> {
                vipReportLayout1View.root.visibility = View.VISIBLE
                vipReportLayout1View.text.visibility = View.GONE
                vipReportLayout1View.content.visibility = View.VISIBLE
                vipReportLayout3View.root.visibility = View.VISIBLE
                vipReportLayout3View.text.visibility = View.GONE
                vipReportLayout3View.content.visibility = View.VISIBLE
                vipReportLayout2View.root.visibility = View.VISIBLE
                vipReportLayout2View.text.visibility = View.GONE
                vipReportLayout2View.content.visibility = View.VISIBLE
                vipReportLayout4View.root.visibility = View.VISIBLE
                vipReportLayout4View.text.visibility = View.GONE
                vipReportLayout4View.content.visibility = View.VISIBLE
                vipReportLayout5View.root.visibility = View.VISIBLE
                vipReportLayout5View.text.visibility = View.GONE
                vipReportLayout5View.content.visibility = View.VISIBLE
                vipReportLayout6View.root.visibility = View.VISIBLE
                vipReportLayout6View.text.visibility = View.GONE
                vipReportLayout6View.content.visibility = View.VISIBLE
                uniteEnvironmentNoiseBarChartView.visibility = View.INVISIBLE
                averageDurationChartView.visibility = View.GONE
                durationTimeChartView.visibility = View.GONE
                barChart4View.visibility = View.INVISIBLE
                barChart5View.visibility = View.INVISIBLE
                barChart6View.visibility = View.INVISIBLE
                barChart7View.visibility = View.INVISIBLE
            }

            // Same as the permission state, except each card shows its text and hides its content.
            REPORT_STATE_NO_SELECTED -> {
                vipReportLayout1View.root.visibility = View.VISIBLE
                vipReportLayout1View.text.visibility = View.VISIBLE
                vipReportLayout1View.content.visibility = View.GONE
                vipReportLayout3View.root.visibility = View.VISIBLE
                vipReportLayout3View.text.visibility = View.VISIBLE
                vipReportLayout3View.content.visibility = View.GONE
                vipReportLayout2View.root.visibility = View.VISIBLE
                vipReportLayout2View.text.visibility = View.VISIBLE
                vipReportLayout2View.content.visibility = View.GONE
                vipReportLayout4View.root.visibility = View.VISIBLE
                vipReportLayout4View.text.visibility = View.VISIBLE
                vipReportLayout4View.content.visibility = View.GONE
                vipReportLayout5View.root.visibility = View.VISIBLE
                vipReportLayout5View.text.visibility = View.VISIBLE
                vipReportLayout5View.content.visibility = View.GONE
                vipReportLayout6View.root.visibility = View.VISIBLE
                vipReportLayout6View.text.visibility = View.VISIBLE
                vipReportLayout6View.content.visibility = View.GONE
                uniteEnvironmentNoiseBarChartView.visibility = View.INVISIBLE
                averageDurationChartView.visibility = View.GONE
                durationTimeChartView.visibility = View.GONE
                barChart4View.visibility = View.INVISIBLE
                barChart5View.visibility = View.INVISIBLE
                barChart6View.visibility = View.INVISIBLE
                barChart7View.visibility = View.INVISIBLE
            }

            else -> {
                // The data state, and any unknown value, hides all six cards and shows every chart
                // except barChart1, which becomes visible only when updateChart selects its tab.
                vipReportLayout1View.root.visibility = View.GONE
                vipReportLayout3View.root.visibility = View.GONE
                vipReportLayout2View.root.visibility = View.GONE
                vipReportLayout4View.root.visibility = View.GONE
                vipReportLayout5View.root.visibility = View.GONE
                vipReportLayout6View.root.visibility = View.GONE
                uniteEnvironmentNoiseBarChartView.visibility = View.VISIBLE
                averageDurationChartView.visibility = View.VISIBLE
                durationTimeChartView.visibility = View.GONE
                barChart4View.visibility = View.VISIBLE
                barChart5View.visibility = View.VISIBLE
                barChart6View.visibility = View.VISIBLE
                barChart7View.visibility = View.VISIBLE
            }
        }
    }
}
