/*
 * Settings screen for breathing. It inflates its layout and wires one icon, eight labels and three
 * switches to BreatheSettingHandler instances, each told apart by an integer code. It marks the
 * stored breathing type and loads the three switch states from BreathRepository. It is opened
 * through an ActivityResultLauncher and always closes with RESULT_OK, so the caller's callback
 * sees success on every exit, back navigation included. updateTypeVisibility is public and reads
 * the type at call time, so calling it again after the type changes moves the mark.
 */
package com.health.sleeptracker.business.breath.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.databinding.ActivityBreatheSettingBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * @Title : 冥想呼吸设置的Activity
 */
class BreatheSettingActivity : BaseActivity<BaseViewModel>() {

    /**
     * lateinit: any access before createContentView assigns it throws.
     */
    lateinit var binding: ActivityBreatheSettingBinding

    companion object {
        /**
         * The launcher must already be registered by the caller; the result is delivered to that
         * launcher's callback.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, BreatheSettingActivity::class.java))
        }
    }

    override fun createContentView(): View {
        binding = ActivityBreatheSettingBinding.inflate(layoutInflater)
        return binding.rootScrollView
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }


    override fun initView(savedInstanceState: Bundle?) {
        // With light mode off, status bar icons draw light, for this full-screen, immersive
        // layout.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.firstIcon)

        // Codes do not follow view names: labels use 5 to 11 in a shuffled order, seventhLabel
        // uses 1, and the switches use 2, 3 and 4. Only the code decides which branch of
        // BreatheSettingHandler runs.
        binding.firstIcon.setDebouncedClickListener(BreatheSettingHandler(this, 0))
        binding.firstLabel.setDebouncedClickListener(BreatheSettingHandler(this, 5))
        binding.fourthLabel.setDebouncedClickListener(BreatheSettingHandler(this, 6))
        binding.secondLabel.setDebouncedClickListener(BreatheSettingHandler(this, 7))
        binding.eighthLabel.setDebouncedClickListener(BreatheSettingHandler(this, 8))
        binding.sixthLabel.setDebouncedClickListener(BreatheSettingHandler(this, 9))
        binding.thirdLabel.setDebouncedClickListener(BreatheSettingHandler(this, 10))
        binding.fifthLabel.setDebouncedClickListener(BreatheSettingHandler(this, 11))

        binding.seventhLabel.setDebouncedClickListener(BreatheSettingHandler(this, 1))
        binding.secondSwitch.setDebouncedClickListener(BreatheSettingHandler(this, 2))
        binding.thirdSwitch.setDebouncedClickListener(BreatheSettingHandler(this, 3))
        binding.firstSwitch.setDebouncedClickListener(BreatheSettingHandler(this, 4))
    }

    override fun finish() {
        // Set on every finish, whatever path led here, so an OK-checking callback such as
        // BreatheReadyResultCallback's non-zero branch fires whenever settings close.
        setResult(RESULT_OK, Intent())
        super.finish()
    }


    /**
     * Each check reads the repository again. At most one icon ends up visible, and none is if the
     * stored type matches none of these eight constants.
     */
    fun updateTypeVisibility() {
        // 只显示当前所选呼吸类型对应的图标
        binding.secondIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_BALANCE) View.VISIBLE else View.GONE

        binding.fifthIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_FSE) View.VISIBLE else View.GONE

        binding.thirdIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_BOX) View.VISIBLE else View.GONE

        binding.ninthIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_RESONANT) View.VISIBLE else View.GONE

        binding.seventhIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_NADI) View.VISIBLE else View.GONE

        binding.fourthIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC) View.VISIBLE else View.GONE

        binding.sixthIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_HAWAIIAN) View.VISIBLE else View.GONE

        binding.eighthIcon.visibility =
            if (BreathRepository.getBreatherType() == BreathRepository.BreatherType.TYPE_PURSEDLIP) View.VISIBLE else View.GONE
    }


    /**
     * Type marks are set first. The three switches are then filled from BreathRepository inside
     * lifecycleScope, so that work is tied to this activity's lifecycle.
     */
    override fun initData() {
        updateTypeVisibility()
        lifecycleScope.launch {
            binding.secondSwitch.isChecked = BreathRepository.isSecondSwitchOn
            binding.thirdSwitch.isChecked = BreathRepository.isThirdSwitchOn
            binding.firstSwitch.isChecked = BreathRepository.isFirstSwitchOn
        }
    }


}
