/*
 * Turns a list of noise mixes into the rows of the fragment's list: one row of view type 500 per
 * mix, with a native ad row inserted wherever ads may be shown. It then hands the rows to the
 * fragment's adapter and swaps between the error view and the banner depending on whether any mix
 * arrived.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.view.View
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseMixesFragment.NoiseMultiItem
import poly.ad.core.ADType

suspend fun applyNoiseMixes(
    fragment: WhiteNoiseMixesFragment,
    dataList: List<NoiseMixed>
) {
    val dataItem = mutableListOf<NoiseMultiItem>()
    // Counts the ad rows so each gets its own key: for 13 mixes, ad rows follow indices 0, 6 and
    // 12, keyed Aids_WhiteNoise_1, _2 and _3.
    var nativeIndex = 0

    dataList.forEachIndexed { index, mixed ->
        dataItem.add(
            NoiseMultiItem(mixed, 500, "")
        )
        // Native ad slots follow the first item and every sixth item after it
        if (AdControl.canShowAd(ADType.NATIVE, "Aids_WhiteNoise_")) {
            if (index == 0) {
                dataItem.add(
                    NoiseMultiItem(null, BaseDataAdapter.AD_LIST, "Aids_WhiteNoise_${++nativeIndex}")
                )
            } else if (index % 6 == 0) {
                dataItem.add(
                    NoiseMultiItem(null, BaseDataAdapter.AD_LIST, "Aids_WhiteNoise_${++nativeIndex}")
                )
            }
        }
    }
    fragment.adapter.setList(dataItem)

    // An empty input still clears the adapter, and then shows only the error view.
    val isEmpty = dataList.isEmpty()
    fragment.mViewBind.clError.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    fragment.mViewBind.flBanner.visibility = if (!isEmpty) View.VISIBLE else View.GONE
}
