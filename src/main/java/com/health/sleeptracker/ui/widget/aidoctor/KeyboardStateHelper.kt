package com.health.sleeptracker.ui.widget.aidoctor

import android.app.Activity
import android.graphics.Rect

/**
 * Tells whether the soft keyboard is up, from how much of the window the visible frame covers.
 * [apply] is called on each measure pass of the owning layout; listeners hear about every change
 * (shown with its height, or hidden).
 */
class KeyboardStateHelper(private val activity: Activity) {

    interface KeyBoardListener {
        /** [keyBoard] is the keyboard height in px; [isMonitorListener] is true while it is shown. */
        fun onKeyBoardStateChanged(keyBoard: Int, isMonitorListener: Boolean)
    }

    val keyboardListeners: MutableList<KeyBoardListener> = mutableListOf()

    private var lastShown = false
    private var lastHeight = 0

    /** Checks the window once and notifies the listeners when the keyboard state changed. */
    fun apply() {
        val decor = activity.window?.decorView ?: return
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val screenHeight = decor.rootView.height
        if (screenHeight <= 0) return
        val height = screenHeight - frame.bottom
        // Anything larger than a sixth of the screen is the keyboard, not the navigation bar.
        val shown = height > screenHeight / 6
        if (shown == lastShown && (!shown || height == lastHeight)) return
        lastShown = shown
        lastHeight = height
        keyboardListeners.toList().forEach { it.onKeyBoardStateChanged(if (shown) height else 0, shown) }
    }
}
