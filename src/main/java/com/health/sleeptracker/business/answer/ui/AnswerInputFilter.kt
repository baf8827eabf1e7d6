/*
 * Filters input in the question box, dropping a lone newline and rejecting any edit that would
 * make the text longer than 150 characters.
 */
package com.health.sleeptracker.business.answer.ui

import android.text.InputFilter
import android.text.Spanned

class AnswerInputFilter(private val activity: AnswerActivity) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // Only a source that is exactly one newline is dropped. Pasted text that contains newlines
        // passes.
        if (source == "\n") {
            return ""
        }
        activity.apply {
            // For example, 149 characters with nothing replaced plus 2 new characters gives 151,
            // so the edit is dropped.
            var text = mViewBind.answerTwoBinding.inputText.text.toString()
            // 输入框最大长度
            if (text.length - (dend - dstart) + source.length > 150) {
                // 超过150，限制输入
                return ""
            }
        }
        return source
    }
}
