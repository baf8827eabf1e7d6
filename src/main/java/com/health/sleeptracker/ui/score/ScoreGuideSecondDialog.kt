/*
 * Shows a non-cancelable bottom-sheet guide whose five icons pop in one after another, and whose
 * body text only becomes tappable once that sequence has played out. setupViews wires the taps and
 * starts the sequence: a coroutine on ioScope starts each prepared AnimatorSet on the main thread,
 * 200 ms apart. A tap on titleText is the only shown way out. It dismisses the dialog and asks the
 * hosting MainActivity for the next guide step, and onDismiss then reports back through
 * onDismissCallback.
 */
package com.health.sleeptracker.ui.score

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogScoreSecondGuideBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.MainActivityTask
import com.ui.basers.ioScope
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both callbacks come in through the constructor rather than through arguments, so they are only
 * present when the fragment is built by this constructor.
 */
class ScoreGuideSecondDialog(
    @JvmField val mainCallback: MainActivityTask,
    @JvmField var onDismissCallback: MainDialogActionHandler?
) : BaseBottomDialogFragment() {

    lateinit var mViewBind: DialogScoreSecondGuideBinding
    private val binding get() = mViewBind
    /**
     * Holds the same five icons, in the same order, that the animators scale. It is used to reset
     * their alpha and scale before the sequence starts.
     */
    val imageViews: ArrayList<ImageView> by lazy {
        arrayListOf(
            binding.iconOne,
            binding.iconTwo,
            binding.iconThree,
            binding.iconFour,
            binding.iconFive
        )
    }

    /**
     * Built lazily, so the binding must already be inflated when it is first read. Each set scales
     * one icon from 0 to 1 on both axes together over 300 ms.
     */
    private val animators: ArrayList<AnimatorSet> by lazy {
        val gottaBabySleep =
            ObjectAnimator.ofFloat(binding.iconOne, View.SCALE_X, 0f, 1f)
        val napGoodAnim = ObjectAnimator.ofFloat(binding.iconTwo, View.SCALE_X, 0f, 1f)
        val wideAwakeAnim = ObjectAnimator.ofFloat(binding.iconThree, View.SCALE_X, 0f, 1f)
        val mildBotherAnim = ObjectAnimator.ofFloat(binding.iconFour, View.SCALE_X, 0f, 1f)
        val theWorstAnim = ObjectAnimator.ofFloat(binding.iconFive, View.SCALE_X, 0f, 1f)

        val gottaBabySleepY =
            ObjectAnimator.ofFloat(binding.iconOne, View.SCALE_Y, 0f, 1f)
        val napGoodAnimY = ObjectAnimator.ofFloat(binding.iconTwo, View.SCALE_Y, 0f, 1f)
        val wideAwakeAnimY =
            ObjectAnimator.ofFloat(binding.iconThree, View.SCALE_Y, 0f, 1f)
        val mildBotherAnimY =
            ObjectAnimator.ofFloat(binding.iconFour, View.SCALE_Y, 0f, 1f)
        val theWorstAnimY = ObjectAnimator.ofFloat(binding.iconFive, View.SCALE_Y, 0f, 1f)

        arrayListOf(
            AnimatorSet().apply {
                playTogether(gottaBabySleep, gottaBabySleepY)
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            },
            AnimatorSet().apply {
                playTogether(napGoodAnim, napGoodAnimY)
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            },
            AnimatorSet().apply {
                playTogether(wideAwakeAnim, wideAwakeAnimY)
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            },
            AnimatorSet().apply {
                playTogether(mildBotherAnim, mildBotherAnimY)
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            },
            AnimatorSet().apply {
                playTogether(theWorstAnim, theWorstAnimY)
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
        )
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogScoreSecondGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Back presses and outside touches do not close the sheet, so the titleText tap is the
        // exit.
        isCancelable = false
        binding.apply {
            bodyText.apply {
                // Keeps taps on the body text inert until onAnimEnd turns it back on after the
                // last icon.
                isEnabled = false
            }
            // Tapping the first icon moves the body text to the third guide message.
            iconOne.setDebouncedClickListener{
                playInert()
                bodyText.text = getString(R.string.score_guide_title_third)
            }
            // Once the body text is enabled, tapping it shows the second guide message.
            bodyText.setDebouncedClickListener{
                playInert()
                bodyText.text = getString(R.string.score_guide_title_second)
            }
            titleText.setDebouncedClickListener{
                playInert()
                // Dismissing first triggers onDismiss, which invokes onDismissCallback before
                // mainCallback is asked for SHOW_GUIDE_CHECK. That request is only made when the
                // host is a MainActivity.
                dismissAllowingStateLoss()
                when(activity){
                    is MainActivity -> {
                        mainCallback(MainActivityTask.SHOW_GUIDE_CHECK)
                    }
                }
            }
            // Runs once the last animation has finished
            val onAnimEnd: Runnable? = Runnable { bodyText.isEnabled = true }
            // 启动动画
            var isRunning = false
            // Skips restarting the sequence if any icon is still animating, for example when
            // setupViews runs again mid-sequence.
            animators.forEach {
                if (it.isRunning) {
                    isRunning = true
                }

            }
            if (!isRunning) {
                // Shrinks every icon to zero scale so each one stays hidden until its own set
                // grows it.
                imageViews.forEach {
                    it.alpha = 1.0f
                    it.scaleX = 0f
                    it.scaleY = 0f
                }
                ioScope.launch {
                    val count = 5
                    animators.forEachIndexed { index, it ->
                        // 有序播放动画
                        withContext(Dispatchers.Main) { it.start() }
                        // Stops stepping as soon as the dialog is not visible. In that case
                        // bodyText stays disabled.
                        if (!isVisible) {
                            return@launch
                        }
                        // Sets for later icons start before earlier ones finish, because the 200
                        // ms gap is shorter than the 300 ms duration.
                        delay(200)
                        if (index >= count - 1) {
                            if (onAnimEnd == null) {
                                return@launch
                            }
                            // The fifth set starts about 800 ms in, ends near 1100 ms, and the
                            // text is enabled near 1600 ms (800 + 200 + 600).
                            delay(600)

                            withContext(Dispatchers.Main) {
                                onAnimEnd.run()
                            }
                            return@launch
                        }
                    }
                }
            }
        }
    }

    /** Short haptic tick for a tap on one of the guide's steps. */
    private fun playInert() {
        binding.root.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 调用关闭的回调
        onDismissCallback?.invoke(this)
    }
}
