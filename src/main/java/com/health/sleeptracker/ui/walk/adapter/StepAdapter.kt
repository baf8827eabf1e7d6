/*
 * Binds a list of step entries into item_desc rows, showing each entry's describe text. The caller
 * fills or replaces steps; the row count and row contents always read that list's current content.
 */
package com.health.sleeptracker.ui.walk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.Step

class StepAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter reads this list directly on every count and bind, so changes to it appear only
     * after the RecyclerView is told to rebind.
     */
    var steps = ArrayList<Step>()



    //定义回调接口
    interface OnItemClick


    override fun getItemCount(): Int {
        return steps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every row is created by onCreateViewHolder as an ItemViewHolder, so this cast holds for
        // each bound holder.
        holder as ItemViewHolder
        val itemData = steps[position]
        holder.describeText.text  =itemData.describe

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_desc, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val describeText = view.findViewById<TextView>(R.id.describeText)

    }


}
