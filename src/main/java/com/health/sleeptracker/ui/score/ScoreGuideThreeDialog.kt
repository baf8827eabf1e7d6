/*
 * Shows the third score guide as a non-cancelable bottom sheet with a text field, a submit view
 * that is enabled only while the field holds text, and five star icons. setupViews fills in the
 * binding and attaches the handlers. When mode is non-zero, it also calls checkAnim, which pops in
 * the first mode stars one after another. Star views and their animators come lazily from
 * ScoreGuideThreeAnimFactory, and dismissal is passed on to dismissListener.
 */
package com.health.sleeptracker.ui.score

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.DialogScoreThreeGuideBinding
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.main.MainEventHandler
import com.health.sleeptracker.ui.main.home.NoOpRunnable
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.ui.basers.ioScope
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScoreGuideThreeDialog(
    private val mode: Int,
    val listener: MainEventHandler,
    @JvmField var dismissListener: MainDialogActionHandler?,
) :
    BaseBottomDialogFragment() {

    /**
     * Set in createContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: DialogScoreThreeGuideBinding

    @Suppress("UNCHECKED_CAST")
    val starViews: ArrayList<ImageView> by lazy {
        ScoreGuideThreeAnimFactory(this, 0).invoke() as ArrayList<ImageView>
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mViewBind = DialogScoreThreeGuideBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps do not dismiss the dialog.
        isCancelable = false
        shouldExpand = true

        mViewBind.apply {
            // 输入内容前提交按钮不可用
            subtitleText.isEnabled = false
            titleText.text = getString(R.string.s_190, getString(R.string.app_name))
            footerText.text = getString(R.string.s_200, getString(R.string.app_name))

            subtitleText.setDebouncedClickListener(UiActionHandler(this@ScoreGuideThreeDialog, this, 10))
            iconOne.setDebouncedClickListener(ScoreGuideCallback(this@ScoreGuideThreeDialog, 3))

            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Null or empty text gives false, so clearing the field disables the view
                    // again.
                    subtitleText.isEnabled = s?.isNotEmpty() == true
                }
            })
        }

        val onAnimEnd = NoOpRunnable()
        // 若出现0星，则不处理动画
        if (mode != 0) checkAnim(onAnimEnd)

    }

    @Suppress("UNCHECKED_CAST")
    private val starAnimators: ArrayList<AnimatorSet> by lazy {
        ScoreGuideThreeAnimFactory(this, 1).invoke() as ArrayList<AnimatorSet>
    }

    private fun checkAnim(onAnimEnd: Runnable?) {
        // A repeat call while any star is still scaling is ignored, so the sequence does not
        // restart partway through.
        if (starAnimators.any { it.isRunning }) return

        // 重置星星状态
        starViews.forEach { view ->
            view.alpha = 1f
            // Zero scale hides each star until its own animator starts, so stars past mode stay
            // hidden.
            view.scaleX = 0f
            view.scaleY = 0f
        }

        // 星星动画逻辑
        ioScope.launch {
            // Each animator starts on the main thread with 200 ms between starts, while the delays
            // run in ioScope.
            starAnimators.forEachIndexed { index, animator ->
                withContext(Dispatchers.Main) {
                    animator.start()
                }

                // Stops the sequence once the dialog is no longer visible, and the end callback
                // then does not run.
                if (!isVisible) return@launch
                delay(200L)

                // With mode 3, stars 0 to 2 start 200 ms apart, and about 800 ms after the third
                // one starts, the callback runs and the loop ends. A mode above 5 starts all five
                // stars without running it.
                if (index >= mode - 1) {
                    if (onAnimEnd == null) return@launch
                    delay(600L)

                    // 停留一段时间后执行结束回调
                    withContext(Dispatchers.Main) { onAnimEnd.run() }
                    return@launch
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes this dialog to dismissListener, if one is set, after the base onDismiss handling.
        dismissListener?.invoke(this)
    }
}
