/*
 * Shows a list of MineItem entries as item_mine rows, each with a title from a string resource, an
 * icon, an optional hint and a red dot. Row taps go through a debounced click listener to the
 * optional onItemClick callback. The value passed to the callback is the item's name resource id,
 * not the adapter position.
 */
package com.health.sleeptracker.ui.main.me.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.me.model.MineItem
import com.ui.basers.setDebouncedClickListener

class MineAdapter(var items: ArrayList<MineItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClick {
        fun onItemClick(position: Int)
    }

    var onItemClick: OnItemClick? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder here is an ItemViewHolder because onCreateViewHolder creates no other type,
        // so this cast cannot fail.
        holder as ItemViewHolder
        val item = items[position]
        holder.titleView.text = holder.itemView.context.getString(item.name)
        holder.iconView.setImageResource(item.resId)
        // A new listener is set on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setDebouncedClickListener {
            onItemClick?.onItemClick(item.name)
        }
        // Both branches set visibility because a recycled row may still show the previous item's
        // hint.
        if (!item.hint.isNullOrEmpty()) {
            holder.hintView.isVisible = true
            holder.hintView.text = item.hint
        } else {
            holder.hintView.isVisible = false
        }
        holder.redDotView.isVisible = item.isShowRed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(AppHelpers.inflate(parent, R.layout.item_mine, parent, false))
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.item_title)
        val iconView: AppCompatImageView = view.findViewById(R.id.item_icon)
        val hintView: TextView = view.findViewById(R.id.item_hint)
        val redDotView: AppCompatImageView = view.findViewById(R.id.red_dot_view)
    }


}
