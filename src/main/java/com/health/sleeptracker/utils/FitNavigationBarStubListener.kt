/*
 * Implements View.OnAttachStateChangeListener with a detach callback that does nothing.
 */
package com.health.sleeptracker.utils

import android.view.View

class FitNavigationBarStubListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        throw NullPointerException()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
