/*
 * Full-screen activity that shows four breathing tips as a bulleted list and is started through
 * the caller's ActivityResultLauncher. The top image gets a debounced BreatheAskFinishHandler in
 * mode 0, and the text button gets one in mode 1.
 */
package com.health.sleeptracker.business.breath.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityBreatheAskBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class BreatheAskActivity : BaseActivity<BaseViewModel>() {
    /**
     * Set in createContentView and read in initView. As a lateinit, reading it before it is set
     * throws.
     */
    lateinit var binding: ActivityBreatheAskBinding

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Launching through the caller's launcher sends this activity's result back to that
         * caller.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, BreatheAskActivity::class.java))
        }
    }

    override fun initView(bundle: Bundle?) {
        // Passing false turns off light mode for the status bar on this full-screen page.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView)

        binding.imageView.setDebouncedClickListener( BreatheAskFinishHandler(this,DEFAULT_MODE));
        binding.appCompatTextView.setDebouncedClickListener(BreatheAskFinishHandler(this,1));

        // Each tip gets a "· " prefix and a trailing newline, including the last, so the text ends
        // with a newline.
        val sb = StringBuilder();
        sb.append("· ").append(getString(R.string.breathe_ask_point1)).append("\n");
        sb.append("· ").append(getString(R.string.breathe_ask_point2)).append("\n");
        sb.append("· ").append(getString(R.string.breathe_ask_point3)).append("\n");
        sb.append("· ").append(getString(R.string.breathe_ask_point4)).append("\n");
        binding.textView.setText(sb.toString());
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun createContentView(): View {
        // The inflated binding is stored before its root is returned, so initView can reach the
        // views.
        binding = ActivityBreatheAskBinding.inflate(layoutInflater);
        return binding.root;
    }
}
