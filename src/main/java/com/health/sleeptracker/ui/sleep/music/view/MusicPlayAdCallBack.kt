/*
 * Ad show callback for one music item. It records a placement key once the ad is shown, and calls
 * onDone both when showing starts and 300 ms after the result arrives, so onDone may run twice.
 */
package com.health.sleeptracker.ui.sleep.music.view

import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.player.MusicAlbumItem
import kotlin.jvm.internal.Ref
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class MusicPlayAdCallBack(
    private val ref: Ref.ObjectRef<Any?>,
    private val music: MusicAlbumItem.Music?,
    private val onDone: () -> Unit,
    private val view: MusicPlayControlViewNew
) : SimpleAdShowCallBack() {
    override fun onShowStart() {
        onDone()
    }
    override fun onShown(platform: Platform?, ad: String?, price: Double, isCache: Boolean, adType: ADType?) {
        // The key joins ref.element and the music id, so "A" with id 7 gives "A7".
        AdControl.cachedPlacements.add("${ref.element}${music?.musicId}")
    }
    override fun onResult(isAdShowing: Boolean) {
        view.postDelayed({
            onDone()
        }, 300)
    }
}
