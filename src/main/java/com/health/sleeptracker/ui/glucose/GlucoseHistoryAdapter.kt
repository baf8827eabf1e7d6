/*
 * Binds blood glucose history items in a multi-type RecyclerView adapter that registers two view
 * types, 100 and 0. convert fills a row from the item's entity, skips items that have none, and
 * formats level, status, time, unit and value through BloodGlucoseData and DateFormatUtil.
 * onCreateDefViewHolder changes new holders of types other than 100 when the list uses a vertical
 * linear layout.
 */
package com.health.sleeptracker.ui.glucose

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.ui.glucose.viewmodel.GlucoseHistoryViewModel
import com.health.sleeptracker.utils.DateFormatUtil
import poly.ad.core.NativeType

class GlucoseHistoryAdapter: BaseMultiItemQuickAdapter<GlucoseHistoryViewModel.MultiItem, BaseViewHolder>() {

    init {
        // Clicks on views with this id are passed to the adapter's child click listener.
        addChildClickViewIds(2131429977)
        addItemType(100, 2131624667)
        val nativeType = NativeType.Native1
        addItemType(0, 2131624860)
    }

    override fun convert(holder: BaseViewHolder, item: GlucoseHistoryViewModel.MultiItem) {
        // Items without an entity keep the views they were inflated with.
        val entity = item.entity ?: return
        holder.setBackgroundResource(R.id.iv_icon, BloodGlucoseData.levelBackground(entity.value, entity.statusId))

        holder.setText(R.id.tv_info, context.getString(BloodGlucoseData.getLevel(entity.value, entity.statusId).titleId))

        holder.setText(R.id.tv_time, DateFormatUtil.formatMonthDayTime(entity.addTime))

        // The leading comma belongs to the bound text itself, not to the layout.
        holder.setText(R.id.tv_duration, "," + context.getString(BloodGlucoseData.getStatus(entity.statusId).titleId))

        // Despite the ids, tv_value receives the unit name and tv_upload receives the displayed
        // number.
        holder.setText(R.id.tv_value, BloodGlucoseData.currentUnit().unitName)

        holder.setText(R.id.tv_upload, BloodGlucoseData.displayValue(entity.value).toString())

        val params =  holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The last row gets a 100 dp bottom margin; with 5 items that is index 4. Other rows are
        // set back to 0 because a recycled holder keeps the margin it was last given.
        val index = getItemPosition(item)
        if (index == (data?.size ?: 0) - 1) { //最后一个Item
            params.bottomMargin = SizeUtils.dp2px(100F)
        }else{
            params.bottomMargin = SizeUtils.dp2px(0F)
        }
        holder.itemView.layoutParams = params
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // A GridLayoutManager or view type 100 leaves the holder as it is; in every other case the
        // cast below requires a LinearLayoutManager.
        if (recyclerView.layoutManager !is GridLayoutManager && viewType != 100){
            // Vertical lists: tighten the padding and hide the item's first child
            if ((recyclerView.layoutManager as LinearLayoutManager).orientation != LinearLayoutManager.HORIZONTAL) {
                // Vertical padding becomes 1 px, and the horizontal padding stays as it was.
                viewHolder.itemView.setPadding(viewHolder.itemView.paddingLeft, 1, viewHolder.itemView.paddingRight, 1)
                (viewHolder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            }

        }
        return viewHolder
    }
}
