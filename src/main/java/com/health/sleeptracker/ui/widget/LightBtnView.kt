/*
 * A button-like layout with a label and an icon that sweeps across it in a loop. The constructor
 * reads the label text and text size from the twelfthIds styleable, and android:minWidth from the
 * view's attributes. On attach it posts a SplashDispatchTask built with 3. startLightAnim restarts
 * itself from each animation end until detach removes the listener and cancels the animator.
 */
package com.health.sleeptracker.ui.widget

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutLightBtnBinding
import com.health.sleeptracker.ui.splash.SplashDispatchTask

class LightBtnView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_MIN_WIDTH_DP) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutLightBtnBinding.inflate(LayoutInflater.from(context), this, true)
    private var lightAnimator: ViewPropertyAnimator? = null


    init {
        // Index 1 of twelfthIds holds the label and index 2 holds the text size.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.twelfthIds, defStyleAttr, 0)
        val text = typedArray.getString(1)
        // minWidth is read in pixels with a default of 0, and only a nonzero value overrides the
        // container's minimum width, so an explicit 0 acts like no attribute.
        val minWidth = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.minWidth)).run {
            val min = getDimensionPixelSize(0, DEFAULT_MIN_WIDTH_DP)
            recycle()
            min
        }
        if (minWidth != DEFAULT_MIN_WIDTH_DP) {
            binding.container.minWidth = minWidth
        }
        // Missing or empty text leaves the label from the layout in place.
        if (!text.isNullOrEmpty()) {
            binding.labelText.text = text
        }
        // The fallback is 16dp converted to pixels, and the size is applied in px so it is not
        // scaled a second time.
        binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)))
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(SplashDispatchTask(this, 3))
    }

    /**
     * Each run moves iconView over 2200 ms to the view's width plus the icon's width, so the icon
     * travels fully past the right edge. When a run ends, the icon snaps back to 0 and the method
     * calls itself, which makes the loop.
     */
    fun startLightAnim(): Unit = binding.run {
        lightAnimator = iconView.animate().apply {
            duration = 2200L
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    iconView.translationX = 0f
                    startLightAnim()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    iconView.translationX = 0f
                    startLightAnim()
                }
            })
            translationX(this@LightBtnView.width.toFloat() + iconView.width)
        }
    }




    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The listener is cleared before cancel because cancelling fires onAnimationEnd, which
        // would otherwise start the next run.
        lightAnimator?.setListener(null)
        lightAnimator?.cancel()
    }

    companion object {
        private const val DEFAULT_MIN_WIDTH_DP = 0
    }

}
