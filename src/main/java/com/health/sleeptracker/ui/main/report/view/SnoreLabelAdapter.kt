/*
 * Binds snore labels into rows showing an icon and a title with a count. Selected rows get a
 * highlighted background and dark title, the others a translucent background and light title. A
 * diff callback lets list updates change only the rows that differ. Taps on ll_container reach the
 * adapter's child-click listener.
 */
package com.health.sleeptracker.ui.main.report.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.ext.getColor

class SnoreLabelAdapter :
    BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(R.layout.item_report_label_body) {

    init {
        // Rows are matched by label type; see SnoreLabelDiffCallback.
        setDiffCallback(SnoreLabelDiffCallback())
        addChildClickViewIds(R.id.ll_container)
    }

    override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.shape_math_candle_5cf7ff)
            holder.setTextColor(R.id.tv_title, getColor(R.color.black_3c3c3c))
        } else {
            holder.setBackgroundResource(R.id.ll_container, R.drawable.shape_math_candle_1effffff)
            holder.setTextColor(R.id.tv_title, getColor(R.color.white_ffffffb2))
        }

        // Glide ties the load to itemView, so a recycled row's request follows that row.
        Glide.with(holder.itemView)
            .load(item.iconUrl)
            .into(holder.getView<ImageView>(R.id.iv_preview))
        // The play icon is hidden once the label is read.
        holder.setGone(R.id.iv_play, item.isRead)
        // The title is the sound type text followed by the count in parentheses; a count of 3 ends
        // in (3).
        holder.setText(R.id.tv_title, "${item.getSoundTypeText()}(${item.count})")
    }
}
