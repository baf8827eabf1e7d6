/*
 * Rating dialog in which the user picks stars, and a tap on starLabel hands over to
 * StaringFeedbackAction. complete() then locks the bar and, after one second, switches the layout
 * by score. Five stars shows a bouncing hint whose tap goes to StaringDismissAction, and anything
 * lower hides the star controls and opens contentLayout, whose descriptionText leads back to
 * StaringFeedbackAction. feedback(text) sends the text and closes the dialog.
 */
package com.health.sleeptracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogStaringBinding
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.FeedbackReq
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.ui.widget.rating.RatingStatus
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StaringDialog : BaseDialogFragment() {

    private val dismissCallback: (() -> Unit)? = null

    private var binding: DialogStaringBinding? = null

    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogStaringBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Skipped when there is no dialog window; the utility makes the window's content follow
        // the soft keyboard.
        dialog?.window?.let { window ->
            KeyboardUtils.fixAndroidBug5497(window)
        }

        binding?.apply {
            subtitleText.text = getString(R.string.The_more_stars, getString(R.string.Sleep_Doctor))
            // starLabel is enabled only while the rating is above zero: 0 stars disables it and 1
            // enables it.
            ratingBar.setOnRatingChangedListener { rating ->
                starLabel.isEnabled = rating > 0
            }
            starLabel.setDebouncedClickListener(StaringFeedbackAction(this, this@StaringDialog))
            closeImage.setDebouncedClickListener(StaringDismissAction(this@StaringDialog, 0))
        }
    }

    /**
     * The bar is set to Disable before waiting, so the score read after the delay is the one the
     * user ended on. The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
     * fragment is destroyed during that second. A missing binding reads as 0 and takes the lower
     * branch, which then does nothing.
     */
    fun complete() {
        binding?.ratingBar?.setRatingStatus(RatingStatus.Disable)
        lifecycleScope.launch {
            delay(1000)
            val rating = binding?.ratingBar?.getRating() ?: 0f
            if (rating >= 5f) {
                binding?.apply {
                    footerText.setText(R.string.Thanks_rating_us_5_l)
                    subtitleText.setText(R.string.Thrilled_good_rating)

                    hintText.visibility = View.VISIBLE
                    // The hint starts at 80% size, and two low-stiffness, lightly bouncy springs
                    // grow its width and height back to 1 together, so it pops in with a small
                    // overshoot.
                    hintText.scaleX = 0.8f
                    hintText.scaleY = 0.8f
                    SpringAnimation(hintText, DynamicAnimation.SCALE_X, 1f).apply {
                        spring.apply {
                            stiffness = SpringForce.STIFFNESS_LOW
                            dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                        }
                        start()
                        addEndListener(null)
                    }
                    SpringAnimation(hintText, DynamicAnimation.SCALE_Y, 1f).apply {
                        spring.apply {
                            stiffness = SpringForce.STIFFNESS_LOW
                            dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                        }
                        start()
                    }

                    hintText.setDebouncedClickListener(StaringDismissAction(this@StaringDialog, 1))
                }
            } else {
                binding?.apply {
                    starLabel.visibility = View.GONE
                    subtitleText.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE

                    titleText.text = getString(R.string.Help, getString(R.string.Sleep_Doctor))
                    descriptionText.setDebouncedClickListener(StaringFeedbackAction(this@StaringDialog, this))
                }
            }
        }

    }

    /**
     * The toast and dismiss come only after NetApi.request returns, and only while the lifecycle
     * scope is alive. The second FeedbackReq field is sent empty.
     */
    fun feedback(text: String) {
        lifecycleScope.launch {
            NetApi.request { it.submitFeedback(FeedbackReq(text, "")) }
            ToastUtils.showShort(R.string.submit_succeed_2)
            dismiss()
        }
    }
}
