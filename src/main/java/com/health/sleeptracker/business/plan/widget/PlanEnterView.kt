package com.health.sleeptracker.business.plan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.entity.PlanDateInfo
import com.health.sleeptracker.databinding.LayoutPlanEnterBinding
import com.health.sleeptracker.databinding.LayoutPlanEnterNoCustomBinding
import com.health.sleeptracker.databinding.LayoutPlanEnterPlanOverBinding
import com.health.sleeptracker.databinding.LayoutPlanEnterPlaningBinding
import com.health.sleeptracker.databinding.LayoutPlanEnterUnlockingBinding
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.network.entity.resp.ProductGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sleep-plan card on the sleep home page and in the sleep report. It shows one of: no plan
 * yet (start the questionnaire), unlocking (nights slept so far out of 3), the plan in progress
 * (this week's days), the finished plan (completion rate), or nothing.
 */
class PlanEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ShowType { NoCustom, Unlocking, Planing, PlanOver, Hide }

    /** Which page hosts the card; sent with analytics events. */
    enum class Source { Sleep, Report }

    @JvmField
    val binding: LayoutPlanEnterBinding = LayoutPlanEnterBinding.inflate(LayoutInflater.from(context), this, true)

    var showType = ShowType.NoCustom
    var source = Source.Sleep
    var canGoPlan = false
    var lifecycleOwner: LifecycleOwner? = null

    /** Subscription goods offered to unlock the plan early (filled by fetchCompleteNum). */
    var unlockGoods: ProductGoods? = null

    /** Visibility used when the card has nothing to show. */
    private var hiddenVisibility = View.GONE

    // Each state's layout is inflated from its stub the first time it is shown.
    private val noCustomBinding by lazy { markInflated(0); PlanEnterBindingFactory(this, context, 0).invoke() as LayoutPlanEnterNoCustomBinding }
    private val planingBindingLazy by lazy { markInflated(2); PlanEnterBindingFactory(this, context, 1).invoke() as LayoutPlanEnterPlaningBinding }
    private val planOverBindingLazy by lazy { markInflated(3); PlanEnterBindingFactory(this, context, 2).invoke() as LayoutPlanEnterPlanOverBinding }
    private val unlockingBindingLazy by lazy { createDefaultBinding(this, context) as LayoutPlanEnterUnlockingBinding }
    private val dayAdapter by lazy {
        DayAdapter().also {
            planingBindingLazy.rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            planingBindingLazy.rv.adapter = it
        }
    }

    fun unlockingBinding(): LayoutPlanEnterUnlockingBinding = unlockingBindingLazy
    fun planingBinding(): LayoutPlanEnterPlaningBinding = planingBindingLazy
    fun planOverBinding(): LayoutPlanEnterPlanOverBinding = planOverBindingLazy
    fun planAdapter(): DayAdapter = dayAdapter

    /**
     * Binds the card to its page: [hiddenVisibility] is applied when there is nothing to show
     * (a value that is not a View visibility means GONE).
     */
    fun setup(owner: LifecycleOwner, hiddenVisibility: Int, source: Source) {
        this.lifecycleOwner = owner
        this.source = source
        this.hiddenVisibility =
            if (hiddenVisibility == View.VISIBLE || hiddenVisibility == View.INVISIBLE) hiddenVisibility else View.GONE
        refreshPlanState(false)
    }

    /** Re-reads the plan step and redraws the card. */
    fun refreshPlanState(openWhenReady: Boolean) {
        lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            requestShowType()
            if (openWhenReady) savePlan(canGoPlan)
        }
    }

    /** Shows the layout of [showType] and fills it from [items] (the latest plan's days). */
    fun renderPlans(items: List<SleepPlanEntity>) {
        val layouts: List<View?> = listOf(
            noCustomRootOrNull(), unlockingRootOrNull(), planingRootOrNull(), planOverRootOrNull()
        )
        layouts.forEach { it?.visibility = View.GONE }
        visibility = View.VISIBLE
        when (showType) {
            ShowType.NoCustom -> noCustomBinding.root.visibility = View.VISIBLE
            ShowType.Unlocking -> {
                unlockingBindingLazy.root.visibility = View.VISIBLE
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) { dealUnlocking() }
            }
            ShowType.Planing -> {
                planingBindingLazy.root.visibility = View.VISIBLE
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) { dealPlaning(items) }
            }
            ShowType.PlanOver -> {
                planOverBindingLazy.root.visibility = View.VISIBLE
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) { dealPlanOver(items) }
            }
            ShowType.Hide -> visibility = hiddenVisibility
        }
    }

    private var inflated = BooleanArray(4)
    private fun noCustomRootOrNull() = if (inflated[0]) noCustomBinding.root else null
    private fun unlockingRootOrNull() = if (inflated[1]) unlockingBindingLazy.root else null
    private fun planingRootOrNull() = if (inflated[2]) planingBindingLazy.root else null
    private fun planOverRootOrNull() = if (inflated[3]) planOverBindingLazy.root else null

    fun markInflated(kind: Int) {
        inflated[kind] = true
    }

    /** The days of the current plan week with their completion. */
    class DayAdapter : BaseQuickAdapter<PlanDateInfo, BaseViewHolder>(R.layout.item_plan_enter_day) {
        fun update(items: List<PlanDateInfo>) = setList(items)

        override fun convert(holder: BaseViewHolder, item: PlanDateInfo) {
            holder.setText(R.id.title, item.date)
            holder.setText(R.id.progressText, "${item.pro.toInt()}%")
        }
    }

    companion object {
        /** The unlocking layout, inflated from the fourth stub. */
        @JvmStatic
        fun createDefaultBinding(view: PlanEnterView, context: Context): ViewBinding {
            view.markInflated(1)
            return LayoutPlanEnterUnlockingBinding.bind(view.binding.fourthStub.inflate())
        }
    }
}
