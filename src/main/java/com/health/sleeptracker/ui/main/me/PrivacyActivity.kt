/*
 * Shows a web page in a WebView, with a top image that closes the activity, and tears the WebView
 * down when the activity is destroyed.
 */
package com.health.sleeptracker.ui.main.me

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.applovin.impl.AppHelpers
import com.health.sleeptracker.databinding.ActivityPrivacyBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class PrivacyActivity : BaseActivity<BaseViewModel>() {

  private lateinit var binding: ActivityPrivacyBinding

  override fun createContentView(): View {
      // The binding is assigned inside apply, so createContentView has to run before initView
      // reads the lateinit field.
      return ActivityPrivacyBinding.inflate(layoutInflater).apply { binding = this }.rootLayout
  }

  override fun isAnimalRank() = true

  override fun initView(savedInstanceState: Bundle?) {
      NewBarUtils.fitSystemBarWithMargin(0, binding.imageView)
      setDebouncedClickListener(binding.imageView, onDebouncedClick = {
          finish()
      })

      binding.webView.webViewClient = object : WebViewClient() {
          // Returning true keeps every link inside this WebView instead of handing it to another
          // app. A null url loads nothing but is still consumed.
          override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
              url?.let { view.loadUrl(it) }
              return true
          }
      }
      binding.webView.loadUrl("https://privacy-policy.example/view")
  }

  override fun onDestroy() {
      super.onDestroy()

      try {
          // The WebView is detached from its parent before it is destroyed. A failed cast or any
          // other exception is caught and printed so that onDestroy cannot crash.
          val webParent = binding.webView.parent as ViewGroup
          webParent.removeView(binding.webView)
          binding.webView.apply {
              removeAllViews()
              destroyDrawingCache()
              clearCache(true) // 根据需求决定是否清缓存
              destroy()
          }
      } catch (e: Exception) {
          e.printStackTrace()
      }
  }

  companion object {
      fun start(context: Context) {
          AppHelpers.startActivity(context, PrivacyActivity::class.java)
      }
  }
}
