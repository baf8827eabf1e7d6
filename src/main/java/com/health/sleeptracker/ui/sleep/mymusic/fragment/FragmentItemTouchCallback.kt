/*
 * Lets the user reorder the fragment's collected-music list by long-press dragging in any
 * direction. Swiping is turned off. While dragging, onMove swaps entries of the adapter's data
 * list one step at a time and reports the move. When a drag starts, two text views on the dragged
 * row are hidden. clearView shows them again, turns on the adapter's editMode for three seconds
 * through its handler, and saves the reordered myCollect values under a persistent key.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.utils.MMKVUtils
import java.util.Collections

class FragmentItemTouchCallback(private val fragment: MyMusicCollectFragment) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Drag is allowed in all four directions, but the swipe flags are 0, so a swipe never
        // starts and onSwiped can stay empty.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView, source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = fragment.adapter
        val oldPosition = source.adapterPosition
        val newPosition = target.adapterPosition
        // shift the dragged item step by step to its new position
        if (oldPosition < newPosition) {
            // Moving down, for example from 1 to 3, swaps (1,2) and then (2,3). The item ends at
            // 3, items 2 and 3 each shift up by one, and all other entries keep their order.
            for (i in oldPosition until newPosition) {
                Collections.swap(adapter.data, i, i + 1)
            }
        } else {
            for (i in oldPosition downTo newPosition + 1) {
                Collections.swap(adapter.data, i, i - 1)
            }
        }
        // Returning true tells ItemTouchHelper the move was applied, so it keeps calling onMove
        // with the new position as the drag goes on.
        adapter.notifyItemMoved(oldPosition, newPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (viewHolder != null) {
                val holder = viewHolder as BaseViewHolder
                holder.getView<TextView>(2131430872).alpha = 0.0f
                holder.getView<TextView>(2131430874).alpha = 0.0f
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val holder = viewHolder as BaseViewHolder
        holder.getView<TextView>(2131430872).alpha = 1.0f
        holder.getView<TextView>(2131430874).alpha = 1.0f
        val adapter = fragment.adapter
        val handler = adapter.handler
        // Any editMode reset still pending from an earlier drop is dropped first, so each drop
        // starts a fresh three-second window.
        try {
            handler.removeCallbacksAndMessages(null)
            adapter.editMode = true
            adapter.notifyDataSetChanged()
            handler.postDelayed({
                adapter.editMode = false
                adapter.notifyDataSetChanged()
            }, 3000L)
        } catch (e: Exception) {
            // ignored
        }
        // The order is written to storage on every drop, even when the item ends where it started.
        val combineList = fragment.adapter.data
        val list = combineList.mapTo(ArrayList()) { it.myCollect }
        MMKVUtils.commitObject(list, "KEY_Repository_MyMusic_Collect", true)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
