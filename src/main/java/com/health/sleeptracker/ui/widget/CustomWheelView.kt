/*
 * Adds tap-to-step to the wheel picker: a tap above the middle row scrolls back one item and a tap
 * below it scrolls forward one item. Touch-down records the screen Y, a move past 10 pixels marks
 * the gesture as a drag, and touch-up acts only when no drag was marked.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.github.gzuliyujiang.wheelview.widget.WheelView

import kotlin.math.abs

class CustomWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WheelView(context, attrs, defStyleAttr) {

    var clickY = 0f
    var move = false

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    clickY = event.rawY
                    move = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(event.rawY - clickY) > 10) {
                        move = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!move) {
                        val height = height
                        // The view is treated as three equal rows; with height 300, itemH is 100,
                        // b1 is 100 and b2 is 200, so a tap at y 80 steps back and a tap at y 250
                        // steps forward.
                        val itemH = height / 3
                        val b1 = height / 2 - itemH / 2
                        val b2 = height / 2 + itemH / 2
                        when {
                            event.y < b1 -> {
                                scrollTo(currentPosition - 1)
                                return true
                            }
                            event.y > b2 -> {
                                scrollTo(currentPosition + 1)
                                return true
                            }
                        }
                    }
                }
            }
        }
        // Drags, taps in the middle band and all events while disabled go to the wheel; returning
        // true keeps the rest of the gesture coming to this view.
        super.onTouchEvent(event)
        return true
    }
}
