/*
 * A one-shot attach listener that moves the target view below the status bar. It sets the top
 * margin to the status bar height plus offsetDp converted to pixels. ConstraintLayout params also
 * get the same value as goneTopMargin.
 */
package com.health.sleeptracker.utils

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils

class FitSystemBarWithMarginListener(
    val listenedView: View,
    val targetView: View,
    val offsetDp: Int
) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        listenedView.removeOnAttachStateChangeListener(this)
        val sysHeight = NewBarUtils.getStatusBarHeight(targetView.context)
        if (targetView.layoutParams is ConstraintLayout.LayoutParams) {
            (targetView.layoutParams as ConstraintLayout.LayoutParams).apply {
                val newMarginTop = sysHeight + SizeUtils.dp2px(offsetDp.toFloat())
                topMargin = newMarginTop
                // goneTopMargin applies when the view this one is constrained to is GONE, so the
                // offset holds in that case too.
                goneTopMargin = newMarginTop
                targetView.layoutParams = this
            }
        } else {
            (targetView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = sysHeight + SizeUtils.dp2px(offsetDp.toFloat())
                targetView.layoutParams = this
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
