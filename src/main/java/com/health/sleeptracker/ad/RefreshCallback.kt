package com.health.sleeptracker.ad

import android.view.ViewGroup
import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType

/**
 * AdRefresh's condition for the banner shown at [placement] in [container]: true (drop the place
 * instead of refreshing it) once the container has left the window, since nothing shows there any
 * more. [callback] and [type] are the show the place belongs to.
 */
class RefreshCallback(
    private val container: ViewGroup,
    private val placement: String,
    private val callback: AdShowCallBack,
    private val type: ADType
) : () -> Boolean {
    override fun invoke(): Boolean = !container.isAttachedToWindow
}
