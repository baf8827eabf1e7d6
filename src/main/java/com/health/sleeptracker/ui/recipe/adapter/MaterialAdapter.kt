/*
 * Lists recipe ingredients (Food): each row shows a description, the quantity in the selected unit
 * when that unit exists, and the energy scaled by the amount.
 */
package com.health.sleeptracker.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.floatToTrimmedString
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.network.entity.resp.Food

class MaterialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick

    /**
     * Must be assigned before the list is first laid out; otherwise getItemCount throws.
     */
    lateinit var items: ArrayList<Food>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_material, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        holder.descriptionView.text = item.foodItems.description
        // Keeps the units whose index matches unitIndex; if several match, the last one is used,
        // and if none match, the quantity is hidden.
        item.foodItems.units.filter { it.index == item.unitIndex }.let {
            if (!it.isNullOrEmpty()) {
                // Set explicitly because a recycled holder may still be GONE from an earlier bind.
                holder.quantityView.visibility = View.VISIBLE
                // Amount times the unit's size: a value of 2 with a unit value of 50 gives 100,
                // followed directly by the unit text.
                holder.quantityView.text =
                    (item.value * it.last().value).floatToTrimmedString() + it.last().unit
            } else {
                holder.quantityView.visibility = View.GONE
            }
        }
        // Energy per unit times the amount, passed through roundTo(2) before trimming; unlike the
        // quantity above, this value is rounded first.
        holder.energyView.text =
            (item.value * item.foodItems.nutritionalContents.energy.value).roundTo(2)
                .floatToTrimmedString() + item.foodItems.nutritionalContents.energy.unit
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val descriptionView = rootView.findViewById<TextView>(R.id.name_TextView)
        val quantityView = rootView.findViewById<TextView>(R.id.quantity_TextView)
        val energyView = rootView.findViewById<TextView>(R.id.value_TextView)
    }
}
