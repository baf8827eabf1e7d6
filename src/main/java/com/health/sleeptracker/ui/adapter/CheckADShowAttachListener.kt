/*
 * When a RecyclerView child is attached and the adapter has both scrollAdEnabled and adEnabled
 * set, asks the adapter to try an ad at that child's position. Detaching a child clears its tag.
 */
package com.health.sleeptracker.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class CheckADShowAttachListener(
    private val adapter: BaseDataAdapter<*, *>,
    private val recyclerView: RecyclerView
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        if (adapter.scrollAdEnabled) {
            if (adapter.adEnabled) {
                adapter.tryShowAd(recyclerView.getChildAdapterPosition(view), recyclerView, false)
            }
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setTag(null)
    }
}
