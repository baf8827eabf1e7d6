/*
 * Mirrors the Lottie view horizontally in right-to-left layouts by setting scaleX to -1, or 1
 * otherwise. The direction is checked again on each attach to a window.
 */
package com.ui.basers.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class MirLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scaleX =
            if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }
}
