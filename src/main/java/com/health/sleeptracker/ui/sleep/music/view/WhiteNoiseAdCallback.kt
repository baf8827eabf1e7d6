/*
 * Ad callback that runs the given action on show start and on result, and once an ad is shown
 * records a placement key built from ref's current element in AdControl.cachedPlacements.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import kotlin.jvm.internal.Ref
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class WhiteNoiseAdCallback(val ref: Ref.ObjectRef<Any?>, val action: HomeSetupAction) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        action.invoke()
    }

    override fun onResult(result: Boolean) {
        action.invoke()
    }

    override fun onShown(
        platform: Platform?,
        adUnitId: String?,
        revenue: Double,
        isFrequent: Boolean,
        adType: ADType?
    ) {
        // The element is read when the ad is shown, so later changes to ref are seen; a null
        // element puts the text "null" in the key.
        AdControl.cachedPlacements.add("WhiteNoiseBack${ref.element}")
    }
}
