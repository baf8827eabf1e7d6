/*
 * Handles taps on mix rows: it drops taps within 500 ms of the last one and marks the tapped mix
 * played. By the mix's lock type, it then shows the ad-unlock dialog, opens the VIP page or runs a
 * WhiteNoiseActionHandler. The handler is built before the lock check so the ad path can pass it
 * to AdRewardAction.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository

class NoiseMixClickListener(
    private val fragment: WhiteNoiseMixesFragment,
    private val adapter: WhiteNoiseMixesFragment.RvAdapter,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignore clicks that follow the previous one within 500 ms
        if (System.currentTimeMillis() - fragment.lastRefreshTime > 500L) {
            // The stamp is taken before the row lookup, so a tap on a row without a mix still
            // starts a new window.
            fragment.lastRefreshTime = System.currentTimeMillis()

            // Reads the typed RvAdapter field rather than the generic adapter parameter.
            val item: WhiteNoiseMixesFragment.NoiseMultiItem? =
                this.adapter.data[position]
            item?.let {
                // A locked mix is marked played before any unlock step.
                it.noiseMixed?.let { noiseData ->
                    NoiseRepository.markMixNoisePlayed(noiseData)

                    val backAction = WhiteNoiseActionHandler(noiseData, fragment, 1)
                    if (noiseData.lock() == LockType.AD) {
                        AdUnlockDialog.newInstance(
                            "WhiteNoise",
                            onComplete = AdRewardAction(noiseData, backAction),
                            openFrom = OpenFrom.WhiteNoise
                        ).show(fragment.requireActivity().supportFragmentManager, "CommonAdUnlockDialog")
                    } else if (noiseData.lock() == LockType.VIP) {
                        CustomApp.flavor.openVipPage(this.adapter.context, OpenFrom.WhiteNoise)
                    } else {
                        backAction.invoke(false)
                    }
                }
            }
        }
    }
}
