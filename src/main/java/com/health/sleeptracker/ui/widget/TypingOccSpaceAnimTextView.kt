/*
 * Shows text with a typing effect that reserves its final space from the start. It sets the whole
 * string first. Then a coroutine in the activity's lifecycleScope moves an index forward one
 * character per tick. On each tick it paints everything past the index with a fully transparent
 * span, so the layout never reflows. When the loop ends it sets the plain text and calls the
 * completion callback. Detaching from the window cancels the job and fires the stored callback.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypingOccSpaceAnimTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrset: AttributeSet) : super(context, attrset)

    private lateinit var mText: String
    /**
     * Count of characters advanced so far. A value above 0 means an animation has started.
     */
    private var index = 0
    val INCREATE_STEP = 1
    var job: Job? = null
    /**
     * Kept so that onDetachedFromWindow can still notify the caller when the job is cancelled.
     */
    var complete: (() -> Unit)? = null
    private var duration = 50L

    fun animateText(text: String, duration: Long, onComplete: (() -> Unit)?) {
        this.duration = duration
        this.mText = text
        index = 0

        setText(Html.fromHtml("<font color='$DEFAULT_STATE'>$text</font>"))
        complete = onComplete
        if (context is AppCompatActivity) {
            // Cancels any earlier run so two loops never write to this view at once.
            job?.cancel()
            job = (context as AppCompatActivity).lifecycleScope.launch {
                // Example with "abc" (length 3): index goes 1, 2, 3 and shows "a", "ab", then "ab"
                // again, because end is clamped to 2. At index 3 the loop ends and the final
                // setText reveals "c". With an empty string the loop never runs, and the text and
                // callback are applied at once.
                while (index <= this@TypingOccSpaceAnimTextView.mText.length - INCREATE_STEP) {
                    index += INCREATE_STEP
                    // only the visible part is capped, the index keeps growing so the loop ends
                    var end = index
                    if (end > this@TypingOccSpaceAnimTextView.mText.length - 1) {
                        end = this@TypingOccSpaceAnimTextView.mText.length - 1
                    }

                    val animationText: CharSequence = this@TypingOccSpaceAnimTextView.mText.subSequence(0, end)
                    val stringBuilder = SpannableString(this@TypingOccSpaceAnimTextView.mText)

                    // DEFAULT_STATE (0) is the alpha here, so the unrevealed tail still takes up
                    // space but is invisible.
                    stringBuilder.setSpan(
                        ForegroundColorSpan(Color.argb(DEFAULT_STATE, 255, 255, 255)),
                        animationText.length,
                        stringBuilder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setText(stringBuilder)
                    delay(this@TypingOccSpaceAnimTextView.duration)
                }
                setText(this@TypingOccSpaceAnimTextView.mText)
                onComplete?.invoke()
            }
        } else {
            // Without an AppCompatActivity there is no lifecycleScope, so the text appears at once
            // and onComplete is not called.
            setText(text)
        }
    }

    /** The splash's call: types [hyphenateText] in at the default pace ([activity], [rootLayout] unused here). */
    fun startAnimation(activity: AppCompatActivity, rootLayout: android.view.View, hyphenateText: String) = animateText(hyphenateText, duration, null)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The job was cancelled on detach, so on reattach the view shows the full text rather than
        // a half-typed state.
        if (this::mText.isInitialized && index > 0) {
            setText(mText)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        complete?.invoke()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
