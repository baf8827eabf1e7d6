/*
 * Shows nutrient rows: the name is resolved from a string resource id, and the value is printed
 * with its unit appended. items must be set before the list asks for a count.
 */
package com.health.sleeptracker.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.floatToTrimmedString
import com.health.sleeptracker.network.entity.resp.NutritionalComposition

class NutritionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick

    /**
     * An uninitialized list makes getItemCount throw.
     */
    lateinit var items: ArrayList<NutritionalComposition>

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_nutritional_composition, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val item = items[position]
        // nameId is a string resource id resolved through the view's context, so the text follows
        // the current locale.
        holder.nameView.text = holder.nameView.context.getString(item.nameId)
        // The unit is appended directly after the trimmed number, with no space in between.
        holder.valueView.text = item.value.floatToTrimmedString() + item.unit
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameView = rootView.findViewById<TextView>(R.id.name_TextView)
        val valueView = rootView.findViewById<TextView>(R.id.value_TextView)
    }
}
