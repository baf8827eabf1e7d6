package com.health.sleeptracker.ui.recipe

import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class RecipeAdCallback : SimpleAdShowCallBack() {
    override fun onClose() {
        throw NullPointerException()
    }

    override fun onShown(
        platform: Platform,
        adId: String,
        cpm: Double,
        preLoad: Boolean,
        type: ADType
    ) {
        throw NullPointerException()
    }
}
