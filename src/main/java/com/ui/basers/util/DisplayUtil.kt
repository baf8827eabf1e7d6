package com.ui.basers.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Density conversions on the system display metrics. Pixel values are truncated, so 1.5 px
 * becomes 1.
 */
object DisplayUtil {

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)
}
