/*
 * Reacts to a play-flow value by treating it as an item id and switching that row to a loading
 * look. It finds the row's adapter position, fetches its view holder, hides the status frame,
 * shows the progress bar, sets the label to the play text, and starts the adapter's rotation on
 * the status icon.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.getStringRes
import kotlinx.coroutines.flow.FlowCollector

class PlayingIndexCollector(
    private val fragment: WhiteNoiseMixesFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val itemId = value.toInt()

        with(fragment) {
            val position = adapter.findItemById(itemId).first
            // An id that is not in the adapter's list is ignored.
            if (position == -1) return

            // The holder is null for a row that is not currently bound, so rows off screen are
            // left unchanged.
            val holder = adapter.recyclerView.findViewHolderForAdapterPosition(position)
            if (holder is BaseViewHolder) {
                val pbDownloading = holder.getView<View>(R.id.pb_downloading)
                val ivDownloadStatus = holder.getView<AppCompatImageView>(R.id.iv_download_status)

                holder.setText(R.id.tv_download_text, getStringRes(R.string.play))
                holder.getView<FrameLayout>(R.id.fl_download_status).visibility = View.GONE
                pbDownloading.visibility = View.VISIBLE

                adapter.startRotation(ivDownloadStatus, itemId)
            }
        }
    }
}
