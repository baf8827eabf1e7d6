package com.health.sleeptracker.ui.sleep.alarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.databinding.ActivitySleepAbortPushBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity
import com.health.sleeptracker.ui.splash.SplashActivity
import com.ui.basers.setDebouncedClickListener

/**
 * Full-screen page of the "sleep tracking was interrupted" push (SLEEP_ABORT1/3): closing it
 * dismisses it; going on opens the guide that fixes what interrupts tracking (or the app when it
 * is not running).
 */
class SleepAbortPushActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivitySleepAbortPushBinding

    override fun needsViewModel(): Boolean = false

    override fun createContentView(): View {
        mViewBind = ActivitySleepAbortPushBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        showOverLockScreen()
        mViewBind.closeImageView.setDebouncedClickListener(SleepAbortPushClickHandler(this, 0))
        mViewBind.confirmText.setDebouncedClickListener(SleepAbortPushClickHandler(this, 1))
        mViewBind.contentLayout.setDebouncedClickListener(SleepAbortPushClickHandler(this, 2))
    }

    /** Opens the interruption guide (from the start of the app when it is not running). */
    fun unlockAndDoNext() {
        afterKeyguardDismissed {
            val next = if (isTaskRoot) {
                Intent(this, SplashActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtras(intent)
                }
            } else {
                Intent(this, SleepTutorialAbortActivity::class.java).putExtra("key_from", "Push")
            }
            startActivity(next)
            finish()
        }
    }

    companion object {
        /** Request code of the push's full-screen intent. */
        @JvmField
        var code = 0
    }
}
