/*
 * Runs a guided breathing session. On start it reads the breathing pattern and duration from
 * intent ordinals, shows the pattern image blurred as the background and stops any music that is
 * playing. It then launches one coroutine that runs a three-second get-ready countdown followed by
 * a phase-by-phase breathing countdown. Each phase can vibrate, play a voice clip, show its text
 * and scale the circle image up, down or hold it. Both countdowns poll the isPaused and isStopped
 * flags. When the session ends while neither is set, BreatheOverActivity opens with the earlier
 * music state.
 */
package com.health.sleeptracker.business.breath.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.BreathRepository.Balance
import com.health.sleeptracker.business.breath.BreathRepository.Box
import com.health.sleeptracker.business.breath.BreathRepository.BreatherType
import com.health.sleeptracker.business.breath.BreathRepository.Diaphragmatic
import com.health.sleeptracker.business.breath.BreathRepository.DurType
import com.health.sleeptracker.business.breath.BreathRepository.Fse
import com.health.sleeptracker.business.breath.BreathRepository.Hawaiian
import com.health.sleeptracker.business.breath.BreathRepository.Nadi
import com.health.sleeptracker.business.breath.BreathRepository.PursedLip
import com.health.sleeptracker.business.breath.BreathRepository.Resonant
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.databinding.ActivityBreatheGoBinding
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.SimpleMediaPlayer
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * des:引导
 */
class BreatheGoActivity : BaseActivity<BaseViewModel>() {
    override fun isAnimalRank() = true

    /**
     * Assigned in createContentView, so that method must have run before initView reads the
     * binding.
     */
    lateinit var binding: ActivityBreatheGoBinding

    /**
     * Set in initView from the intent ordinal; breatheDown uses it to pick which phase enum to
     * repeat.
     */
    lateinit var breatherType: BreatherType

    /**
     * Supplies the per-pattern repeat count used when breatheDown builds its phase list.
     */
    private lateinit var durType: DurType

    /**
     * Polled every 30 ms by both countdown loops; while it is true the displayed number holds and
     * a running animator is paused.
     */
    var isPaused = false
    /**
     * Set instead of opening the result screen when the session finishes while paused.
     */
    var isFinishPending = false

    /**
     * Checked before each phase and each second of breatheDown; when true the breathing loop ends
     * and the result screen is not opened.
     */
    var isStopped = false

    var isMusicPlaying = false //看引导前，是否在播放音乐

    var isMultiPlayerPlaying = false //看引导前，是否在播放多个声音播放器

    // 定义动画集合，在所有循环机制中使用同一套
    private var breatheAnimator: AnimatorSet? = null


    /**
     * Created on first use; onDestroy touches it, so it is created there even if no sound was
     * played.
     */
    val player: SimpleMediaPlayer by lazy {
        SimpleMediaPlayer()
    }


    private val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Builds a flat list of (seconds, text resource, phase code) by repeating the chosen pattern's
     * enum values durType's count times. For example, 4 values and a count of 3 give 12 triples in
     * order. If breatherType matches no branch, the list is empty and only the log and event run.
     */
    private suspend fun breatheDown() {

        logDebug("BreatheGoActivity===============开始呼吸")

        EventReport.reportEventToAll("Breathe_Practicing_Show")

        //要执行的任务列表 ，是个数组列表，数组里面是秒 ，及 每秒要执行的任务
        val phaseList = ArrayList<Triple<Int, Int, Int>>()
        // Every branch differs only in the enum iterated and the count field read from durType.
        if (breatherType == BreatherType.TYPE_BALANCE) {

            for (i in 0 until durType.balanceCount) {
                Balance.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_FSE) {

            for (i in 0 until durType.fseCount) {
                Fse.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_BOX) {
            for (i in 0 until durType.boxCount) {
                Box.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_RESONANT) {
            for (i in 0 until durType.resonantCount) {
                Resonant.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_NADI) {
            for (i in 0 until durType.nadiCount) {
                Nadi.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_DIAPHRAGMATIC) {
            for (i in 0 until durType.diaphragmaticCount) {
                Diaphragmatic.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_HAWAIIAN) {
            for (i in 0 until durType.hawaiianCount) {
                Hawaiian.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        } else if (breatherType == BreatherType.TYPE_PURSEDLIP) {
            for (i in 0 until durType.pursedLipCount) {
                PursedLip.values().forEach {
                    phaseList.add(Triple(it.seconds, it.textRes, it.phase.code))
                }
            }
        }

        // Each phase vibrates, plays its voice clip, shows its text, sets the animation, then
        // counts its seconds down.
        for (triple in phaseList) {

            // Checked once per phase, so stopping also skips the vibration and sound of the
            // remaining phases.
            if (isStopped) break

            //  循环队列里面的一项，比如 吸4秒
            // 触发震动
            if (BreathRepository.vibrationEnabled) {
                // 200 ms one-shot at amplitude 200 on the 1–255 scale.
                vibrator.vibrate(
                    VibrationEffect.createOneShot(200, 200)
                )
            }

            // 触发语音播放
            if (BreathRepository.soundEnabled) {
                // The clip is chosen by phase code; readyDown uses code 1 for its own clip.
                player.play(BreatheSoundCacheUtil.getSoundFilePath(triple.third))
            }

            binding.boldTextView2.text = getString(triple.second)

            // 判断是否需要暂停动画
            // 阶段代码 2 放大到 1.5 倍，4 缩回原大小，其余阶段暂停动画
            var shouldPauseAnimation = false
            var targetScale = 1f
            // Phase code 2 grows the circle to 1.5 over the phase's seconds. Code 4 shrinks it
            // back to 1. Any other code pauses the current animator so the circle holds its size.
            when (triple.third) {
                2 -> targetScale = 1.5f
                4 -> targetScale = 1f
                else -> shouldPauseAnimation = true
            }
            // Seconds to milliseconds, e.g. 4 becomes 4000 ms, so the scale ends as the count
            // reaches zero.
            val animationDuration = triple.first * 1000L

            if (shouldPauseAnimation) {
                // 暂停动画
                breatheAnimator?.pause()
            } else {
                //解除动画暂停
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(binding.imageView3, "scaleX", targetScale)
                val scaleYAnimator =
                    ObjectAnimator.ofFloat(binding.imageView3, "scaleY", targetScale)

                scaleXAnimator.duration = animationDuration
                scaleYAnimator.duration = animationDuration

                // 取消旧的动画，设置并开始新的动画集-
                breatheAnimator?.cancel()
                // An ObjectAnimator given only an end value starts from the view's current scale.
                // This lets a shrink continue from wherever the last grow left the image.
                breatheAnimator = AnimatorSet().apply {
                    play(scaleXAnimator).with(scaleYAnimator)
                }
                breatheAnimator?.start()
            }

            // Counts from the phase's seconds down to 1, showing each value for one second; a
            // 4-second phase shows 4, 3, 2, 1.
            var i = triple.first
            // 倒数逻辑

            while (i > 0 && !isStopped) {
                while (isPaused) {
                    if (breatheAnimator != null && breatheAnimator!!.isRunning) {
                        breatheAnimator?.pause()
                    }
                    delay(30)//空循环，也要让它延时，防止崩溃啊
                }
                if (breatheAnimator != null && breatheAnimator!!.isPaused) {
                    breatheAnimator?.resume()
                }

                binding.boldTextView1.text = i.toString()
                delay(1000)
                i--
            }



        }
        logDebug("BreatheGoActivity===============结束呼吸")

    }

    /**
     * Shows the get-ready text and plays clip 1 if sound is on, then shows 3, 2, 1 at one second
     * each. It does not check isStopped.
     */
    private suspend fun readyDown() {

        logDebug("BreatheGoActivity===============开始准备")

        EventReport.reportEventToAll("Breathe_Countdown_Show")

        binding.boldTextView2.text = getString(R.string.get_ready)
        val enableVoice = BreathRepository.soundEnabled
        if (enableVoice) {
            //语音播报
            player.play(BreatheSoundCacheUtil.getSoundFilePath(1))
        }

        //计时
        var i = 3
        // While paused the shown number stays put and the loop re-checks every 30 ms, so the
        // countdown resumes from the same value.
        while (i > 0) {
            if (!isPaused) {
                binding.boldTextView1.text = i.toString()
                delay(1000)
                i--
            } else {
                delay(30)//空循环，也要让它延时，防止崩溃啊
            }
        }
        logDebug("BreatheGoActivity===============结束准备")
    }




    override fun isAnimalRankMode() = true

    override fun initView(savedInstanceState: Bundle?) {
        //状态栏，导航栏颜色字体颜色一致（黑 ，白），
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView1)
        // The extra holds an enum ordinal written by start; a missing extra falls back to 0, the
        // first entry.
        breatherType = intent.getIntExtra(breatherTypeKey, 0).let { BreatherType.entries[it] }

        durType = intent.getIntExtra(durTypeKey, 0).let { DurType.entries[it] }

        //添加模糊效果
        Glide.with(this).load(breatherType.imageUrl)
            .transform(CenterCrop(), BlurTransformation(25, 1))
            .into(binding.imageView2)

        // Back presses and the close button both show the exit dialog. Confirming finishes the
        // activity, which cancels the lifecycleScope coroutine so the result screen is not opened.
        val callback = onBackPressedDispatcher.addCallback {
            ExitBreatheDialog(this@BreatheGoActivity).initDialog {
                finish()  //点击退出，直接结束
            }.show()
        }
        binding.imageView1.setDebouncedClickListener {
            callback.handleOnBackPressed()
        }

        logDebug("BreatheGoActivity===============开始")

        // Runs the get-ready countdown and then the breathing countdown in sequence on the main
        // dispatcher, so views are updated directly.
        lifecycleScope.launch {

            readyDown()
            breatheDown()
            logDebug("BreatheGoActivity===============执行结束操作")
            if (!isStopped) { //不是手动退出，手动退出，就直接finish了
                if (!isPaused) {//没有暂停倒计时
                    BreatheOverActivity.start(
                        this@BreatheGoActivity,
                        breatherType,
                        isMusicPlaying,
                        isMultiPlayerPlaying
                    )
                } else {
                    // Navigation is deferred here rather than opening the result screen while
                    // paused.
                    isFinishPending = true

                }
            }

        }
        //看引导前，是否在播放音乐
        if (MusicPlayerManager.controller.isPlaying()) {//单音乐控制器
            isMusicPlaying = true
            MusicPlayerManager.stopPlayback()
        } else {
            val multiplePlayersManager = MultiplePlayersManager
            if (MultiplePlayersManager.controller.hasPlayers()) {
                isMultiPlayerPlaying = true
                multiplePlayersManager.release()
            }
        }

        // Shows a banner inside relativeLayout under the "Breathing" placement name.
        AdControl.showDefaultBanner(binding.relativeLayout, "Breathing")
    }

    /**
     * Removes any pending progress callback before releasing the media player, then cancels the
     * animator.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //屏幕是否一直亮着

        player.progressTask?.let { player.handler.removeCallbacks(it) }
        player.mediaPlayer.release()
        breatheAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Always clears keep-screen-on, so the screen may sleep while the activity is not in the
     * foreground.
     */
    override fun onPause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //屏幕是否一直亮着
        super.onPause()

    }

    /**
     * Re-adds keep-screen-on on each resume, but only while the setting is enabled.
     */
    override fun onResume() {
        super.onResume()
        val keepScreenOn = BreathRepository.keepScreenOn
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //屏幕是否一直亮着
        }

    }

    override fun createContentView(): View {
        binding = ActivityBreatheGoBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val breatherTypeKey = "KEY_BREATHER_TYPE"
        const val durTypeKey = "KEY_DUR_TYPE"

        /**
         * Passes enum ordinals; initView maps them back with entries, so both sides rely on the
         * same enum order.
         */
        fun start(context: Context, breatherType: BreatherType, durType: DurType) {
            Intent(context, BreatheGoActivity::class.java).apply {
                putExtra(breatherTypeKey, breatherType.ordinal)
                putExtra(durTypeKey, durType.ordinal)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
