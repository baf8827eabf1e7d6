/*
 * Shows the daily step goals as rows with a check icon marking the selected one. The selection
 * starts at the position of the cached daily goal. A tap on a row hands that row's goal, this
 * adapter and its position to StepTargetListener.
 */
package com.health.sleeptracker.ui.walk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.steps.action.StepTargetListener
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.ui.basers.setDebouncedClickListener

class StepTargetAdapter(val targets: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * indexOf returns -1 when the cached goal is not in targets, so no row shows the selected icon
     * until the user taps one.
     */
    var selectedIndex = targets.indexOf(CacheControl.dailyTargetSteps)

    override fun getItemCount(): Int {
        return targets.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val target = targets[position]
        holder.valueText.text = target.toString()

        val checkIcon = holder.checkIcon
        // Both branches set the icon, so a recycled row never keeps the icon from its previous
        // position.
        if(selectedIndex == position){
            checkIcon.setImageResource(R.drawable.ic_selected_target)
        }else{
            checkIcon.setImageResource(R.drawable.ic_unselect_target)
        }

        //点击选中该目标步数
        holder.itemView.setDebouncedClickListener {
            // Stores the goal, tells the pages that show it and redraws every check icon.
            StepTargetListener(target, this, position).invoke(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_target, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val valueText = view.findViewById<TextView>(R.id.valueText)
        val checkIcon = view.findViewById<AppCompatImageView>(R.id.checkIcon)

    }


}
