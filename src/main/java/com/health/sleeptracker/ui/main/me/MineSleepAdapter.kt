/*
 * A RecyclerView adapter for MineItem rows with a single view type. Each bind sets the name text,
 * icon, an optional hint and a red dot. It also wires a debounced click that hands the row's name
 * resource id to listener. setItems swaps in a new list and redraws every row.
 */
package com.health.sleeptracker.ui.main.me

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.me.model.MineItem
import com.ui.basers.setDebouncedClickListener
import java.util.ArrayList

class MineSleepAdapter(private var items: ArrayList<MineItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Row taps; [itemClick] receives the row's name string resource id. */
    interface OnItemClick {
        fun itemClick(name: Int)
    }

    /**
     * Keeps the passed list itself rather than a copy, and redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<MineItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** The rows shown. */
    fun getItems(): ArrayList<MineItem> = items

    /**
     * Row clicks are ignored while no listener is set.
     */
    var listener: OnItemClick? = null
    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        val viewHolder = holder as ItemViewHolder
        val item = items[position]
        // When nameExtended is present, the name string is used as a format string with
        // nameExtended as its argument; a null or empty value uses the plain string.
        viewHolder.nameView.text =  if(item.nameExtended == null ||  item.nameExtended!!.isEmpty()){
            viewHolder.itemView.context.getString(item.name)
        }else{
            viewHolder.itemView.context.getString(item.name,item.nameExtended)
        }

        viewHolder.iconView.setImageResource(item.resId)
        // The listener is looked up at click time, so one set after binding still receives clicks.
        viewHolder.itemView.setDebouncedClickListener {
            // Rows are told apart by their name resource, which is unique within a list.
            listener?.itemClick(item.name)
        }
        // Both branches set visibility because a recycled holder may still show the previous row's
        // hint.
        if (!TextUtils.isEmpty(item.hint)) {
            viewHolder.hintView.visibility = View.VISIBLE
            viewHolder.hintView.text = item.hint
        } else {
            viewHolder.hintView.visibility = View.GONE
        }
        viewHolder.redDotView.visibility = if (item.isShowRed) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_mine_sleep, parent, false)
        )
    }

    /**
     * The child views are looked up once per holder, not on every bind.
     */
    class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.title)
        val iconView: AppCompatImageView = view.findViewById(R.id.iv_icon)
        val redDotView: AppCompatImageView = view.findViewById(R.id.iv_red)
        val hintView: TextView = view.findViewById(R.id.tv_hint)
    }
}
