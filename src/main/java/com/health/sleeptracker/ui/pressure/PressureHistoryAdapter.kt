/*
 * Binds blood pressure history records into a RecyclerView that has two item types, each with its
 * own layout. Holders for types other than 100 are trimmed when the list uses a vertical
 * LinearLayoutManager: their padding is thinned and their first child is hidden. For each item
 * that has a record, convert fills in the level background, level text, time, pulse and the
 * systolic and diastolic values. The last row gets extra bottom margin.
 */
package com.health.sleeptracker.ui.pressure

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.ui.pressure.viewmodel.PressureHistoryViewModel
import com.health.sleeptracker.utils.DateFormatUtil

class PressureHistoryAdapter : BaseMultiItemQuickAdapter<PressureHistoryViewModel.MultiItem, BaseViewHolder>() {

    init {
        addChildClickViewIds(2131429977)
        addItemType(100, 2131624706)
        addItemType(0, 2131624860)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val helper = super.onCreateDefViewHolder(parent, viewType)
        // Grid managers skip the trim. Any other manager must be a LinearLayoutManager for the
        // cast on the next line to succeed.
        if (recyclerView.layoutManager !is GridLayoutManager && viewType != 100) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            if (layoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
                // Top and bottom padding become 1 pixel, and left and right padding are kept.
                helper.itemView.setPadding(
                    helper.itemView.paddingLeft,
                    1,
                    helper.itemView.paddingRight,
                    1
                )
                // Expects the item root to be a ViewGroup with at least one child. That child is
                // set to GONE, so it takes no space.
                val child =
                    (helper.itemView as ViewGroup).getChildAt(0)
                child.visibility = View.GONE
            }
        }
        return helper
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PressureHistoryViewModel.MultiItem
    ) {
        // Items with a null entity bind nothing.
        item.entity?.let { data ->
            holder.setBackgroundResource(
                R.id.clBottomBG,
                PressureData.getLevelBackground(data.systolic, data.diastole)
            )
            // The level is computed from systolic and diastolic first, then turned into text using
            // context.
            holder.setText(
                R.id.tvPressureLevel, PressureData.getLevelText(
                    context,
                    PressureData.getLevel(data.systolic, data.diastole)
                )
            )

            holder.setText(R.id.tvTime, DateFormatUtil.formatMonthDayTime(data.addTime))
            // For example, a pulse of 72 is shown as ",72BPM".
            holder.setText(R.id.tvHeart, "," + data.pulse + "BPM")
            holder.setText(R.id.tvSBP, data.systolic.toString())
            holder.setText(R.id.tvDBP, data.diastole.toString())
            // The margin is set on every bind because holders are recycled. With 5 items, only
            // position 4 gets 100 dp, and every other row is reset to 0.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // the last item leaves room below the list
            if (getItemPosition(item) == (this@PressureHistoryAdapter.data?.size ?: 0) - 1) {
                params.bottomMargin = SizeUtils.dp2px(100f)
            } else {
                params.bottomMargin = SizeUtils.dp2px(0f)
            }
            // Assigning the params back applies the changed margin to the view.
            holder.itemView.layoutParams = params
        }
    }
}
