/*
 * Routes each ValueAnimator frame to one of three targets based on kind, casting the untyped
 * target and extra to whatever that branch expects. A mismatched pair throws ClassCastException on
 * the first frame.
 */
package animation

import android.animation.ValueAnimator
import android.graphics.Rect
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ExpandCollapseAnimationHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.health.sleeptracker.ui.rate.analyzer.RateAnalyzer

// kind picks the animation target: 0 = heart rate progress, 1 = app bar, else expand/collapse helper
class AnimatorUpdateSwitchListener(
    val target: Any,
    val extra: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) = when (kind) {
        0 -> updateRateProgress(animation)
        // AppBarLayout's elevation-overlay update: the background follows the animated elevation
        1 -> {
            // This cast only checks the target's type; the AppBarLayout itself is not otherwise
            // used.
            target as AppBarLayout
            (extra as MaterialShapeDrawable).elevation = animation.animatedValue as Float
        }

        else -> ExpandCollapseAnimationHelper.a(
            target as ExpandCollapseAnimationHelper,
            extra as Rect, animation
        )
    }

    private fun updateRateProgress(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        (target as RateAnalyzer).apply {
            this.progress = progress
            listener?.showProgress(progress)

            // At 100 or more, it cancels the animator stored in extra and passes heartRate to
            // onEnd; a frame of 99 only updates the display.
            if (this.progress >= 100) {
                (extra as ValueAnimator).cancel()
                listener?.onEnd(heartRate)
            }
        }
    }
}
