/*
 * Shows the twelve constellation cells in a RecyclerView. Each bound cell takes its name from
 * ConstellationBean.label and takes its date range and icon from the bean's index. Its background
 * depends on isSelect. The owner fills items and then calls notifyDataSetChanged. Each click is
 * wrapped in a debounced ConstellationClickListener built for that cell's bean.
 */
package com.health.sleeptracker.ui.horoscope

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.ui.basers.setDebouncedClickListener

class ChooseConstellationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter exposes this list directly and does not copy it, so a caller that changes it
     * must then call a notify method for the grid to update.
     */
    val items: MutableList<ConstellationBean> = mutableListOf()
    /**
     * Null until the owning dialog assigns one.
     */
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ConstellationBean)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_constellation, parent, false)
        return ChooseConstellationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder creates only
        // ChooseConstellationViewHolder and there is one view type.
        holder as ChooseConstellationViewHolder
        val item = items[position]
        holder.label.text = item.label
        // Indexes 1 to 11 are mapped explicitly, and any other value (12, 0 or negative) falls to
        // the last range. For example, index 10 shows "12.22-1.19", a range that crosses the new
        // year.
        holder.date.text = when (item.index) {
            1 -> "3.21-4.19"
            2 -> "4.20-5.20"
            3 -> "5.21-6.21"
            4 -> "6.22-7.22"
            5 -> "7.23-8.22"
            6 -> "8.23-9.22"
            7 -> "9.23-10.23"
            8 -> "10.24-11.22"
            9 -> "11.23-12.21"
            10 -> "12.22-1.19"
            11 -> "1.20-2.18"
            else -> "2.19-3.20"
        }
        // Uses the same index order as the dates and ConstellationBean.label, so the name, dates
        // and icon of a cell stay in step. Index 12 and any unmapped value get the Pisces icon.
        holder.icon.setImageResource(
            when (item.index) {
                1 -> R.drawable.ic_aries
                2 -> R.drawable.ic_taurus
                3 -> R.drawable.ic_gemini
                4 -> R.drawable.ic_cancer
                5 -> R.drawable.ic_leo
                6 -> R.drawable.ic_virgo
                7 -> R.drawable.ic_libra
                8 -> R.drawable.ic_scorpio
                9 -> R.drawable.ic_sagittarius
                10 -> R.drawable.ic_capricorn
                11 -> R.drawable.ic_aquarius
                else -> R.drawable.ic_pisces
            }
        )

        // 选中态切换背景

        if (item.isSelect) {
            // Both branches set a background, because a recycled holder would otherwise keep the
            // background of the cell it showed before.
            holder.container.setBackgroundResource(R.drawable.bg_constellation_item_select)
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_constellation_item_normal)
        }

        // The listener is rebuilt on every bind so that it holds the bean now at this position,
        // not one from an earlier use of the holder.
        holder.itemView.setDebouncedClickListener(ConstellationClickListener(item, this, 0))

    }

    class ChooseConstellationViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.name)
        val date: TextView = itemView.findViewById(R.id.date)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val container: LinearLayoutCompat = itemView.findViewById(R.id.linear_container)

    }
}
