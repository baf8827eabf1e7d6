/*
 * Shows one achievement track (sleep-early or get-up-early) as a horizontal row of level icons.
 * bindData reads the counter for the type and finds the first level not yet reached. It then sets
 * the remaining-days text and builds one DataItem per level, with progress only on that next
 * level. The items go to a lazily created adapter, and a posted ScrollToPositionTask scrolls the
 * row to the current level once it is laid out.
 */
package com.health.sleeptracker.business.achieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutAchieveTypeBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.ext.getScreenWidth
import com.health.sleeptracker.network.entity.resp.AchieveEntity
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener

class AchieveTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var achieveType: ReportAchieveEntity.Companion.AchieveType ?= null
    private var achieveEntity: AchieveEntity ?= null

    val binding  = LayoutAchieveTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use, which is the setList call in bindData. The factory then attaches the
     * adapter to rvLevel and registers the child-click listener, so neither exists before bindData
     * runs.
     */
    private val rvAdapter by lazy(AdapterFactory(this))

    init {
        // the card opens its achievement page (no-late-nights or early-rise)
        binding.clickView.setDebouncedClickListener(app.action.ActionDispatcher(this, context, 5))
    }

    class AdapterFactory( val view: AchieveTypeView): () -> RvAdapter {
        override fun invoke(): RvAdapter = RvAdapter().also { view.binding.rvLevel.adapter = it; it.setOnItemChildClickListener(AchieveTypeItemClickListener(view)) }
    }

    fun bindData(type: ReportAchieveEntity.Companion.AchieveType, data: AchieveEntity?){
        this.achieveType = type
        this.achieveEntity = data

        // Index of the level to scroll to; it stays 0 for any type other than the two handled
        // below.
        var currentIdx = 0

        when(type){
            ReportAchieveEntity.Companion.AchieveType.SleepEarly -> {
                val sleepCount = data?.notStayUpLateCount ?: 0
                val datas = ReportAchieveEntity.getAchieveSleepEarly()
                // The next level is the first whose target is above the count, or null when every
                // target is met. For example, targets 3, 7 and 14 with a count of 5 pick the 7-day
                // level at index 1, giving a remaining value of 2 and progress 5 / 7 * 100 = 71.
                val currentData = datas.find { it.targetDay > sleepCount }
                // When every level is reached, the last level becomes the scroll target and the
                // remaining text is hidden.
                currentIdx = if (currentData == null) datas.size - 1 else datas.indexOf(currentData)
                binding.tvRemain.isVisible = currentData != null
                currentData?.let{
                    val remain = it.targetDay - sleepCount
                    val remainText = context.getString(R.string.achieve_remain_text, remain.toString())
                    binding.tvRemain.text = remainText
                }
                val items = mutableListOf<DataItem>()
                datas.forEach {
                    val reach = it.targetDay <= sleepCount
                    val icon = if (reach) it.reachIcon else it.icon
                    // progress in percent towards the next level, -1 for all other levels
                    val pro = if (currentData != null && currentData.level == it.level) {
                        ((sleepCount.toFloat() / currentData.targetDay) * 100)
                    } else -1
                    items.add(
                        DataItem(
                            icon = icon, pro = pro.toInt(), count = 0, isReach = reach, aLevel = it,
                            isOnlyTime = true
                        )
                    )
                }
                rvAdapter.setList(items)
                // Posted so the scroll runs after the new list is laid out. Items up to overIndex
                // scroll with no offset, and that limit is 0 here but 1 for get-up-early.
                binding.rvLevel.post(ScrollToPositionTask(binding, currentIdx, 0))
            }
            ReportAchieveEntity.Companion.AchieveType.GetupEarly -> {
                val sleepCount = data?.getUpEarlyCount ?: 0
                val datas = ReportAchieveEntity.getAchieveGetupEarly()
                val currentData = datas.find { it.targetDay > sleepCount }
                currentIdx = if (currentData == null) datas.size - 1 else datas.indexOf(currentData)
                binding.tvRemain.isVisible = currentData != null
                currentData?.let{
                    val remain = it.targetDay - sleepCount
                    val remainText = context.getString(R.string.achieve_remain_text, remain.toString())
                    binding.tvRemain.text = remainText
                }
                val items = mutableListOf<DataItem>()
                datas.forEach {
                    val reach = it.targetDay <= sleepCount
                    val icon = if (reach) it.reachIcon else it.icon
                    val pro = if (currentData != null && currentData.level == it.level) {
                        ((sleepCount.toFloat() / currentData.targetDay) * 100)
                    } else -1
                    items.add(
                        DataItem(
                            icon = icon, pro = pro.toInt(), count = 0, isReach = reach, aLevel = it,
                            isOnlyTime = true
                        )
                    )
                }
                rvAdapter.setList(items)
                binding.rvLevel.post(ScrollToPositionTask(binding, currentIdx, 1))
            }
            else -> {}
        }
        binding.tvTitle.setText(type.title)
        // A fresh horizontal layout manager is set on each call, after the scroll was posted. The
        // posted task runs later, so it reads this manager.
        val ll = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvLevel.layoutManager = ll
    }

    // Scrolls the level list so that the item at index is brought into view
    class ScrollToPositionTask(
        val binding: LayoutAchieveTypeBinding,
        val index: Int, val overIndex: Int
    ): Runnable {
        override fun run() {
            val layoutManager = binding.rvLevel.layoutManager as LinearLayoutManager?
            if (index > overIndex){
                val current =
                    layoutManager?.findViewByPosition(index)
                val containerWidth = binding.rvLevel.width / 2
                // Three quarters of the item width used in RvAdapter.convert. Example: on a
                // 1080-pixel screen with a 1080-pixel-wide list, item width 263 gives childWidth
                // 197.25 and containerWidth 540. With no laid-out view at index and the list's
                // left at 0, the offset is 342.
                val childWidth = ((getScreenWidth() * 0.24444444F).toInt() / 4f)*3f
                // If the item at index is not laid out yet, the list's own left edge stands in for
                // it.
                val offset = containerWidth - (current ?: binding.rvLevel).left - childWidth
                layoutManager?.scrollToPositionWithOffset(index, offset.toInt())
            }else{
                layoutManager?.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    class RvAdapter: BaseQuickAdapter<DataItem, BaseViewHolder>(R.layout.item_achieve_type_icon) {
        init {
            // Child views with this id report clicks to the item child-click listener set in
            // AdapterFactory.
            addChildClickViewIds(2131428085)
        }
        override fun convert(holder: BaseViewHolder, item: DataItem){
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            context
            val screenWidth = getScreenWidth()
            layoutParams.width = (screenWidth * 0.24444444f).toInt()
            val position = getItemPosition(item)
            // Only the first item gets a left margin, so the row starts inset, and the gaps
            // between items come from each right margin.
            layoutParams.leftMargin = if (position == 0) DisplayUtil.dpToPx(12f) else 0
            layoutParams.rightMargin = DisplayUtil.dpToPx(16f)
            holder.itemView.layoutParams = layoutParams
            holder.setImageResource(R.id.iv_icon, item.icon)
            val pro = item.pro
            // pro is -1 for every level except the next one to reach, so only that level's bar is
            // shown.
            holder.setVisible(R.id.pb_proc, pro != -1)
            if (pro != -1) {
                holder.getView<ContentLoadingProgressBar>(R.id.pb_proc).progress = pro
            }
        }
    }

    /**
     * One icon in the row; pro is a percentage toward the next level, or -1 for no progress bar.
     */
    data class DataItem(
        val isOnlyTime: Boolean,
        val icon: Int,
        val pro: Int,
        val count: Int,
        val isReach: Boolean,
        val aLevel: ReportAchieveEntity.Companion.ALevel,
    )

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
