/*
 * Reordering works on the adapter's data list itself. onMove shifts the dragged entry one
 * neighbour at a time, so the list and the rows on screen stay in the same order.
 * onSelectedChanged hides the row's labels when a drag starts. clearView undoes that, turns on
 * edit mode and posts its end on the adapter's handler. It then writes the myHistory of every
 * entry, in list order, to MMKV under the history key.
 */
package com.health.sleeptracker.ui.sleep.mymusic.fragment

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.utils.MMKVUtils
import java.util.Collections

/**
 * History counterpart of [FragmentItemTouchCallback]: a long-press drag reorders the play history
 * in any direction (no swipe). The two labels fade out while an item is dragged; after the drop
 * the remove buttons show for 3 s and the new order is saved (only each entry's myHistory).
 */
class MyMusicHistoryTouchCallback(private val fragment: MyMusicHistoryFragment) :
    ItemTouchHelper.Callback() {

    /**
     * The swipe flags are 0, so ItemTouchHelper never starts a swipe and onSwiped is never called.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )

    override fun isLongPressDragEnabled(): Boolean = true

    override fun onMove(
        recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = fragment.adapter
        val from = source.adapterPosition
        val to = target.adapterPosition
        // adapterPosition is NO_POSITION while a pending adapter update hides the holder's place;
        // refusing the move then leaves data and rows unchanged.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // Adjacent swaps move the entry and shift the ones between by one: from 1 to 4 swaps
        // (1,2), (2,3), (3,4), so item 1 ends at 4 and items 2–4 move up one place.
        if (from < to) {
            for (i in from until to) Collections.swap(adapter.data, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(adapter.data, i, i - 1)
        }
        // Returning true tells ItemTouchHelper the move happened, so it goes on tracking the
        // holder at its new place.
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is BaseViewHolder) {
            viewHolder.getView<TextView>(R.id.titleTv).alpha = 0f
            viewHolder.getView<TextView>(R.id.itemTypeTv).alpha = 0f
        }
    }

    /**
     * Called when a drag ends, whether or not the item moved, so the order is saved on every drop.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? BaseViewHolder)?.let {
            it.getView<TextView>(R.id.titleTv).alpha = 1f
            it.getView<TextView>(R.id.itemTypeTv).alpha = 1f
        }
        val adapter = fragment.adapter
        // Clearing every pending message restarts the 3 s window on each drop, so an earlier
        // drop's timer cannot end edit mode early.
        adapter.handler.removeCallbacksAndMessages(null)
        adapter.isEditMode = true
        adapter.notifyDataSetChanged()
        adapter.handler.postDelayed({
            adapter.isEditMode = false
            adapter.notifyDataSetChanged()
        }, 3000L)
        val list = adapter.data.mapTo(ArrayList()) { it.myHistory }
        MMKVUtils.commitObject(list, "KEY_Repository_MyMusic_History", true)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
