/*
 * Quick adapter for the mood icon list. Each row shows the item's name, loads its icon with Glide,
 * and sets the row background from the item's selection flag. Clicks are delivered as child clicks
 * on layoutItemRoot, registered once in init.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.MoodIconEntity

class RvMoodAdapter : BaseQuickAdapter<MoodIconEntity, BaseViewHolder>(R.layout.item_rv_mood) {
    init {
        addChildClickViewIds(R.id.layoutItemRoot)
    }

    override fun convert(holder: BaseViewHolder, item: MoodIconEntity) {
        val tvName = holder.getView<TextView>(R.id.textName)
        val ivIcon = holder.getView<AppCompatImageView>(R.id.imageIcon)
        val layoutRoot = holder.getView<LinearLayoutCompat>(R.id.layoutItemRoot)

        tvName.text = item.convNameToStr()
        // Despite its name, this options object sets only the placeholder and error drawables and
        // applies no center crop.
        val centerCropDrawable = RequestOptions()
            .placeholder(R.drawable.bg_img_load_empty)
            .error(R.drawable.bg_img_load_empty)
        Glide
            .with(ivIcon)
            .load(
                item.iconUrl ?: ""
            )
            .apply(centerCropDrawable)
            .into(ivIcon)

        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection look.
        if (item.isSelect) {
            layoutRoot.setBackgroundResource(R.drawable.bg_round10_fff9f6)
        } else {
            layoutRoot.setBackgroundResource(R.drawable.bg_round10_ffffff)
        }
    }
}
