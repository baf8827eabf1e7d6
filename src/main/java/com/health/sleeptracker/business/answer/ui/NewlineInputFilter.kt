/*
 * Rejects any inserted text that contains a newline. Returning "" drops the whole insertion, while
 * null keeps it unchanged, so pasting "a\nb" inserts nothing.
 */
package com.health.sleeptracker.business.answer.ui

import android.text.InputFilter
import android.text.Spanned

class NewlineInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, destStart: Int, destEnd: Int
    ): CharSequence? {
        for (i in start until end) {
            val c = source?.get(i) ?: continue
            if (c == '\n') {
                // 阻止换行，直接返回空字符串
                return ""
            }
        }
        return null
    }
}
