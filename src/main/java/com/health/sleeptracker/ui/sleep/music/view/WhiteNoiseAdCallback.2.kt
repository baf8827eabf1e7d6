package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import kotlin.jvm.internal.Ref
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

/**
 * The home action runs on both show start and result, so it can run twice for a single ad.
 */
class WhiteNoiseAdCallback(
    val plcID: Ref.ObjectRef<*>,
    val home: HomeSetupAction
) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        home.invoke()
    }

    override fun onResult(show: Boolean) {
        home.invoke()
    }

    override fun onShown(
        key: Platform,
        adID: String?,
        price: Double,
        isOnlyInside: Boolean,
        type: ADType
    ) {
        // Records the key "WhiteNoiseBack" followed by plcID.element as text; the string template
        // turns a null element into "null".
        AdControl.cachedPlacements.add("WhiteNoiseBack${plcID.element}")
    }
}
