/*
 * Shows the sleep-plan report for one tab. The tab is described by a TabInfo that newInstance
 * stores as JSON in the arguments and that is parsed back lazily. When the tab has selected plans,
 * the fragment asks PlanReportViewModel for plan and sleep reports and sends the three LiveData
 * results to PlanReportUpdater instances. It also fills the four task rows and wires the two
 * toggle texts, which switch the bar chart and streak line between weekReportInfo and
 * monthReportInfo. On resume it logs a show event and records the tab's weekIndex as seen, posting
 * a red-dot check event when that list grows.
 */
package com.health.sleeptracker.business.plan.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.business.plan.entity.PlanTabType
import com.health.sleeptracker.business.plan.entity.TabInfo
import com.health.sleeptracker.business.plan.viewmodel.PlanReportViewModel
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentPlanChildReportBinding
import com.health.sleeptracker.event.PlanReportRedDotCheck
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.widget.CircleProgressView
import com.health.sleeptracker.ui.widget.chart.model.AxisInfo
import com.health.sleeptracker.ui.widget.chart.model.ReportUiInfo
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

import kotlin.math.abs

class PlanChildReportFragment : BaseFragment<PlanReportViewModel>() {
    /**
     * Parsed once, on first access. requireArguments throws when no arguments were set, and the
     * trailing !! throws when the key is absent or parsing yields null, so the fragment must be
     * built through newInstance.
     */
    val tabInfoLazy = lazy { requireArguments().getString("Key_Tab_Info")?.let { GsonUtils.fromJson(it, TabInfo::class.java) }!! }
    val tabInfo: TabInfo get() = tabInfoLazy.value
    lateinit var viewBinding: FragmentPlanChildReportBinding
    /** The name PlanReportUpdater and PlanChildReportProvider read the binding by. */
    val mViewBind: FragmentPlanChildReportBinding get() = viewBinding
    /** The day-ring list's adapter, built and installed on planList on first use. */
    val calendarAdapter: Lazy<Any?> = lazy(PlanChildReportProvider(this, 1))
    /**
     * Signed streak shown while plainTextSecond is selected: a positive value, a negative value
     * (shown as its absolute value) and zero each get different output in updateStreakText.
     */
    var selectedStreak = 0
    /**
     * Chart data cached here so that updateReport can redraw on a toggle without starting a new
     * request; null means the chart is left as it is.
     */
    var monthReportInfo: ReportUiInfo? = null
    var weekReportInfo: ReportUiInfo? = null
    /**
     * Signed streak used in place of selectedStreak while plainTextSecond is not selected.
     */
    var otherStreak = 0

    companion object {
        /**
         * The only place that writes Key_Tab_Info, which tabInfoLazy requires.
         */
        fun newInstance(tabInfo: TabInfo): PlanChildReportFragment {
            return PlanChildReportFragment().apply {
                val bundle = Bundle()
                bundle.putString("Key_Tab_Info", GsonUtils.toJson(tabInfo))
                arguments = bundle
            }
        }
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        // attachToRoot is false because the returned root is handed back as the content view.
        viewBinding = FragmentPlanChildReportBinding.inflate(layoutInflater, viewGroup, false)
        return viewBinding.root
    }

    override fun observeData() {
        // Requests are made only for a non-empty plan list. A null or empty list triggers no
        // request, and initView shows the empty state for that case.
        tabInfo.selectPlanList?.let {
            if (it.isNotEmpty()) {
                viewModel.requestPlanReportData(it)
                viewModel.requestSleepReportData(it)
            }
        }
    }

    override fun initListeners() {
        // The same updater class serves all three streams, told apart by its second argument (0, 1
        // or 2). The observers use the fragment itself as lifecycle owner.
        viewModel.planReport.observe(
            this,
            Observer(
                PlanReportUpdater(
                    this,
                    0
                )
            )
        )
        viewModel.sleepReport.observe(
            this,
            Observer(
                PlanReportUpdater(
                    this,
                    1
                )
            )
        )
        viewModel.sleepCompare.observe(
            this,
            Observer(
                PlanReportUpdater(
                    this,
                    2
                )
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        val selectPlanList = tabInfo.selectPlanList
        val contentView = viewBinding.contentLayout
        val emptyBinding = viewBinding.emptyPlanItem
        // Null and empty lists both get the empty layout, and the toggle click handlers below are
        // installed only in the other branch.
        if (selectPlanList.isNullOrEmpty()) {
            contentView.visibility = View.GONE
            emptyBinding.root.visibility = View.VISIBLE
            emptyBinding.emptyText.text = resources.getString(2130773380)
        } else {
            contentView.visibility = View.VISIBLE
            emptyBinding.root.visibility = View.GONE
            // Each of the four task rows gets its own icon, title, accent colour for thinText3 and
            // progress drawable.
            viewBinding.taskReportFourth.imageView.setImageResource(2131298673)
            viewBinding.taskReportFourth.thinText1.text = resources.getString(2130773602)
            viewBinding.taskReportFourth.thinText3.setTextColor(Color.parseColor("#FFAB62"))
            viewBinding.taskReportFourth.progressBar.progressDrawable =
                ContextCompat.getDrawable(requireAppActivity(), 2131297868)
            viewBinding.taskReportThird.imageView.setImageResource(2131298664)
            viewBinding.taskReportThird.thinText1.text = resources.getString(2130773605)
            viewBinding.taskReportThird.thinText3.setTextColor(Color.parseColor("#AA64FF"))
            viewBinding.taskReportThird.progressBar.progressDrawable =
                ContextCompat.getDrawable(requireAppActivity(), 2131297867)
            viewBinding.taskReportSecond.imageView.setImageResource(2131298214)
            viewBinding.taskReportSecond.thinText1.text = resources.getString(2130773609)
            viewBinding.taskReportSecond.thinText3.setTextColor(Color.parseColor("#43A4FF"))
            viewBinding.taskReportSecond.progressBar.progressDrawable =
                ContextCompat.getDrawable(requireAppActivity(), 2131297866)
            viewBinding.taskReportFirst.imageView.setImageResource(2131298239)
            viewBinding.taskReportFirst.thinText1.text = resources.getString(2130773607)
            viewBinding.taskReportFirst.thinText3.setTextColor(Color.parseColor("#DE5543"))
            viewBinding.taskReportFirst.progressBar.progressDrawable =
                ContextCompat.getDrawable(requireAppActivity(), 2131297865)
            // weekIndex 0 stands for the 28-day report, so the heading is formatted with 28. Any
            // other index is formatted with the week number, for example 3.
            if (tabInfo.weekIndex == 0) {
                viewBinding.textThird.text =
                    resources.getString(2130773517, 28.toString())
            } else {
                viewBinding.textThird.text =
                    resources.getString(2130773636, tabInfo.weekIndex.toString())
            }
            // Both toggles get the same handler class with a different mode, and the clicks are
            // debounced so that fast repeated taps collapse.
            viewBinding.plainTextSecond.setDebouncedClickListener(
                PlanChildReportClickHandler(
                    viewBinding,
                    this,
                    0
                )
            )
            viewBinding.plainTextFirst.setDebouncedClickListener(
                PlanChildReportClickHandler(
                    viewBinding,
                    this,
                    1
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Unlike observeData, this checks only for non-null, so an empty plan list still logs a
        // show event.
        if (tabInfo.selectPlanList != null) {
            if (tabInfo.weekIndex == 0) {
                EventReport.reportEventToAll("SleepPlan_28DayReport_Show")
            } else {
                // For weekIndex 2 the event carries From = "Week2".
                EventReport.reportEventNoPlan(
                    arrayOf(Pair("From", "Week" + tabInfo.weekIndex)),
                    "SleepPlan_Report_Show",
                    false
                )
            }
        }
        markReportSeen()
    }

    /**
     * Called from onResume. It does nothing until createContentView has set viewBinding, and it
     * acts only when the host is PlanActivity with the Report tab current and at least one plan is
     * selected.
     */
    fun markReportSeen() {
        if (!::viewBinding.isInitialized) return
        val activity = activity
        if (activity is PlanActivity &&
            activity.tabTypes[activity.binding.viewPager.currentItem] == PlanTabType.Report &&
            tabInfo.selectPlanList?.isNotEmpty() == true
        ) {

            // Both times are reduced to yyyy-MM-dd strings, so the time of day does not affect the
            // day count.
            val endTime = tabInfo.selectPlanList!![0].planEndTime
            val endDateStr = DateUtils.formatWithPattern(endTime, "yyyy-MM-dd")
            val nowDateStr = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd")
            val days = DateUtils.daysBetween(endDateStr, nowDateStr)
            // The index is recorded only while daysBetween gives at most 28. If the seen list is
            // [1, 2] and weekIndex is 3, it becomes [1, 2, 3], is saved and returns true. If
            // weekIndex is 2, nothing is written and the result is false.
            val needArr = if (days <= 28) {
                // A copy is extended and then assigned back, so the repository's field gets a new
                // list instead of having its current one changed.
                val arr = java.util.ArrayList(PlanRepository.seenReportWeekIndexes)
                if (!arr.contains(tabInfo.weekIndex)) {
                    arr.add(tabInfo.weekIndex)
                    PlanRepository.seenReportWeekIndexes = arr
                    // Stores the same list under the MMKV key, so the seen indexes live beyond the
                    // repository's in-memory field.
                    MMKVUtils.putArray("key_see_report_week_index_arr", arr, false)
                    true
                } else false
            } else false

            // The red-dot check is posted only when an index was newly added, so revisits send no
            // event.
            if (needArr) {
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(PlanReportRedDotCheck(), PlanReportRedDotCheck::class.java.name)
            }
        }
    }

    /**
     * Which streak is shown depends on plainTextSecond's selection, which updateReport sets first.
     * Each sign picks a message, with separate strings for the 28-day tab. For example,
     * selectedStreak = -3 shows "3" in the negative-streak message, and 0 hides both divider and
     * text.
     */
    fun updateStreakText() {
        if (viewBinding.plainTextSecond.isSelected) {
            if (selectedStreak > 0) {
                viewBinding.dividerFourth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.text = if (tabInfo.weekIndex == 0) {
                    resources.getString(2130773536, selectedStreak.toString())
                } else {
                    resources.getString(2130773535, selectedStreak.toString())
                }
            } else if (selectedStreak < 0) {
                viewBinding.dividerFourth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.text = if (tabInfo.weekIndex == 0) {
                    resources.getString(2130773534, abs(selectedStreak).toString())
                } else {
                    resources.getString(
                        2130773533,
                        abs(selectedStreak).toString()
                    )
                }
            } else {
                viewBinding.dividerFourth.visibility = View.GONE
                viewBinding.boldTextFifth.visibility = View.GONE
            }
        } else {
            if (otherStreak > 0) {
                viewBinding.dividerFourth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.text = if (tabInfo.weekIndex == 0) {
                    resources.getString(2130773532, otherStreak.toString())
                } else {
                    resources.getString(2130773531, otherStreak.toString())
                }
            } else if (otherStreak < 0) {
                viewBinding.dividerFourth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.visibility = View.VISIBLE
                viewBinding.boldTextFifth.text = if (tabInfo.weekIndex == 0) {
                    resources.getString(2130773530, abs(otherStreak).toString())
                } else {
                    resources.getString(
                        2130773529,
                        abs(otherStreak).toString()
                    )
                }
            } else {
                viewBinding.dividerFourth.visibility = View.GONE
                viewBinding.boldTextFifth.visibility = View.GONE
            }
        }
    }

    fun updateReport(isSelectedMonth: Boolean) {
        // The two toggles are always set opposite to each other, and updateStreakText reads this
        // state at the end.
        viewBinding.plainTextSecond.isSelected = isSelectedMonth
        viewBinding.plainTextFirst.isSelected = !isSelectedMonth
        // timeUnit 0 picks one string array for the y-axis units, and any other value picks the
        // second.
        val recordUnit = if (CacheControl.timeUnit == 0) {
            AppHelpers.stringArray(
                CTX,
                2130968592
            )
        } else {
            AppHelpers.stringArray(CTX, 2130968591)
        }
        val averageLabel: String
        // The 28-day tab uses narrower bars (4/4/8 dp) than a weekly tab (14/14/28 dp), and its
        // average label is formatted with 28.
        if (tabInfo.weekIndex == 0) {
            viewBinding.barChartFirst.setBarStyle(
                dpToPxAppContext(4.0f),
                dpToPxAppContext(4.0f),
                dpToPxAppContext(8.0f)
            )
            averageLabel = resources.getString(2130773519, 28.toString())
        } else {
            viewBinding.barChartFirst.setBarStyle(
                dpToPxAppContext(14.0f),
                dpToPxAppContext(14.0f),
                dpToPxAppContext(28.0f)
            )
            averageLabel = getStringRes(2130773518)
        }
        // A true isSelectedMonth draws weekReportInfo and a false one draws monthReportInfo. When
        // the chosen data is null the chart and labels keep their previous content, but the streak
        // line is still refreshed.
        if (isSelectedMonth) {
            val weekReportUIInfo = weekReportInfo
            weekReportUIInfo?.let {
                viewBinding.barChartFirst.updateData(
                    it.points,
                    AxisInfo.convAxisInfo(
                        recordUnit,
                        CTX.getAppContext().resources.getIntArray(
                            R.array.activity_chart_xis_y_array
                        )
                    )
                )
                // The maximum goes through AppHelpers.setLabelText, while the minimum and the
                // average are plain string concatenation.
                AppHelpers.setLabelText(
                    getStringRes(R.string.x_result_plan_chart_max),
                    it.max,
                    viewBinding.reportLabelThird.secondaryText
                )
                viewBinding.reportLabelThird.primaryText.text =
                    (getStringRes(R.string.x_result_plan_chart_min) + it.min)
                viewBinding.textSixth.text = (averageLabel + it.averge)
            }
        } else {
            val monthlyReportUIInfo = monthReportInfo
            if (monthlyReportUIInfo != null) {
                viewBinding.barChartFirst.updateData(
                    monthlyReportUIInfo.points,
                    AxisInfo.convAxisInfo(
                        recordUnit,
                        CTX.getAppContext().resources.getIntArray(
                            R.array.activity_chart_xis_y_array
                        )
                    )
                )
                AppHelpers.setLabelText(
                    getStringRes(R.string.x_result_plan_chart_max),
                    monthlyReportUIInfo.max,
                    viewBinding.reportLabelThird.secondaryText
                )
                viewBinding.reportLabelThird.primaryText.text =
                    (getStringRes(R.string.x_result_plan_chart_min) + monthlyReportUIInfo.min)
                viewBinding.textSixth.text = (averageLabel + monthlyReportUIInfo.averge)
            }
        }
        updateStreakText()
    }

    class RvAdapter : BaseQuickAdapter<PlanDateInfo, BaseViewHolder>(
        R.layout.item_plan_result_motion,
        null
    ) {
        /**
         * Every bind sets colours in both branches, so a recycled holder that showed a selected
         * day does not keep its highlight.
         */
        override fun convert(holder: BaseViewHolder, item: PlanDateInfo) {
            holder.setText(R.id.rv_item_motion_day_txt, item.date)
                .getView<CircleProgressView>(R.id.circle_pg)
                .setProgress(item.pro, false)
            // BUTT gives the progress arc flat ends.
            holder.getView<CircleProgressView>(R.id.circle_pg).setCap(Paint.Cap.BUTT)
            if (item.isSelect) {
                holder.getView<CircleProgressView>(R.id.circle_pg)
                    .setProgressColor(getColor(R.color.color_plan_text_2_85f7ff))
                holder.setTextColor(R.id.rv_item_motion_day_txt, getColor(R.color.color_plan_text_2_85f7ff))
            } else {
                holder.getView<CircleProgressView>(R.id.circle_pg)
                    .setProgressColor(getColor(R.color.color_plan_icon_3_7196ff))
                holder.setTextColor(R.id.rv_item_motion_day_txt, getColor(R.color.color_plan_text_6_8e8895))
            }
        }
    }

    class CustomLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {
        // Each item takes a seventh of the available width
        override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
            // Integer division drops the remainder: a 703 px wide list gives 100 px items and
            // leaves 3 px unused. Returning true makes RecyclerView keep these params instead of
            // replacing them.
            params?.width = width.div(7)
            return true
        }
    }
}
