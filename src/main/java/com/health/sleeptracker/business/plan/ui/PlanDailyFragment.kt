/*
 * Shows one sleep plan's daily detail: a row of dates with progress rings and a list of the
 * selected day's rows, covering tasks, articles, and walking, water and breathing progress. The
 * view model loads the plan dates. Each selected date is bound to the header, and that binding
 * requests the day's rows, which arrive in RvAdapter through LiveData. App-wide bus events about
 * water, steps, alarms and task state refresh rows found by matching a view type to an enum
 * ordinal. The walk row stores the permission state in permissionGranted, which onResume reads to
 * finish setup after a grant.
 */
package com.health.sleeptracker.business.plan.ui

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.StepCountControl
import com.health.sleeptracker.business.plan.entity.HealthRecommendType
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.business.plan.viewmodel.PlanDailyViewModel
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentPlanDailyBinding
import com.health.sleeptracker.databinding.LayoutPlanDailyHeaderBinding
import com.health.sleeptracker.dp.table.TaskStatus
import com.health.sleeptracker.event.AlarmTimeChange
import com.health.sleeptracker.event.DrinkWater
import com.health.sleeptracker.event.PlanTaskStateEvent
import com.health.sleeptracker.event.StepsGoalChange
import com.health.sleeptracker.event.UpdateStep
import com.health.sleeptracker.event.WaterGoalChange
import com.health.sleeptracker.event.WaterUnitChange
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ext.setHighlightedText
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.widget.CircleProgressView
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.CapacityUnitUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DisplayUtil
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers

class PlanDailyFragment : BaseFragment<PlanDailyViewModel>() {

    companion object {
        fun newInstance(): PlanDailyFragment {
            return PlanDailyFragment()
        }
    }

    /**
     * Inflated with binding.root only to get layout params, since attach is false, so it must not
     * be read before createContentView has set binding.
     */
    val headerBinding by lazy { LayoutPlanDailyHeaderBinding.inflate(layoutInflater, binding.root as ViewGroup, false) }

    /**
     * Set by bindPlanInfo; recordRecommend does nothing while this is still null, that is, before
     * any date has been selected.
     */
    var dateInfo: PlanDateInfo? = null

    /**
     * Built by PlanDailyViewFactory with code 1; the cast throws ClassCastException if the factory
     * returns another type for that code. DateInfoDecoration reads its data size to find the last
     * date.
     */
    val dateInfoAdapter by lazy { PlanDailyViewFactory(this, 1).invoke() as DateInfoAdapter }

    /**
     * Code 2 yields the day list adapter, with the same cast rule; every position lookup and event
     * refresh in this fragment goes through this one instance.
     */
    val rvAdapter by lazy { PlanDailyViewFactory(this, 2).invoke() as RvAdapter }
    /**
     * Assigned in createContentView; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlanDailyBinding

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = FragmentPlanDailyBinding.inflate(inflater, parent, false)
        return binding.rootLayout
    }

    override fun observeData() {
        // Results reach the fragment only through the LiveData observers registered in
        // initListeners.
        viewModel.loadPlanDates()
    }

    override fun initListeners() {
        // The whole list is replaced on each emission, so a position from getPositionOfType is
        // only valid for the list current at that moment.
        viewModel.dayDataList.observe(this) { list ->
            rvAdapter.setList(list)
        }
        viewModel.dateInfoList.observe(this) {
            PlanDailyEventHandler(this, 5).invoke(it)
        }
        // Each selected date rebinds the header, which in turn requests that day's rows; those
        // come back through dayDataList above.
        viewModel.selectedDateInfo.observe(this) {
            bindPlanInfo(it)
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, DrinkWater::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { event: DrinkWater ->
            if (event.action == 1) {
                // Only a DrinkWater with action 1 refreshes the task row, and the -1 check skips
                // the refresh when the list has no task row yet.
                val position = getPositionOfType(PlanDailyViewModel.DayDataType.DailyTask)
                if (position != -1) {
                    rvAdapter.notifyItemChanged(position, false)
                }
            }
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, WaterUnitChange::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: WaterUnitChange ->
            rvAdapter.notifyItemChanged(getPositionOfType(PlanDailyViewModel.DayDataType.DailyTask), false)
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, WaterGoalChange::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: WaterGoalChange ->
            rvAdapter.notifyItemChanged(getPositionOfType(PlanDailyViewModel.DayDataType.DailyTask), false)
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, StepsGoalChange::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: StepsGoalChange ->
            rvAdapter.notifyItemChanged(getPositionOfType(PlanDailyViewModel.DayDataType.DailyTask), false)
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, UpdateStep::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: UpdateStep ->
            rvAdapter.notifyItemChanged(getPositionOfType(PlanDailyViewModel.DayDataType.WalkCon), false)
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, AlarmTimeChange::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: AlarmTimeChange ->
            rvAdapter.notifyDataSetChanged()
        }
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this, PlanTaskStateEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { event: PlanTaskStateEvent ->
            PlanDailyEventHandler(this, 8).invoke(event)
            // Runs after the handler, so the scroll targets the task row in the list as it stands
            // then; scrollToItem ignores -1.
            scrollToItem(getPositionOfType(PlanDailyViewModel.DayDataType.DailyTask))
        }
    }

    /**
     * Scans positions from 0 and returns the first whose view type equals the enum ordinal,
     * leaving through the inline forEach's non-local return. An empty list or no match falls
     * through to -1. Example: if the type's ordinal is 6 and the rows have view types 1, 0, 6, the
     * result is 2.
     */
    fun getPositionOfType(type: PlanDailyViewModel.DayDataType): Int {
        return rvAdapter.itemCount.takeIf { it > 0 }?.let {
            (0..<it).forEach { index ->
                val itemType = rvAdapter.getItemViewType(index)
                if (type.ordinal == itemType) {
                    return index
                }
            }
        }.let {
            -1
        }
    }

    fun scrollToItem(position: Int) {
        // A -1 from getPositionOfType or a detached fragment ends the call before the list is
        // touched.
        if (position == -1 || !isAdded) return
        try {
            // Posting defers the scroll to a later message on the main thread, after the current
            // callback returns. Offset 0 puts the row's top at the list's top, and a layout
            // manager that is not linear makes this a no-op.
            binding.planRecyclerView.post {
                (binding.planRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    position, 0
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindPlanInfo(it: PlanDateInfo) {
        dateInfo = it

        // Both timestamps are cut down to day strings, so the count does not depend on time of
        // day; the end used is taskTime, not planEndTime.
        val startTime = DateUtils.getDateTimeFormat(it.sleepPlanEntity.planStartTime, "yyyy-MM-dd")
        val endTime = DateUtils.getDateTimeFormat(it.sleepPlanEntity.taskTime, "yyyy-MM-dd")
        val firstText = headerBinding.firstText
        // The +1 counts both end days: if daysBetween gives 6, the header says 7.
        val distance = (DateUtils.daysBetween(startTime, endTime) + 1).toString()
        val highlightColor = getColor(R.color.sma_color_primary)
        val text = firstText.context.getString(R.string.plan_will_last_days, distance)
        val spannable = SpannableString(text)
        // highlight the day count inside the sentence
        val start = text.indexOf(distance)
        // indexOf finds the first occurrence of the digits; if the formatted sentence does not
        // contain them, the text is shown without a colored span.
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(highlightColor), start, start + distance.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        firstText.text = spannable
        // The hint is hidden for today's date and once the plan's end time has passed by the
        // device clock; it is shown otherwise.
        headerBinding.secondText.visibility =
            if (it.isToday || System.currentTimeMillis() >= it.sleepPlanEntity.planEndTime) View.GONE else View.VISIBLE
        // The request is for this date's plan entity; results arrive through dayDataList and
        // replace the list.
        viewModel.loadDayData(it.sleepPlanEntity)
    }

    // item view types are the ordinals of PlanDailyViewModel.DayDataType
    inner class RvAdapter : BaseDataAdapter<PlanDailyViewModel.DayDataItem, BaseViewHolder>() {

        /**
         * These numbers must stay equal to the DayDataType ordinals, because getPositionOfType
         * compares against ordinal and SpaceItemDecoration switches on the same numbers.
         */
        init {
            addItemType(0, R.layout.item_plan_daily_task)
            addItemType(5, R.layout.item_plan_daily_sleep)
            addItemType(6, R.layout.item_plan_daily_walk_con)
            addItemType(3, R.layout.item_plan_daily_science_article)
            addItemType(1, R.layout.item_plan_daily_task_title)
            addItemType(2, R.layout.item_plan_daily_sleep_article)
            addItemType(4, R.layout.item_plan_daily_science_article_title)
            // Taps on these ids go to the adapter's child-click listener instead of counting as a
            // tap on the whole row.
            addChildClickViewIds(R.id.item_d)
            addChildClickViewIds(R.id.tv_breath, R.id.tv_walk, R.id.tv_water, R.id.tv_wake_up, R.id.tv_sleep, R.id.tv_aid, R.id.tv_phone)
            addChildClickViewIds(
                R.id.sleep_item_d1,
                R.id.sleep_item_d2,
                R.id.sleep_item_d3,
                R.id.sleep_item_d4,
                R.id.sleep_item_d5,
                R.id.sleep_item_d6,
                R.id.sleep_item_d7,
                R.id.sleep_item_d8,
                R.id.sleep_item_d9
            )
        }

        override fun getItemKey(item: PlanDailyViewModel.DayDataItem): String {
            return item.key
        }

        /**
         * super.convert runs first, and then rows are filled by item.type. Types 1 and 5 get
         * nothing beyond what super.convert does.
         */
        override fun convert(holder: BaseViewHolder, item: PlanDailyViewModel.DayDataItem) {
            super.convert(holder, item)
            when (item.type) {
                // An article row without an article returns from convert early, leaving its views
                // as they were.
                2 -> {
                    (item.article ?: return).let {
                        holder.getView<CoverShimmerView>(R.id.itemImage).loadUrl(it.imgUrl, null)
                        holder.setText(R.id.title, it.title)
                        holder.setText(R.id.subTitle, it.content)
                    }
                }

                4 -> {
                    holder.setText(R.id.title, "${resources.getString(R.string.sleep_science_article)}:")
                }

                3 -> {
                    (item.article ?: return).let {
                        holder.getView<CoverShimmerView>(R.id.itemImage).loadUrl(it.imgUrl, null)
                        holder.setText(R.id.tv_article_name, it.title)
                        holder.setText(R.id.subTitle, it.content)
                    }
                }

                // The walk row combines three optional parts (steps, water and breathing), each
                // skipped when null, plus the permission state, which is set on every bind.
                6 -> {
                    item.walk?.let {
                        holder.setText(R.id.tv_walking, it.steps.toString())
                        holder.getView<CircleProgressView>(R.id.tv_progress_walking).setCap(Paint.Cap.ROUND)
                        holder.getView<CircleProgressView>(R.id.tv_progress_walking)
                            .setProgress(it.progress, false)
                    }
                    // Rechecked on every bind and written to the fragment field, so onResume knows
                    // whether to check again when the screen comes back.
                    permissionGranted = XXPermissions.isGranted(
                        requireAppActivity(), listOf("android.permission.ACTIVITY_RECOGNITION")
                    )
                    // When granted, the step count and the h_wu_prm7 text are shown and
                    // get_permission is hidden. When not granted, those are swapped and h_wu_prm5
                    // is shown.
                    if (permissionGranted) {
                        holder.setGone(R.id.check_permissions, false)
                        holder.setGone(R.id.tv_walking, false)
                        holder.setGone(R.id.get_permission, true)
                        holder.setText(R.id.target_value, getStringRes(R.string.h_wu_prm7))
                    } else {
                        holder.setGone(R.id.check_permissions, true)
                        holder.setGone(R.id.tv_walking, true)
                        holder.setGone(R.id.get_permission, false)
                        holder.setText(R.id.target_value, getStringRes(R.string.h_wu_prm5))
                    }
                    item.water?.let {
                        // toDisplayVolume converts the stored amount into the display unit before
                        // it is formatted.
                        holder.setText(
                            R.id.tv_drinking_water,
                            CapacityUnitUtil.formatVolume(CapacityUnitUtil.toDisplayVolume(it.amount))
                        )
                        holder.getView<CircleProgressView>(R.id.tv_progress_w_walking).setCap(Paint.Cap.ROUND)
                        holder.getView<CircleProgressView>(R.id.tv_progress_w_walking)
                            .setProgress(it.progress, false)
                    }
                    item.breather?.let {
                        // The breathing name goes in 【】 after the plan_breath label, and the
                        // result fills the v13_reality template.
                        holder.setText(
                            R.id.reality, resources.getString(
                                R.string.v13_reality,
                                getStringRes(R.string.plan_breath) + "【" + getStringRes(it.nameRes) + "】"
                            )
                        )
                        holder.setImageResource(R.id.breathIcon, it.iconRes)
                    }
                }

                0 -> {
                    val positionAt = holder.getView<TextView>(R.id.positionAt)
                    val bedTime = holder.getView<TextView>(R.id.bedTime)
                    // With the alarm on, the line shows the fixed value 30 in plan_at_; with it
                    // off, a highlighted hint is shown. The bed-time line below follows
                    // sleepAlarmOn the same way.
                    if (CacheControl.wakeAlarmOn) {
                        positionAt.text = resources.getString(R.string.plan_at_, 30.toString())
                    } else {
                        positionAt.setHighlightedText(
                            R.string.plan_at_hint, R.string.plan_at, getColor(R.color.sma_color_primary)
                        )
                    }
                    if (CacheControl.sleepAlarmOn) {
                        bedTime.text = resources.getString(R.string.plan_bed, 30.toString())
                    } else {
                        bedTime.setHighlightedText(
                            R.string.plan_at_hint, R.string.plan_at, getColor(R.color.sma_color_primary)
                        )
                    }
                    // The fall-asleep line always shows the fixed value 5.
                    holder.setText(R.id.fall_time, resources.getString(R.string.plan_fall, 5.toString()))

                    item.task?.let {
                        // Wake and sleep icons show the stored status only while their alarm is
                        // on, and are gray otherwise whatever the status; music and mobile always
                        // show their status.
                        if (CacheControl.wakeAlarmOn) {
                            holder.setImageResource(R.id.iv_wake_status, getStatusIconRes(it.planEntity.wakeUp))
                        } else {
                            holder.setImageResource(R.id.iv_wake_status, R.drawable.sleep_plan_status_gray)
                        }

                        if (CacheControl.sleepAlarmOn) {
                            holder.setImageResource(R.id.iv_sleep_status, getStatusIconRes(it.planEntity.sleep))
                        } else {
                            holder.setImageResource(R.id.iv_sleep_status, R.drawable.sleep_plan_status_gray)
                        }

                        holder.setImageResource(R.id.iv_music_status, getStatusIconRes(it.planEntity.music))
                        holder.setImageResource(R.id.iv_mobile_status, getStatusIconRes(it.planEntity.mobile))
                        it.music?.let { data ->
                            holder.setText(
                                R.id.recommend, resources.getString(R.string.v13_reality, "【" + data.name + "】")
                            )
                        }
                        // Counts Success among all four statuses, including those drawn gray.
                        // Example: wakeUp and music are Success and the other two are not, so the
                        // label reads "2/4".
                        val successCount = listOf(
                            it.planEntity.wakeUp, it.planEntity.sleep, it.planEntity.music, it.planEntity.mobile
                        ).count { it == TaskStatus.Success }
                        holder.setText(R.id.finish, "${successCount}/4")
                    }
                }
            }
        }
    }

    /**
     * Success maps to the check icon, Fail to the hook icon and any other status to the plain
     * icon. As an RvAdapter extension it can only be called with an adapter receiver, as inside
     * convert.
     */
    private fun RvAdapter.getStatusIconRes(status: TaskStatus): Int {
        return if (status == TaskStatus.Success) R.drawable.sleep_plan_status_check
        else if (status == TaskStatus.Fail) R.drawable.sleep_plan_status_hook
        else R.drawable.sleep_plan_status
    }

    /**
     * Nested rather than inner, so it holds no fragment reference; its colors come from the
     * imported getColor extension. The selected date gets the primary color on both ring and
     * label, the rest grey ring and tertiary text.
     */
    class DateInfoAdapter : BaseQuickAdapter<PlanDateInfo, BaseViewHolder>(R.layout.item_circle_progress) {
        override fun convert(holder: BaseViewHolder, item: PlanDateInfo) {
            holder.setText(R.id.title, item.date)
            // pro goes straight to the ring as progress. The BUTT cap gives square ends, unlike
            // the round caps in the day list.
            holder.getView<CircleProgressView>(R.id.progressView).setProgress(item.pro, false)
            holder.getView<CircleProgressView>(R.id.progressView).setCap(Paint.Cap.BUTT)
            if (item.isSelect) {
                holder.getView<CircleProgressView>(R.id.progressView).setProgressColor(getColor(R.color.sma_color_primary))
                holder.setTextColor(R.id.title, getColor(R.color.sma_color_primary))
            } else {
                holder.getView<CircleProgressView>(R.id.progressView).setProgressColor(getColor(R.color.sma_bg_color_grey_opacity))
                holder.setTextColor(R.id.title, getColor(R.color.sma_text_color_tertiary))
            }
        }
    }

    /**
     * Inner so it can read dateInfoAdapter. With three dates the left insets are 14, 8, 8 dp and
     * the right insets 0, 0, 14 dp, giving 14 dp at both outer edges of the row.
     */
    inner class DateInfoDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            //左右边距为
            if (itemPosition == 0) {
                outRect.left = SizeUtils.dp2px(14f)
            } else {
                outRect.left = SizeUtils.dp2px(8f)
            }

            if (itemPosition == dateInfoAdapter.data.size - 1) {
                outRect.right = DisplayUtil.dpToPx(14f)
            } else {
                outRect.right = DisplayUtil.dpToPx(0f)
            }
        }
    }

    /**
     * Header rows get side insets only. Types 5, 4, 3, 6 and 0 get side insets plus an 8 dp top
     * gap, type 1 only the top gap, and type 2 or any other type nothing. RecyclerView zeroes
     * outRect before each call, so sides not set stay 0.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val sideSpacing = SizeUtils.dp2px(16f)
        private val topSpacing = SizeUtils.dp2px(8f)

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            val itemViewType = rvAdapter.getItemViewType(itemPosition)
            // apply only serves to make sideSpacing available as this inside the when.
            sideSpacing.apply {
                when (itemViewType) {
                    // header view
                    268435729 -> {
                        outRect.left = this
                        outRect.right = this
                    }

                    5, 4, 3, 6, 0 -> {
                        outRect.left = this
                        outRect.right = this
                        outRect.top = topSpacing
                    }

                    1 -> {
                        outRect.top = topSpacing
                    }
                }
            }
        }
    }

    /**
     * The update is skipped until bindPlanInfo has run; only the type is passed, and the selected
     * date is not.
     */
    fun recordRecommend(type: HealthRecommendType) {
        dateInfo?.let {
            viewModel.updateRecommendTask(type)
        }
    }

    @JvmField
    var permissionGranted: Boolean = true

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including returns from other screens.
        EventReport.reportEventToAll("SleepPlan_PlanDetails_Show")
        // Rechecked only when last seen as false. On a new grant the walk recommendation is
        // recorded, the step sensor is registered and the field becomes true, so this runs once
        // until a later bind finds the permission missing again.
        if (!permissionGranted) {
            permissionGranted = XXPermissions.isGranted(
                requireAppActivity(), listOf("android.permission.ACTIVITY_RECOGNITION")
            )
            if (permissionGranted) {
                recordRecommend(HealthRecommendType.WALK)
                StepCountControl.control.registerSensor()
            }
        }
    }
}
