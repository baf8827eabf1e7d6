/*
 * A one-shot attach listener that sets the target view's bottom margin to the navigation bar
 * height plus offsetDp converted to pixels, once the listened view is in a window. It acts only
 * when the decor view's root insets report the navigation bar as visible, or when forceFit is set.
 * It also requires the target to have MarginLayoutParams.
 */
package com.health.sleeptracker.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.SizeUtils

class FitNavigationBarWithMarginListener(
    val listenedView: View,
    val activity: Activity,
    val forceFit: Boolean,
    val targetView: View,
    val offsetDp: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first makes the adjustment run on the first attach only, so later
        // attaches leave the margin alone.
        listenedView.removeOnAttachStateChangeListener(this)
        val type = WindowInsetsCompat.Type.navigationBars()
        val supportWindowInsets =
            ViewCompat.getRootWindowInsets(activity.window.decorView)
        val isDecorShowBottomNavigationBar =
            supportWindowInsets?.isVisible(type) ?: false
        if (isDecorShowBottomNavigationBar || forceFit) {
            // 找到底部导航栏预留区域。
            if (targetView.layoutParams is ViewGroup.MarginLayoutParams) {
                val sysHeight = NewBarUtils.getNavigationBarHeight(targetView.context)
                (targetView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = sysHeight + SizeUtils.dp2px(offsetDp.toFloat())
                    // Reassigning the params requests a new layout, so the new margin takes
                    // effect.
                    targetView.layoutParams = this
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
