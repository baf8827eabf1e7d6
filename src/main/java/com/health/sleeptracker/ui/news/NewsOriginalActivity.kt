/*
 * Shows one web page whose URL arrives as an intent extra, along with a back arrow, a temporary
 * label, a progress bar and a banner ad. start puts the URL under KEY_DADA, and initView reads it
 * back, wires the controls and loads the WebView. Every exit, from a missing URL, a tap on the
 * arrow or label, or the back key with no history, ends in the overridden finish. That finish
 * shows an interstitial before it really closes the page.
 */
package com.health.sleeptracker.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityNewsOriginalBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.news.widget.WebCallBack
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

class NewsOriginalActivity : BaseActivity<BaseViewModel>() {
    /**
     * Assigned in createContentView and read in initView, onBackPressed and onDestroy, so
     * createContentView must run before any of them.
     */
    private lateinit var binding: ActivityNewsOriginalBinding
    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun createContentView(): View {
        binding = ActivityNewsOriginalBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.linearLayout)

        val originalUrl = intent.getStringExtra(KEY_DADA)
        // A null or empty URL closes the page before any listener or load is set up, and this path
        // also goes through the interstitial in finish.
        if (originalUrl.isNullOrEmpty()) {
            finish()
            return
        }
        binding.textView.text = originalUrl

        setDebouncedClickListener(binding.imageView) {
            finish()
        }
        setDebouncedClickListener(binding.labelView) {
            finish()
        }
        // fade the label out after a few seconds
        binding.labelView.postDelayed({
            // After 3000 ms the label fades to alpha 0 over 125 ms, and LabelHideAnimatorListener
            // then removes it from layout.
            binding.labelView.animate().alpha(0.0f)
                .setListener(LabelHideAnimatorListener(binding))
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(125)
                .start()
        }, 3000L)
        val webCallBack = object : WebCallBack {
            override fun isReady() {
            }

            override fun onProgress(progress: Int) {
                binding.progressBar.progress = progress
                // The bar is shown below 100 and hidden at exactly 100, so a report of 40 shows
                // the bar at 40 and the final 100 hides it.
                binding.progressBar.isVisible = progress < 100
            }
        }
        binding.webView.setProgressListener(webCallBack)
        binding.webView.setOnScrollChangeListener { _, _, _, _, _ ->
        }
        binding.webView.loadUrl(originalUrl)

        CustomApp.flavor
        // show banner
        AdControl.showDefaultBanner(binding.relativeLayout, "News_Details")
    }

    override fun onContentReady() {

    }

    override fun onDestroy() {
        // The WebView is released before the base class runs its own teardown.
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun finish() {
        CustomApp.flavor
        // super.finish runs only inside the callback given to showInterstitial, so the page closes
        // when that callback is invoked, not when finish returns.
        showInterstitial("News_Details_Back") {
            super.finish()
        }
    }

    companion object {
        /**
         * The extra name shared by start, which writes the URL, and initView, which reads it.
         */
        val KEY_DADA = "key_data"

        /**
         * The original page has no list of its own: the adapter is returned unattached, with taps
         * opening the tapped article's details.
         */
        fun createRecommendAdapter(activity: NewsOriginalActivity): com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter =
            com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter().apply {
                onItemChildClickListener = RecommendItemClickListener(activity)
            }

        fun start(context: Context, originalUrl: String) {
            val intent = Intent(context, NewsOriginalActivity::class.java)
            intent.putExtra(KEY_DADA, originalUrl)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back first walks the WebView's history, and only when no history is left does it go
        // through finish and its interstitial.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun observeNetworkState() {
        lifecycleScope.launch {

            launch {
            }
        }
    }
}
