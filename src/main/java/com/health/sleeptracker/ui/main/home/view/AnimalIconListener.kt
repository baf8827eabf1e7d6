package com.health.sleeptracker.ui.main.home.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Whichever callback fires, animator animalAnimatorId1 is cancelled.
 */
internal class AnimalIconListener(
    private val homeTopView: HomeTopView,
) : RequestListener<Drawable> {
    override fun h(e: GlideException?) {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId1)
    }


    override fun b(resource: Drawable) {
        homeTopView.setAnimatorCancel(homeTopView.animalAnimatorId1)
    }
}
