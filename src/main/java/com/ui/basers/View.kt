package com.ui.basers

import android.view.View
import java.util.HashMap

private val cache: HashMap<Any, Any> = HashMap()

const val defaultValue: Int = 0

/** Sets a click listener that ignores clicks coming within 500 ms of the last accepted one. */
fun View.setDebouncedClickListener(
    action: (View) -> Any?
) {
    // Starts at zero, so the first click always gets through.
    val delayInMillis = 500L
    var lastClick = 0L

    this.setOnClickListener {
        val now = System.currentTimeMillis()
        // Strictly greater, so a click exactly 500 ms later is still dropped.
        if (now - lastClick > delayInMillis) {
            lastClick = now
            action.invoke(it)
        }
    }
}

/** Click listener with the same 500 ms debounce, in the short form some screens use. */
fun View.click(onClickListener: (View) -> Any?) = setDebouncedClickListener(onClickListener)

/** [setDebouncedClickListener] for [view], in the form that names the view as an argument. */
@JvmName("setDebouncedClickListenerOn")
fun setDebouncedClickListener(view: View, onDebouncedClick: (View) -> Any?) =
    view.setDebouncedClickListener(onDebouncedClick)
