/*
 * Input filter that caps text by charWidth units instead of characters. For each edit it measures
 * the existing text minus the span being replaced, then keeps the new text whole, trims it to fit,
 * or drops it.
 */
package com.health.sleeptracker.utils.filter

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter(private val maxLength: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Deletions arrive as an empty source, and returning "" lets them through.
        if (source.isEmpty()) {
            return ""
        }

        var destLength = 0

        // Width covers dest without the dstart..dend span being replaced.
        val destStr = dest.toString().removeRange(dstart, dend)
        if (destStr.isNotEmpty()) {
            for (c in destStr.toCharArray()) {
                destLength += charWidth(c)
            }
        }
        if (destLength >= maxLength) {
            return ""
        }
        val sourceStr = source.toString()
        var sourceLength = 0
        if (sourceStr.isNotEmpty()) {
            for (c in sourceStr.toCharArray()) {
                sourceLength += charWidth(c)
            }
        }
        if (sourceLength + destLength <= maxLength) {
            return source
        }

        // 只保留剩余长度内能放下的字符
        val remaining = maxLength - destLength
        var keep = 0
        var keepStr = ""
        // Keeps leading source characters while they fit: with maxLength 10, kept dest width 7 and
        // two width-2 characters, remaining is 3, so only the first is kept.
        for (c in source.toString().toCharArray()) {
            if (charWidth(c) + keep > remaining) {
                break
            }
            keep += charWidth(c)
            keepStr += c
        }

        return keepStr
    }

}
