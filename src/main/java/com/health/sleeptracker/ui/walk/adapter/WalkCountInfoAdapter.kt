/*
 * Renders the statistics rows built by loadPageData: a title, an optional sub line and a step
 * count per row. The rows come from the CountData list passed in at construction and are read on
 * every bind.
 */
package com.health.sleeptracker.ui.walk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.walk.viewmodel.WalkViewModel

class WalkCountInfoAdapter(val counts: ArrayList<WalkViewModel.CountData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return counts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        val data = counts[position]

        holder.titleText.text = data.title
        holder.subText.visibility = if(data.type==WalkViewModel.CountType.AVG) View.GONE else View.VISIBLE

        // A blank subText hides the sub line. For example, the AVG row built in loadPageData has
        // an empty subText and so shows no sub line.
        holder.subText.visibility= if(data.subText.isBlank()) View.GONE else View.VISIBLE
        // The text is still assigned when the line is hidden, so a recycled holder never shows the
        // previous row's sub text.
        holder.subText.text = data.subText
        // steps is an Int, so it is converted to a string before display; a value of 0 shows as
        // "0".
        holder.stepsText.text = data.steps.toString()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wcount, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subText = view.findViewById<TextView>(R.id.subText)
        val stepsText = view.findViewById<TextView>(R.id.stepsText)
    }


}
