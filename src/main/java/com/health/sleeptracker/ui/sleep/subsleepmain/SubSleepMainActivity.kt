/*
 * Hosts SubSleepMainFragment in fl_container and handles leaving the sleep screen. The companion
 * flags are shared state: start resets showOtherInters, initView sets currentNight on first entry,
 * and finish clears currentNight again. When the activity closes, the user goes to
 * ThemeTransferActivity, either directly or through an interstitial callback.
 */
package com.health.sleeptracker.ui.sleep.subsleepmain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity
import com.health.sleeptracker.databinding.ActivitySubSleepMainBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.ThemeTransferActivity
import com.health.sleeptracker.utils.logDebug
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SubSleepMainActivity : BaseActivity<BaseViewModel>() {
    companion object {
        /**
         * While false, finish shows the "Sleep_Function_Back" interstitial before going to the
         * theme screen, and start always resets it to false.
         */
        var showOtherInters = false

        // 记录是否是睡眠页面
        var currentNight = false

        fun start(context: Context) {
            showOtherInters = false
            val intent = Intent(context, SleepExcessiveActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 跳转到主题界面
         */
        fun returnToTheme(activity: SubSleepMainActivity) {
            ThemeTransferActivity.start(activity, false)
            // Calls the superclass finish directly, since calling finish() would re-enter the
            // override and show the interstitial again.
            activity.callSuperFinish()
        }
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On first entry the fragment is added after a 300 ms delay. The flag is set first, so a
        // second initView before finish adds the fragment at once.
        if (!currentNight) {
            currentNight = true
            lifecycleScope.launch {
                delay(300)
                // Skips the commit when the activity closed during the delay.
                if (isDestroyed || isFinishing) {
                    return@launch
                }
                showFragment()
            }
            return
        }

        logDebug("=SubSleepMainActivity=")

        showFragment()
    }

    fun showFragment() {
        // Guards against adding a second fragment, for example when the fragment manager has
        // already restored one.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) != null) {
            return
        }
        try {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_container, SubSleepMainFragment())
            }.commitAllowingStateLoss()
        } catch (_: Exception) {
        }
    }

    override fun finish() {
        // 重置默认值，提供使用
        currentNight = false

        // Clears BreatheIntroductionActivity's flag of the same name together with this one.
        BreatheIntroductionActivity.currentNight = false
        if (!showOtherInters) {
            // ActionClickListener kind 0 later calls returnToTheme, which starts
            // ThemeTransferActivity and calls callSuperFinish.
            showInterstitial(
                "Sleep_Function_Back",
                ActionClickListener(this, 0)
            )
        } else {
            ThemeTransferActivity.start(this, false)

            super.finish()
        }
    }

    // 用于在lambda表达式中调用super.finish()
    private fun callSuperFinish() {
        super.finish()
    }

    override fun createContentView(): View {
        val binding = ActivitySubSleepMainBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }
}
