/*
 * A circle progress view driven by pressing. Touching down notifies iPress and posts
 * progressRunnable to run after 500 ms. Lifting or cancelling removes any pending run, resets the
 * progress and notifies iPress. Every touch event is consumed, so a parent never receives these
 * touches.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.health.sleeptracker.ui.splash.SplashDispatchTask

/**
 * Description: 需求控件 长按加载圆形进度
 */
class TouchCircleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INT
) : CircleProgressView(context, attributeSet, defStyleAttr) {
    val progressHandler: Runnable
        get() = progressRunnable

   companion object {
       const val DEFAULT_INT =0
   }

   private val progressRunnable = SplashDispatchTask(this,4)
   var iPress :IPress? = null

   override fun onDetachedFromWindow() {
       super.onDetachedFromWindow()
       // Drops any pending run so it cannot fire after the view has left the window.
       removeCallbacks(progressRunnable)
   }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                iPress?.onPress()
                postDelayed(progressRunnable,500)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                removeCallbacks(progressRunnable)
                resetProgress()
                iPress?.onCancel()
                return true
            }
        }
        return true
    }

    interface IPress {
        fun onPress()
        fun onCancel()
    }
}
