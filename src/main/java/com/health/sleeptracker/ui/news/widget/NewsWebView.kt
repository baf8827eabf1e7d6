/*
 * Sets up a WebView for news pages and adds a scroll hook, progress and title hooks, and
 * full-screen video in the host Activity's window. setProgressListener installs the only
 * WebChromeClient, so until it is called there are neither progress reports nor full-screen
 * handling. Showing a full-screen view stores the window's system UI flags and orientation in
 * fields that hiding it reads back. destroy detaches and clears the view before the platform
 * teardown.
 */
package com.health.sleeptracker.ui.news.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.health.sleeptracker.R

class NewsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : WebView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Zero as defStyleAttr means no theme attribute supplies default styles.
         */
        private const val defaultValue = 0
    }

    /**
     * Set while a full-screen view is being shown; onShowCustomView and getDefaultVideoPoster
     * branch on whether it is null.
     */
    private var customView: View? = null

    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Values from before the last full-screen show; hiding restores them only when they are
     * non-null and never resets them.
     */
    private var savedOrientation: Int? = null

    private var savedSystemUiVisibility: Int? = null

    private var scrollChangedCallback: OnScrollChangedCallback? = null

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY

        settings.apply {
            cacheMode = WebSettings.LOAD_DEFAULT
            defaultTextEncodingName = "UTF-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = true
            allowFileAccess = true

            domStorageEnabled = true
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.apply {
            databaseEnabled = true
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
        }

        // Even an empty client keeps link navigation inside this view instead of handing URLs to
        // another app.
        webViewClient = object : WebViewClient() {
        }
    }

    override fun destroy() {
        // A null or non-ViewGroup parent makes this cast throw; the catch lets the teardown below
        // continue.
        try {
            val parent = (parent as ViewGroup)
            parent.removeView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A throw skips the rest of this block but not super.destroy().
        try {
            stopLoading()
            clearHistory()
            clearCache(true)
            this.onPause()
            removeAllViews()
            destroyDrawingCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.destroy()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Fires on every scroll change without offsets, and only the last callback set receives
        // it.
        scrollChangedCallback?.onScrolled()
    }

    fun setOnScrollChangedCallback(callback: OnScrollChangedCallback) {
        scrollChangedCallback = callback
    }

    fun setProgressListener(callBack: WebCallBack?) {
        // Each call replaces the chrome client, and a null callBack still installs the full-screen
        // handling below.
        webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                callBack?.onProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // Readiness follows the title arriving, not progress reaching 100.
                callBack?.isReady()
            }


            override fun getDefaultVideoPoster(): Bitmap? {
                // A stub play icon is decoded anew on each call while a full-screen view shows;
                // otherwise null is returned.
                return if (customView == null) {
                    null
                } else BitmapFactory.decodeResource(context.applicationContext.resources, R.drawable.stub_play_icon)
            }

            override fun onHideCustomView() {
                // Window changes are undone only inside an Activity; the callback call and field
                // reset below run either way.
                if (context is Activity) {
                    val decorView = (context as Activity).window.decorView
                    if (decorView is FrameLayout) {
                        customView?.let {
                            decorView.removeView(it)
                        }
                        customView = null
                    }


                    savedSystemUiVisibility?.let {
                        decorView.systemUiVisibility = it
                    }


                    savedOrientation?.let {
                        (context as Activity).requestedOrientation = it
                    }


                    (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }


                customViewCallback?.onCustomViewHidden()
                customView = null
            }


            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback?) {
                // A show request while one view is up only hides that view; the new one is not
                // added.
                if (customView != null) {
                    onHideCustomView()
                    return
                }

                customView = view

                if (context is Activity) {
                    // Saved before any change so onHideCustomView can restore them.
                    savedSystemUiVisibility = (context as Activity).window.decorView.systemUiVisibility
                    savedOrientation = (context as Activity).requestedOrientation
                    customViewCallback = callback

                    val decorView = (context as Activity).window.decorView
                    // Adds the video over the whole decor view.
                    if (decorView is FrameLayout) {
                        decorView.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    }

                    // Hides the status and navigation bars and lays content out behind them;
                    // IMMERSIVE keeps them hidden until the user swipes from an edge.
                    decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE)
                            )

                    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                    (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }
        }
    }
}
