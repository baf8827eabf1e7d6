/*
 * Subclasses SimpleAdShowCallBack and overrides only onShown, which receives platform, placement
 * id, value, enabled flag and ad type, and throws NullPointerException on every call.
 */
package com.health.sleeptracker.ui.main.articles.widget

import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class ArticlesGridViewShowAdCallback() : SimpleAdShowCallBack() {
    override fun onShown(
        platform: Platform?,
        placementId: String?,
        value: Double,
        enabled: Boolean,
        adType: ADType?
    ) {
        throw NullPointerException()
    }

}
