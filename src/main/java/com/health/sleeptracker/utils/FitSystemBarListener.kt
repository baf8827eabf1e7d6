/*
 * A deferred status bar fit. On the first attach it removes itself and sets the target's top
 * padding to the status bar height plus offsetDp in pixels. The other three paddings are kept.
 */
package com.health.sleeptracker.utils

import android.view.View
import com.blankj.utilcode.util.SizeUtils

class FitSystemBarListener(
    val listenedView: View,
    val targetView: View,
    val offsetDp: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        listenedView.removeOnAttachStateChangeListener(this)
        // Once the view is attached, the activity's root insets can be read here.
        val statusBarHeight = NewBarUtils.getStatusBarHeight(targetView.context)
        targetView.setPadding(
            targetView.paddingLeft,
            statusBarHeight + SizeUtils.dp2px(offsetDp.toFloat()),
            targetView.paddingRight,
            targetView.paddingBottom
        )
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
