package com.health.sleeptracker.ui.widget.aidoctor

import android.app.Activity
import android.content.Context
import android.view.ViewTreeObserver

/**
 * Keeps [helper] up to date while the keyboard opens and closes: it re-checks on every layout
 * change of the activity window, not only when the owning layout measures.
 */
class ViewSwitcher(context: Context, private val helper: KeyboardStateHelper) {

    private val listener = ViewTreeObserver.OnGlobalLayoutListener { helper.apply() }

    init {
        (context as? Activity)?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }
}
