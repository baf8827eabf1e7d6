/*
 * Runs the closing screen of a breathing session and restores any audio that was paused for it.
 * The companion start method is called from a running activity: it packs the pattern ordinal and
 * two resume flags into extras, then opens this page and finishes the caller, in some cases behind
 * an interstitial. initView reads the extras back, reports the show event, and either plays a
 * closing sound and resumes audio from the player callback, or resumes audio at once. A tap on the
 * icon, title or container closes the page, and onDestroy stops the animation and frees the
 * player.
 */
package com.health.sleeptracker.business.breath.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.BreatheSoundCacheUtil
import com.health.sleeptracker.databinding.ActivityBreatheOverBinding
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.SimpleMediaPlayer
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack

class BreatheOverActivity : BaseActivity<BaseViewModel>() {
    companion object {
        fun start(activity: AppCompatActivity, breatherType: BreathRepository.BreatherType, isOnlyMediaPause: Boolean, isOnlyNoisePause: Boolean) {
            val intent = Intent(activity, BreatheOverActivity::class.java).apply {
                putExtra("isToMediaPause", isOnlyMediaPause)
                putExtra("isToNoisePause", isOnlyNoisePause)
                putExtra("breatherType", breatherType.ordinal)
            }
            // Both ad callbacks call action, so this flag keeps the page from being started, and
            // the caller finished, more than once.
            var actionDone = false
            val action = {
                if (!actionDone) {
                    actionDone = true
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            // The Breath_Complete interstitial is tried only when none of the three breath
            // placements has been shown yet; otherwise the page opens at once.
            if (BreatheReadyActivity.isShowBreathInters()) {
                AdControl.showInter(activity, "Breath_Complete", object : SimpleAdShowCallBack() {
                    // Navigating here opens this page as soon as the ad starts showing; onResult
                    // also navigates, so a result that comes without a show start still leaves the
                    // caller.
                    override fun onShowStart() {
                        action()
                    }

                    override fun onResult(isSuccess: Boolean) {
                        action()
                    }
                })
            } else {
                action()
            }
        }
    }

    private lateinit var binding: ActivityBreatheOverBinding
    /**
     * Lazy, so the player is built on first use; onDestroy reads it, so it is built even when
     * sound is off.
     */
    private val mediaPlayer: SimpleMediaPlayer by lazy {
        SimpleMediaPlayer()
    }

    override fun isAnimalRank() = true

    override fun isFullScreen() = true

    override fun createContentView(): View {
        binding = ActivityBreatheOverBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.iconImage)

        // The pattern arrives as an ordinal. A missing extra falls back to index 0, the first
        // entry, and an index outside entries would throw.
        val typeIndex = intent.getIntExtra("breatherType", 0)
        val breatherType = BreathRepository.BreatherType.entries[typeIndex]
        EventReport.reportEvent(arrayOf("from" to BreathRepository.getFromName(breatherType)), "Breathe_Result_Show", false)
        val isOnlyMediaPause = intent.getBooleanExtra("isToMediaPause", false)
        val isOnlyNoisePause = intent.getBooleanExtra("isToNoisePause", false)
        // When both flags are true, only music resumes, because the media check comes first. With
        // sound on, resuming happens in the play callback rather than straight away.
        if (BreathRepository.soundEnabled) {
            mediaPlayer.play(BreatheSoundCacheUtil.getSoundFilePath(5)) {
                if (isOnlyMediaPause) {
                    MusicPlayerManager.resume()
                } else if (isOnlyNoisePause) {
                    MultiplePlayersManager.resumeAll()
                }
            }
        } else if (isOnlyMediaPause) {
            MusicPlayerManager.resume()
        } else if (isOnlyNoisePause) {
            MultiplePlayersManager.resumeAll()
        }
        binding.iconImage.setDebouncedClickListener {
            finish()
        }
        binding.titleText.setDebouncedClickListener {
            finish()
        }
        binding.containerLayout.setDebouncedClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        binding.animationView.cancelAnimation()
        // Any pending progress task is removed before the player is released, so it cannot run
        // against a released player.
        mediaPlayer.progressTask?.let { mediaPlayer.handler.removeCallbacks(it) }
        mediaPlayer.mediaPlayer.release()
        super.onDestroy()
    }
}
