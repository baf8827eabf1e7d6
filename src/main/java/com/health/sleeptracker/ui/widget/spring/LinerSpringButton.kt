/*
 * Gives a LinearLayout, and so a whole row of child views, the same press feedback: it scales to
 * 90% over 150 ms when pressed or focused, then hands itself to AnimationUtil.springScale on
 * release. Losing focus counts as a release too, because onFocusChanged and setPressed both route
 * their flag into setTint.
 */
package com.health.sleeptracker.ui.widget.spring

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout
import com.health.sleeptracker.utils.AnimationUtil

class LinerSpringButton : LinearLayout {
	
	var running: Boolean = false
	val pressedScale: Float = 0.9f
	
	constructor(context: Context) : super(context)
	
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	
	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
	
	private fun setTint(tintPress: Boolean) {
		val animation = animate()
		if (tintPress) {
			animation.cancel()
			// Set before start, so a release arriving mid-shrink sees it and delays the
			// spring-back by 80 ms; the end listener clears it.
			running = true
			animate().setDuration(150).scaleX(pressedScale).scaleY(pressedScale).setListener(object : AnimatorListenerAdapter() {
				override fun onAnimationEnd(animation: Animator) {
					super.onAnimationEnd(animation)
					running = false
				}
			}).start()
		} else {
			// Wait a little when the press animation is still running before springing back
			this.postDelayed({
				AnimationUtil.springScale(this)
			}, if (running) 80 else 0)
		}
	}
	
	override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect)
		setTint(focused)
	}
	
	override fun setPressed(pressed: Boolean) {
		super.setPressed(pressed)
		setTint(pressed)
	}
}
