package com.health.sleeptracker.ui.dialog

import android.text.InputFilter
import android.text.Spanned

// Accepts values between 1 and limit (in either order); a limit of -1 accepts any number.
class InputFilterMinMax(private val limit: Float) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        try {
            // A lone "." typed into an empty field becomes "0." so the text still parses as a
            // number.
            if (source == "." && dest.toString().isEmpty()) {
                return "0."
            }

            // A deletion is let through, so the field can be cleared and retyped.
            if (source.isNullOrEmpty()) return null

            // Builds the text as it would read with source in place of dstart..dend, then parses it.
            val input = (dest!!.subSequence(0, dstart).toString() +
                source +
                dest.subSequence(dend, dest.length)).toFloat()

            if ((limit > 1 && input in 1f..limit)
                || (limit <= 1 && input in limit..1f)
                || (limit == -1f)
            ) {
                return null
            }

        } catch (ignored: Exception) {
        }
        // An empty return rejects the edit. Out-of-range values and text that fails to parse both
        // end here: with limit 300, typing "5" after "30" gives 305 and is rejected.
        return ""
    }

}
