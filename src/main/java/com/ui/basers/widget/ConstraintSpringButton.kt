/*
 * A ConstraintLayout that shrinks to pressedScale when pressed or focused and springs back to full
 * size when released or unfocused. setPressed and onFocusChanged both route to setTint. running
 * records whether the 150 ms shrink is still in flight.
 */
package com.ui.basers.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.ui.basers.util.AnimUtils

class ConstraintSpringButton : ConstraintLayout {
    /**
     * 按下时缩小的比例
     */
    val pressedScale = 0.9f

    var running = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun setTint(pressed: Boolean) {
        animate().run {
            if (pressed) {
                // Cancelling first stops a half-done shrink, so a new press restarts it from the
                // current scale.
                cancel()
                running = true
                setDuration(150)
                    .scaleX(pressedScale)
                    .scaleY(pressedScale)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            running = false
                        }
                    }).start()
            } else {
                // If the shrink is still running, the spring back waits 80 ms so the press stays
                // visible. Otherwise it is posted with no delay.
                postDelayed({
                    AnimUtils.scaleAnimationBySpring(this@ConstraintSpringButton, 1f)
                }, if (running) 80L else 0L)
            }
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setTint(gainFocus)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        setTint(pressed)
    }

    companion object {
        /** Plays the press-and-release spring of [button], as a tap on it would. */
        @JvmStatic
        fun runTap(button: ConstraintSpringButton) {
            button.isPressed = true
            // The 150 ms delay matches the shrink duration, so the release usually finds running
            // false and springs back at once.
            button.postDelayed({ button.isPressed = false }, 150L)
        }
    }
}
