/*
 * A text view that reveals text a few characters at a time, in a coroutine tied to the host
 * activity's lifecycle, and then calls a completion callback. The callback waits in complete until
 * it runs, and detaching the view cancels the coroutine and runs the callback instead. Paid or VIP
 * callers get the full text at once without the callback. A context that is not an
 * AppCompatActivity also gets the full text at once, with the callback left for detach.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.utils.logDebugWithTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypingAnimTextView : AppCompatTextView {
    private lateinit var mText: String
    private var charIndex = 0
    val INCREATE_STEP = 3
    private var delayMillis: Long = 50 // 动画延迟，单位为毫秒
    var job: Job? = null
    var complete: (()->Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun animateText(text1: String, isPay: Boolean, isVip: Boolean, complete: () -> Unit) {
        if (isVip || isPay) {
            mText = text1
            setText(mText)
            return
        }
        delayMillis = 50 // 重置延迟时间
        mText = text1
        charIndex = 0
        setText("")
        this.complete = complete
        if (context is AppCompatActivity) {
            val lifecycleOwner = context as AppCompatActivity
            job?.cancel()
            job = lifecycleOwner.lifecycleScope.launch {
                // Each step adds INCREATE_STEP characters, clamped to length-1. For length 6 it
                // shows 3, then 5 (6 clamped), then stops and the full 6 are set; text shorter
                // than 3 skips the loop.
                while (charIndex <= mText.length - INCREATE_STEP) {
                    charIndex += INCREATE_STEP
                    if (charIndex > mText.length - 1) {
                        charIndex = mText.length - 1
                    }
                    setText(mText.subSequence(0, charIndex))
                    logDebugWithTag("textview1>>>run", "jsmith")
                    delay(delayMillis)
                }
                setText(mText)
                // Cleared before invoking so that onDetachedFromWindow cannot call it a second
                // time.
                this@TypingAnimTextView.complete = null
                complete.invoke()
            }
        } else {
            setText(mText)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // charIndex stays above 0 after a started animation, so re-attaching shows the whole text
        // instead of a partial one.
        if (this::mText.isInitialized && charIndex > 0) {
            setText(mText)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        complete?.invoke()
        logDebugWithTag("textview>>>${if (this::mText.isInitialized) mText else "还未初始化"}", "jsmith")
    }
}
