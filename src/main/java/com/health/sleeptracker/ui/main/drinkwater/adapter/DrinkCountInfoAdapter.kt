/*
 * Shows each WaterHistoryModel.CountData in a single-type list row with a name, an optional note
 * and a capacity formatted with its unit by CapacityUnitUtil. The adapter keeps the list it was
 * given, so callers that change that list must notify the adapter themselves.
 */
package com.health.sleeptracker.ui.main.drinkwater.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.drinkwater.WaterHistoryModel
import com.health.sleeptracker.utils.CapacityUnitUtil

class DrinkCountInfoAdapter(val items: ArrayList<WaterHistoryModel.CountData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder.
        holder as ItemViewHolder
        val item = items[position]
        holder.nameView.text = item.name
        holder.noteView.visibility = if (item.type == WaterHistoryModel.CountType.AVG) View.GONE else View.VISIBLE
        val noteText = item.note
        // The note is hidden for AVG rows and for blank notes, so a note of "  " leaves the row
        // with just name and capacity.
        holder.noteView.visibility = if (item.type == WaterHistoryModel.CountType.AVG || noteText.isBlank()) View.GONE else View.VISIBLE
        holder.noteView.text = noteText
        // The capacity is formatted at bind time, so a unit change shows on rows only once they
        // are rebound.
        holder.capacityView.text = CapacityUnitUtil.formatWithUnit(item.capacity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(AppHelpers.inflate(parent, R.layout.layout_water_history_count_item, parent, false))
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three ids must exist in layout_water_history_count_item or findViewById returns null
         * and the non-null fields fail.
         */
        val nameView: TextView = view.findViewById(R.id.name_view)
        val noteView: TextView = view.findViewById(R.id.note_view)
        val capacityView: TextView = view.findViewById(R.id.capacity_view)
    }
}
