/*
 * Shows each WaterHistoryModel.DayDrinkData in a list row with a date, a total line, a capacity
 * with its unit and a divider. The total line joins a string resource with the count. The divider
 * depends on the row's position in the list the adapter was given.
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

class DrinkDayInfoAdapter(val items: ArrayList<WaterHistoryModel.DayDrinkData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        holder.dateView.text = item.date
        val totalLabel = holder.dateView.context.resources.getString(R.string.drink_total)
        // The label and count are joined by one space, so a count of 3 shows as the label, a
        // space, then 3.
        holder.totalView.text = "$totalLabel ${item.count}"
        holder.capacityView.text = CapacityUnitUtil.formatWithUnit(item.capacity)
        // The divider is hidden only on the final row; because this depends on position, a change
        // in list length also needs the former last row rebound.
        holder.dividerView.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(AppHelpers.inflate(parent, R.layout.layout_water_history_day_item, parent, false))
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The day layout reuses the name_view and note_view ids for the date and the total line.
         */
        val dateView: TextView = view.findViewById(R.id.name_view)
        val totalView: TextView = view.findViewById(R.id.note_view)
        val capacityView: TextView = view.findViewById(R.id.capacity_view)
        val dividerView: View = view.findViewById(R.id.divider_view)
    }
}
