package com.health.sleeptracker.ui.torvimex

import androidx.recyclerview.widget.DiffUtil
import com.health.sleeptracker.dp.table.TorviMexFaqEntity

/** FAQ rows are the same item when their ids match, and unchanged when the text matches too. */
class FaqDiffCallback : DiffUtil.ItemCallback<TorviMexFaqEntity>() {
    override fun areItemsTheSame(oldItem: TorviMexFaqEntity, newItem: TorviMexFaqEntity) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TorviMexFaqEntity, newItem: TorviMexFaqEntity) = oldItem == newItem
}
