/*
 * Asks the user to confirm notices. The main button appears after 2 seconds, while a 10-second
 * countdown runs on the footer label. Either button, or the countdown reaching zero, calls
 * goToMain, which starts notification work and opens the flavor's analysis page before finishing.
 * The countdown is a lifecycleScope coroutine kept in timerJob. onStop cancels it, and onResume
 * relaunches it from the seconds left in countdown.
 */
package com.health.sleeptracker.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityNoticeConfirmBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.NotifyService
import com.health.sleeptracker.notify.media.MediaNotificationHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.me.GenderActivity
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.ioScope
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoticeConfirmActivity: BaseActivity<BaseViewModel>() {

    override fun getNavigationColor(): Int {
        return ContextCompat.getColor(this, R.color.pink)
    }

    private lateinit var binding: ActivityNoticeConfirmBinding

    /**
     * Seconds remaining. It drops only after a full one-second delay, so its value survives a
     * cancel and onResume can continue from it.
     */
    private var countdown = 10
    var timerJob: Job? = null
    override fun initView(savedInstanceState: Bundle?) {
        applyImmersiveBar(true)
        val textView = binding.textView
        NewBarUtils.fitSystemBarWithMargin(0, textView)
        binding.contentText.text = getString(R.string.notice_confirm_content, "6", "59")
        // 延迟显示按钮
        textView.visibility = View.INVISIBLE
        // The check skips the reveal if the screen is closing when the 2-second delay ends.
        textView.postDelayed(Runnable {
            if (!isFinishing && !isDestroyed) {
                textView.visibility = View.VISIBLE
            }
        }, 2000L)
        timerJob = lifecycleScope.launch {
            val total = countdown
            // The label counts down from total: with 10 left the footer shows (10s), then (9s),
            // down to (1s), and goToMain runs one second later.
            repeat(total) {
                binding.footerTextView.text = String.format(getString(R.string.no_thanks) + " (%ss)", total - it)
                delay(1000)
                countdown--
            }
            goToMain()
        }
        textView.setDebouncedClickListener {
            // Cancelling first stops the countdown from also calling goToMain.
            timerJob?.cancel()
            goToMain()
        }
        binding.footerTextView.setDebouncedClickListener {
            timerJob?.cancel()
            goToMain()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a cancelled job is relaunched. Example: if the screen stops after 3 full seconds,
        // countdown is 7 and the label restarts at (7s). A second cut short by the cancel is not
        // counted.
        if (timerJob?.isCancelled == true){
            timerJob = lifecycleScope.launch {
                val total = countdown
                repeat(total) {
                    binding.footerTextView.text = String.format(getString(R.string.no_thanks) + " (%ss)", total - it)
                    delay(1000)
                    countdown--
                }
                goToMain()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        timerJob?.cancel()
    }

    fun goToMain() {
        ioScope.launch {
            with(MediaNotificationHelper) { this@NoticeConfirmActivity.checkPush(null) }
        }
        NotifyService.startScheduler(this)

        val genderIntent = Intent()
        // Any open MainActivity is finished before the analysis page starts, and this screen's own
        // extras are passed on to that page.
        CtxActivityManger.finishActivity(MainActivity::class.java)
        val flavor = CustomApp.flavor
        val fromType = GenderActivity.Companion.FromType.ME
        flavor.startAnalysisPage(this, intent.extras)
        finish()
    }

    override fun createContentView(): View {
        binding = ActivityNoticeConfirmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }
}
