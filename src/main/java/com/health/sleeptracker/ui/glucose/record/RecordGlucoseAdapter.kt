/*
 * Binds stored blood-glucose entries to RecyclerView rows, one entity per row, and forwards row
 * taps to an optional OnGlucoseClick. Colour, status and tag text come from BloodGlucoseData
 * lookups on each entity's value and status id, and the value is converted to the current display
 * unit before it is shown. The adapter does not notify itself when items is assigned, so the
 * caller must call a notify method afterwards.
 */
package com.health.sleeptracker.ui.glucose.record

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.data.BloodGlucoseData
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener

class RecordGlucoseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no rows, and getItemCount then reports 0.
     */
    var items: List<BloodGlucoseEntity>? = null
    var clickListener: OnGlucoseClick? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = AppHelpers.inflate(parent, R.layout.layout_glucose_record_item, parent, false)
        return PressureHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only ever creates PressureHolder.
        holder as PressureHolder
        val item = items?.get(position)
        // A null entry leaves the recycled row showing whatever it was last bound to.
        item?.let { entity ->
            holder.statusView.setBackgroundResource(
                BloodGlucoseData.getStatusBackground(entity.value, entity.statusId)
            )

            holder.statusText.text = holder.statusText.context.getString(
                BloodGlucoseData.getStatusInfo(entity.value, entity.statusId).textRes
            )

            holder.timeText.text = DateFormatUtil.formatMonthDayTime(entity.addTime)

            // The tag depends on the status id alone, not the value, and is prefixed with a comma.
            holder.tagText.text = "," + holder.statusText.context.getString(
                BloodGlucoseData.getStatusOf(entity.statusId).textRes
            )

            holder.unitText.text = BloodGlucoseData.getUnit().unitName

            holder.valueText.text = BloodGlucoseData.convertUnit(entity.value).toString()

            // Hides the divider on the last row only: with three items, rows 0 and 1 show it and
            // row 2 does not.
            holder.divider.isVisible = itemCount - 1 != position

            // Set again on every bind so the listener captures the entity this recycled row now
            // shows.
            holder.itemView.setDebouncedClickListener {
                clickListener?.onGlucoseClick(entity)
            }
        }
    }

    inner class PressureHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val statusView: View = itemView.findViewById(R.id.statusView)
        val statusText: TextView = itemView.findViewById(R.id.statusText)
        val timeText: TextView = itemView.findViewById(R.id.timeText)
        val tagText: TextView = itemView.findViewById(R.id.tagText)
        val unitText: TextView = itemView.findViewById(R.id.unitText)
        val valueText: TextView = itemView.findViewById(R.id.value_text)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    interface OnGlucoseClick {
        fun onGlucoseClick(entity: BloodGlucoseEntity)
    }
}
