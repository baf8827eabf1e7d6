/*
 * Shows blood pressure readings in a RecyclerView, one row per PressureEntity in items, and passes
 * row taps to clickListener. Each bound row gets its level background and label from the entity's
 * systolic and diastole values through PressureData. It also writes the time with the pulse and
 * the two readings, and shows a divider on every row except the last.
 */
package com.health.sleeptracker.ui.pressure.record

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.data.PressureData
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.utils.DateFormatUtil
import com.ui.basers.setDebouncedClickListener

class RecordPressureAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnPressureClick {
        fun onPressureClicked(data: PressureEntity)
    }

    /**
     * Null means no list yet, and getItemCount then reports zero rows. This is a plain property,
     * so setting it does not notify the adapter, and callers must refresh the list themselves.
     */
    var items: List<PressureEntity>? = null
    var clickListener: OnPressureClick? = null

    inner class PressureHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val levelView: View = view.findViewById(R.id.ovLevel)
        val levelText: TextView = view.findViewById(R.id.tvLevel)
        val timeText: TextView = view.findViewById(R.id.tvTime)
        val unitText: TextView = view.findViewById(R.id.tvUnit)
        val systolicText: TextView = view.findViewById(R.id.tvSystolic)
        val diastolicText: TextView = view.findViewById(R.id.tvDiastolic)
        val dividerView: View = view.findViewById(R.id.v_divider)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = AppHelpers.inflate(parent, R.layout.item_record_pressure, parent, false)
        return PressureHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates PressureHolder, so this cast holds.
        holder as PressureHolder
        val item = items?.get(position)
        item?.let { entity ->
            holder.levelView.setBackgroundResource(PressureData.getBackgroundResource(entity.systolic, entity.diastole))
            holder.levelText.text = PressureData.getLevelText(holder.levelText.context, PressureData.getLevel(entity.systolic, entity.diastole))
            // For example, a reading with pulse 72 ends with ",72BPM" after the formatted month,
            // day and time.
            holder.timeText.text = DateFormatUtil.formatMonthDayTime(entity.addTime) + ",${entity.pulse}BPM"
            holder.systolicText.text = entity.systolic.toString()
            holder.diastolicText.text = entity.diastole.toString()
            // The last row has no divider below it
            holder.dividerView.visibility = if ((items?.size ?: 0) - 1 == position) View.GONE  else View.VISIBLE
            // The listener is replaced on every bind, so a recycled holder reports the entity it
            // shows now, not one from an earlier position.
            holder.itemView.setDebouncedClickListener {
                clickListener?.onPressureClicked(entity)
            }
        }
    }
}
