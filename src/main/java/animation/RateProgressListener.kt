/*
 * Drives a heart-rate measurement from an Int animator. Every frame stores the progress and shows
 * it only while a finger is pressed; at 100, it fires onComplete before cancelling the given
 * animator.
 */
package animation

import android.animation.ValueAnimator
import com.health.sleeptracker.ui.rate.analyzer.RateAnalyzer

class RateProgressListener(
    val rateAnalyzer: RateAnalyzer,
    val onComplete: () -> Unit,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = (animation.animatedValue as Int)
        rateAnalyzer.progress = progress
        if (rateAnalyzer.isFingerPressed) {
            this.rateAnalyzer.listener?.showProgress(progress)
        }
        if (animation.animatedValue.toString().toInt() >= 100) {
            onComplete.invoke()
            this.animator.cancel()
        }
    }
}
