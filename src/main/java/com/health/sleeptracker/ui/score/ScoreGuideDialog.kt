package com.health.sleeptracker.ui.score

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogScoreGuideBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.main.MainEventHandler
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Dialog showing the score guide with star ratings
class ScoreGuideDialog(
    //listener to when score is selected by user
    val scoreListener: MainEventHandler?,
    // listener for any dismiss action
    @JvmField var dismissListener: MainDialogActionHandler?
) : BaseBottomDialogFragment() {

    // binding for the dialog's layout
    lateinit var mViewBind: DialogScoreGuideBinding
    // store the current star rating count selected by the user
    private var starCount = 0
    // list of star views for easy access
    val starViews: ArrayList<ImageView> by lazy {
        arrayListOf(
            mViewBind.item1,
            mViewBind.item2,
            mViewBind.item3,
            mViewBind.item4,
            mViewBind.item5,
            mViewBind.item6,
            mViewBind.item7
        )
    }
    // list of animators for each star
    private val pulseAnimators: ArrayList<AnimatorSet> by lazy {
        // star2 is left out, so entry n-1 belongs to the star that sends clickStar(n); star2 only
        // flashes.
        arrayListOf(
            createSpringAnimator(mViewBind.item1),
            createSpringAnimator(mViewBind.item3),
            createSpringAnimator(mViewBind.item4),
            createSpringAnimator(mViewBind.item5),
            createSpringAnimator(mViewBind.item6),
            createSpringAnimator(mViewBind.item7)
        )
    }
    // animator for the flashing effect shown after the intro animation
    private val flashAnimator: AnimatorSet by lazy {
        createFlashingAnimator(mViewBind.item2)
    }

    // creates the layout from the binding
    // pop-in of one star (the same spring as ScoreGuideAnimFactory type 1)
    private fun createSpringAnimator(view: View): AnimatorSet = AnimatorSet().apply {
        val x = android.animation.ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 0.55f, 1.1f, 1.0f)
        val y = android.animation.ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 0.55f, 1.1f, 1.0f)
        duration = 500L
        interpolator = android.view.animation.LinearInterpolator()
        playTogether(x, y)
    }

    // endless float of star2 (ScoreGuideAnimFactory's single-set type)
    private fun createFlashingAnimator(view: View): AnimatorSet =
        ScoreGuideAnimFactory(this, 2).invoke() as AnimatorSet

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    // sets up click listeners on the stars
    override fun setupViews(savedInstanceState: Bundle?) {
        // The dialog closes only through a star selection or a direct dismiss call.
        isCancelable = false
        mViewBind.tvContent.text = getString(R.string.score_guide_title, getString(R.string.app_name))
        mViewBind.item1.setDebouncedClickListener { clickStar(1) }
        mViewBind.item3.setDebouncedClickListener { clickStar(2) }
        mViewBind.item4.setDebouncedClickListener { clickStar(3) }
        mViewBind.item5.setDebouncedClickListener { clickStar(4) }
        mViewBind.item6.setDebouncedClickListener { clickStar(5) }
        mViewBind.item7.setDebouncedClickListener { clickStar(6) }
        // Runs once, before star7 is first drawn, to play the five-star intro.
        OneShotPreDrawListener.add(mViewBind.item7) {
            playAnim(5) {
                lifecycleScope.launch {
                    try {
                        // star2 appears and flashes only after the intro ends, and subtitleText is
                        // enabled at that point.
                        mViewBind.item2.visibility = View.VISIBLE
                        flashAnimator.start()
                        mViewBind.tip2.isEnabled = true
                    } catch (_: Exception) {}
                }
            }
        }
    }

    // handles dialog dismissal
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        try {
            if (flashAnimator.isRunning) {
                flashAnimator.cancel()
            }
            dismissListener?.invoke(this)
        } catch (_: Exception) {}
    }

    // handles when a star is clicked
    fun clickStar(i: Int) {
        // A pending flash is stopped and star2 hidden so it does not show during the selection
        // pulses.
        if (flashAnimator.isRunning) {
            flashAnimator.cancel()
            mViewBind.item2.visibility = View.GONE
        }
        playAnim(i, ScoreGuideRunnable(this, 0))
    }

    /** Runs (in lifecycleScope, from ScoreGuideRunnable) once the selection pulses have ended. */
    suspend fun onStarClicked() {
        // The dialog stays open 400 ms after onEnd, on top of the 600 ms wait in playAnim.
        delay(400)
        // the dismiss listener is not called for a dismissal caused by a selection
        dismissListener = null
        // inform caller about the selected score.
        try {
            scoreListener?.invoke(starCount)
        } catch (_: Exception) {
        }
        // close the dialog fragment.
        dismiss()
    }

    // plays the animation for the stars
    private fun playAnim(i: Int, onEnd: Runnable?) {
        if (i == 0) return

        try {
            // A call while any pulse is still running is dropped, so starCount keeps its earlier
            // value and onEnd never runs.
            if (pulseAnimators.any { it.isRunning }) return
            starViews.forEach {
                // Every star, star2 included, is collapsed to zero scale before the pulses start
                // again.
                it.alpha = 1f
                it.scaleX = 0f
                it.scaleY = 0f
            }
            starCount = i

            lifecycleScope.launch {
                var completed = false
                for ((index, anim) in pulseAnimators.withIndex()) {
                    withContext(Dispatchers.Main) {
                        anim.start()
                    }
                    // If the dialog is no longer visible, the coroutine ends without onEnd, so no
                    // score is reported.
                    if (!isVisible) return@launch
                    delay(100)
                    // Pulses start one every 100 ms up to entry i-1; for example, i = 3 starts
                    // star1, star3 and star4. An i above 6 never sets completed, so onEnd is
                    // skipped.
                    if (index >= i - 1) {
                        completed = true
                        break
                    }
                }

                if (completed) {
                    onEnd?.let {
                        delay(600)
                        withContext(Dispatchers.Main) {
                            it.run()
                        }
                    }
                }
            }
        } catch (_: Exception) {}
    }
}
