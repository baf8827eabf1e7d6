/*
 * Displays EnergyInfo rows, each with a colour swatch, a name, a proportion and a weight, all in
 * one layout. items must be assigned before the RecyclerView first asks for the count.
 */
package com.health.sleeptracker.ui.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.recipe.model.EnergyInfo

class EnergyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClick

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, for example
     * from getItemCount.
     */
    lateinit var items: ArrayList<EnergyInfo>

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_macronutrient_distribution, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds nothing but ItemViewHolder.
        holder as ItemViewHolder
        val info = items[position]
        // setBackgroundColor takes a packed ARGB colour value, so colorId must already be a colour
        // and not a colour resource id.
        holder.colorView.setBackgroundColor(info.colorId)
        holder.nameView.text = info.name
        // Proportion and weight are shown exactly as stored, with no formatting here.
        holder.proportionView.text = info.proportion
        holder.weightView.text = info.weight
    }

    /**
     * The four views are looked up once per holder, not on every bind.
     */
    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val colorView: AppCompatImageView = rootView.findViewById(R.id.color_background_ImageView)
        val nameView = rootView.findViewById<TextView>(R.id.name_TextView)
        val proportionView = rootView.findViewById<TextView>(R.id.proportion_TextView)
        val weightView = rootView.findViewById<TextView>(R.id.weight_TextView)
    }
}
