/*
 * Converts dp to pixels with the system Resources' display metrics, truncating the float result
 * toward zero; dp2px is an alias of dpToPx.
 */
package com.health.sleeptracker.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

object DisplayUtil {
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getDisplayMetrics2()
        ).toInt()
    }

    fun dp2px(dp: Float): Int = dpToPx(dp)

    fun getDisplayMetrics2(): DisplayMetrics {
        return Resources.getSystem().displayMetrics
    }
}
