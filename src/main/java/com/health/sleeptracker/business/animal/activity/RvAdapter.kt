/*
 * Binds SleepEntity rows into a single header layout, drawing a row whose animalBusinessEmpty is
 * set as a grey placeholder and any other row with the month and day of its endTime.
 */
package com.health.sleeptracker.business.animal.activity

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.utils.DateUtils

class RvAdapter : BaseQuickAdapter<SleepEntity, BaseViewHolder>(R.layout.item_sleep_animal_all_header) {
    init {
        // Clicks on the item_sleep_animal_all_header view go to the child-click listener.
        addChildClickViewIds(R.id.item_sleep_animal_all_header)
    }

    override fun convert(holder: BaseViewHolder, item: SleepEntity) {
        // Empty rows make the checkbox invisible while it still holds its space, show imageView3
        // and print "--" in grey. Other rows show the checkbox, remove imageView3 and print the
        // formatted end time.
        if (item.animalBusinessEmpty){
            holder.setVisible(R.id.deleteCheckBox,false)
            holder.setGone(R.id.imageView3,false)
            holder.setTextColor(R.id.dateText, ContextCompat.getColor(CTX.getApp().applicationContext, R.color.color_ffdadada))
            holder.setText(R.id.dateText, "--")
        }else {
            holder.setGone(R.id.deleteCheckBox,false)
            holder.setGone(R.id.imageView3,true)
            holder.setTextColor(R.id.dateText, ContextCompat.getColor(CTX.getApp().applicationContext, R.color.color_FFE8E8E8))
            holder.setText(R.id.dateText, DateUtils.formatTimestamp(item.endTime,
                DateUtils.monthDayPattern))
        }
    }
}
