/*
 * Adds a text-change hook to an EditText: the watcher passes each finished edit to the callback as
 * a String and ignores the before and during notifications.
 */
@file:JvmName("EditTextViewExtKt")

package com.health.sleeptracker.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 监听输入变化
 */
fun EditText.afterTextChange(callback: (String) -> Unit) = this.addTextChangedListener(
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable turns into the text "null" here, because Kotlin's toString on a null
            // receiver returns that.
            val string = s.toString()
            callback(string)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
)
