/*
 * Compares snore labels for list diffing: identity by type, content by equality.
 */
package com.health.sleeptracker.ui.main.report.view

import androidx.recyclerview.widget.DiffUtil
import com.health.sleeptracker.dp.table.SnoreLabelEntity

class SnoreLabelDiffCallback : DiffUtil.ItemCallback<SnoreLabelEntity>() {
    override fun areItemsTheSame(oldItem: SnoreLabelEntity, newItem: SnoreLabelEntity): Boolean {
        // A change in count or selection for the same type updates that row in place.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: SnoreLabelEntity, newItem: SnoreLabelEntity): Boolean {
        return oldItem == newItem
    }
}
