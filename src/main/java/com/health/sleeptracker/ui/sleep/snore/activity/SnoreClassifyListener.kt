/*
 * Shows a snore classification result in a list row's text view, posting every update to the row's
 * item view so that it runs on that view's UI thread whatever thread the callback arrives on.
 */
package com.health.sleeptracker.ui.sleep.snore.activity

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.record.snore.AudioClassifyListener
import org.tensorflow.lite.support.label.Category

/** The name ad/ClickHandler (kind 4) builds this listener by. */
typealias ConvertCallback = SnoreClassifyListener

class SnoreClassifyListener(
    private val viewHolder: BaseViewHolder,
    private val textView: TextView
) :
    AudioClassifyListener {
    override fun onClassified(classifications: List<Category>) {
        // Only the first category's label is checked, compared case-insensitively. An empty list
        // falls through to the else branch and shows the empty list followed by the suffix.
        if (!classifications.isEmpty() &&
            "snoring".equals(classifications[0].label, ignoreCase = true)
        ) {
            val runnable = SnoringTextRunnable(textView)
            viewHolder.itemView.post(runnable)
        } else {
            viewHolder.itemView.post {
                textView.text = classifications.toString() + "不是鼾声"
            }
        }
    }

    /**
     * The error text replaces any earlier result in the same text view.
     */
    override fun onError(errorMsg: String) {
        viewHolder.itemView.post {
            textView.text = errorMsg
        }
    }
}
