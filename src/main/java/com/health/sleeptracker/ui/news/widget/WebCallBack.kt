/*
 * Listener that NewsWebView's chrome client feeds with load progress and title-based readiness.
 */
package com.health.sleeptracker.ui.news.widget

interface WebCallBack {
    fun onProgress(progress: Int)
    fun isReady()
}
