@file:JvmName("MathExtKt")

package com.health.sleeptracker.ext

import android.content.res.Resources
import android.util.TypedValue

import com.health.sleeptracker.CTX

import java.math.BigDecimal

/**
 * cmInch 0 means num is in centimetres, any other value means inches; 100 cm gives 39.37.
 */
fun convertCmInch(num: Float, cmInch: Int, toCmInch: Int): Float {
    return if (cmInch == toCmInch) {
        num
    } else {
        if (cmInch == 0) {
            (num * 0.3937F).toFloat().roundTo(2)
        } else {
            (num / 0.3937F).toFloat().roundTo(2)
        }
    }
}

/**
 * kgLb 0 means kilograms, anything else pounds; 70 kg gives 154.32.
 */
fun convertKgLb(num: Float, kgLb: Int, toKgLb: Int): Float {
    return if (kgLb == toKgLb) {
        num
    } else {
        if (kgLb == 0) {
            (num * 2.2046F).toFloat().roundTo(2)
        } else {
            (num / 2.2046F).toFloat().roundTo(2)
        }
    }
}

fun Number.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

fun Number.dpToPxAppContext(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        CTX.appContext.resources.displayMetrics
    )
}

/**
 * NaN or infinity makes BigDecimal throw, which yields 0f; halves round away from zero.
 */
/** [value] rounded half-up to [num] decimals, in the form that takes the value as an argument. */
@JvmName("roundValueTo")
fun roundTo(value: Float, num: Int): Float = value.roundTo(num)

fun Float.roundTo(num: Int): Float {
    return try {
        BigDecimal(this.toDouble()).setScale(num, BigDecimal.ROUND_HALF_UP).toDouble()
            .toFloat()
    } catch (e: Exception) {
        0f
    }
}

/**
 * Drops the ".0" so 5.0 prints as "5".
 */
fun Float.floatToTrimmedString(): String {
    return if (this.toString().endsWith(".0")) {
        this.toString().replace(".0", "")
    } else {
        "$this"
    }
}

/** [value] dp in pixels of the app's display, in the form that takes the value as an argument. */
@JvmName("dpToPxAppContextOf")
fun dpToPxAppContext(value: Number): Float = value.dpToPxAppContext()

/** [value] dp in pixels, in the form that takes the value as an argument. */
@JvmName("dpToPxOf")
fun dpToPx(value: Number): Float = value.dpToPx()
