/*
 * Handles item callbacks for the white-noise list pages, and kind fixes what target and owner
 * hold. Kind 0 launches WhiteNoiseAllFragment.downloadNoise in the all-noises page's coroutine
 * scope, unless the noise is already downloading or the combination cap is reached. Kind 1 plays a
 * mix in the mixes page's scope unless the mix is downloading. Other kinds post a FragmentTask
 * carrying a list of saved states on the mixes page's root view.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.player.multiple.MultiplePlayersManager

import kotlinx.coroutines.launch

/**
 * kind 为处理类型
 * 0：target 为 [NoiseData]，owner 为 [WhiteNoiseAllFragment]
 * 1：target 为 [NoiseMixed]，owner 为 [WhiteNoiseMixesFragment]
 * 其他：target 为 [WhiteNoiseMixesFragment]，参数为列表
 */
class WhiteNoiseActionHandler(
    private val target: Any,
    private val owner: Any,
    private val kind: Int
) :
    (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                val isLoaded = param1 as Boolean
                val noiseData = target as NoiseData
                if (!noiseData.isDownloading()) {
                    val size = MultiplePlayersManager.playingEntities.size
                    // Playing entities and played keys add up toward the cap. With 4 playing and 3
                    // played keys the sum is 7, so the toast shows and nothing launches. A sum of
                    // 6 lets the launch go ahead.
                    if (MultiplePlayersManager.playedKeys.size + size >= 7) {
                        ToastUtils.showShort(R.string.combination_limit_toast)
                    } else {
                        (owner as WhiteNoiseAllFragment).lifecycleScope.launch {
                            WhiteNoiseAllFragment.downloadNoise(noiseData, isLoaded)
                        }
                    }
                }
            }

            1 -> {
                val isLoadFinished = param1 as Boolean
                val mixedData = target as NoiseMixed
                if (!mixedData.isDownloading()) {
                    (owner as WhiteNoiseMixesFragment).lifecycleScope.launch {
                        playNoiseMix(isLoadFinished, mixedData)
                    }
                }
            }

            else -> {
                val savedStates = param1 as List<*>
                val viewBinding = (target as WhiteNoiseMixesFragment).mViewBind
                viewBinding.root?.post(FragmentTask(owner as MixesEventHandler, savedStates, 1))
            }
        }
    }
}
