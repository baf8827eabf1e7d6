/*
 * Helpers for the window's system bars and the display size. applyStatusBarColor paints an opaque
 * status bar. setFullScreen makes both bars transparent, then hides or shows them through the
 * insets controller, and waits until the decor view is attached if it is not attached yet. The two
 * size getters read system display metrics and need no Context.
 */
package com.health.sleeptracker.ext

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.text.TextWindowHelper

/**
 * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw
 * the bar background itself, which statusBarColor needs in order to take effect.
 */
fun Window.applyStatusBarColor(@ColorInt colorStatusBar: Int) {
    @Suppress("DEPRECATION")
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = colorStatusBar
}

/**
 * statusFullScreen picks hide or show. navigationFullScreen only decides whether the navigation
 * bar takes the same action, so false leaves that bar as it is in both directions.
 */
fun Window.setFullScreen(statusFullScreen: Boolean, navigationFullScreen: Boolean) {
    // Display cutout modes exist only from API 28.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (statusFullScreen) {
            attributes = attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            TextWindowHelper.resetCutoutMode(attributes)
        }
    }
    // Content draws behind the bars only in full-screen mode.
    WindowCompat.setDecorFitsSystemWindows(this, !statusFullScreen)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
    val topView = decorView
    // The insets controller is requested only from an attached decor view; otherwise the same work
    // waits for the attach event.
    if (topView.isAttachedToWindow) {
        ViewCompat.getWindowInsetsController(decorView)?.let {
            if (statusFullScreen) {
                it.hide(WindowInsetsCompat.Type.statusBars())
                if (navigationFullScreen) {
                    it.hide(WindowInsetsCompat.Type.navigationBars())
                }
                // Hidden bars can come back briefly when the user swipes.
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                it.show(WindowInsetsCompat.Type.statusBars())
                if (navigationFullScreen) {
                    it.show(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }
    } else {
        topView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // The listener removes itself first, so it runs only once. Its body repeats the
                // attached branch, so change both together.
                topView.removeOnAttachStateChangeListener(this)
                ViewCompat.getWindowInsetsController(decorView)?.let {
                    if (statusFullScreen) {
                        it.hide(WindowInsetsCompat.Type.statusBars())
                        if (navigationFullScreen) {
                            it.hide(WindowInsetsCompat.Type.navigationBars())
                        }
                        it.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    } else {
                        it.show(WindowInsetsCompat.Type.statusBars())
                        if (navigationFullScreen) {
                            it.show(WindowInsetsCompat.Type.navigationBars())
                        }
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

/**
 * Returns pixels read from the system Resources, so no Context is needed.
 */
fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

/** Sets the status bar colour of [activity]'s window. */
fun setStatusBarColor(activity: android.app.Activity, @androidx.annotation.ColorInt color: Int) {
    // Unlike applyStatusBarColor, this leaves the window flags untouched.
    activity.window.statusBarColor = color
}
