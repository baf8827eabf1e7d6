/*
 * Web view callback for the news video layout that ignores progress and, once ready, posts a
 * NewsActionRunnable on the web view after 2.5 seconds.
 */
package com.health.sleeptracker.ui.news

import com.health.sleeptracker.databinding.LayoutNewsDetailsVideoBinding
import com.health.sleeptracker.ui.news.widget.WebCallBack

internal class NewsVideoWebCallBack(private val binding: LayoutNewsDetailsVideoBinding) : WebCallBack {

    override fun onProgress(progress: Int) {
    }

    override fun isReady() {
        binding.webView.postDelayed(NewsActionRunnable(binding, 2), 2500L)
    }
}
