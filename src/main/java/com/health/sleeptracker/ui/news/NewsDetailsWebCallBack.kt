/*
 * Hides the details screen's web loading group as page progress is reported; the ready callback
 * does nothing.
 */
package com.health.sleeptracker.ui.news

import android.view.View
import com.health.sleeptracker.ui.news.widget.WebCallBack

class NewsDetailsWebCallBack internal constructor(private val activity: NewsDetailsActivity) :
    WebCallBack {
    override fun onProgress(newProgress: Int) {
        // Progress 49 leaves the group visible; 50 or more hides it on every later report.
        if (newProgress >= 50) {
            activity.binding.webDetailLayout.group.visibility = View.GONE
        }
    }

    override fun isReady() {

    }
}
